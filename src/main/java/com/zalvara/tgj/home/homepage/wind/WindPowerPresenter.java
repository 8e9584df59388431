/*
 * Requests one page of machines with getMachines and forwards a non-null result to
 * WindPowerView.showMachines. The retry callback given to subscribe repeats the request with the
 * same page number and page size.
 */
package com.zalvara.tgj.home.homepage.wind;

import com.zalvara.api.bean.WindPowerListBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class WindPowerPresenter extends BasePresenter<WindPowerView> {

    private void handleResult(WindPowerListBean result) {
        getView().hideLoading();
        // A null result is not forwarded; only the loading state is hidden.
        if (result != null) {
            getAttachedView().showMachines(result);
        }
    }

    private void retry(int pageNum, int pageSize) {
        loadMachines(pageNum, pageSize);
    }

    public void loadMachines(int pageNum, int pageSize) {
        getView().showLoading();
        addSubscription(
                apiService.getMachines(pageNum, pageSize).subscribe(
                        subscribe((WindPowerListBean result) -> handleResult(result),
                                () -> retry(pageNum, pageSize)))
        );
    }
}
