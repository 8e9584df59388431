/*
 * Fetches one tender's detail and shows loading first. The result handler hides loading and
 * forwards only non-null details, and retry repeats the request with the same id and type.
 */
package com.zalvara.tgj.home.homepage.tender.detail;

import com.zalvara.api.bean.TenderDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class TenderDetailPresenter extends BasePresenter<TenderDetailView> {
    private void handleResult(TenderDetailBean tenderDetail){
        getView().hideLoading();
        // A null detail leaves the screen as it was apart from hiding loading.
        if (tenderDetail != null){
            getAttachedView().showTenderDetail(tenderDetail);
        }
    }

    private void retry(String id, int type){
        loadDetail(id, type);
    }
    public void loadDetail(String id, int type){
        getView().showLoading();
        addSubscription(apiService.getTenderDetail(id, type)
                .subscribe(subscribeLoading(false,
                        (TenderDetailBean tenderDetail) -> handleResult(tenderDetail),
                        () -> retry(id, type))));
    }
}
