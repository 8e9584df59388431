/*
 * Loads tender list pages from apiService and passes them to the attached TenderListView, showing
 * a loading state while each request runs. Each request is registered with addSubscription, and
 * its retry callback sends the same type, page and size again.
 */
package com.zalvara.tgj.home.homepage.tender.list2;

import com.zalvara.api.bean.TenderBaseListBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class TenderListFragmentPresenter extends BasePresenter<TenderListView> {

    /**
     * 请求后回调
     */
    private void onListLoaded(TenderBaseListBean data) {
        getView().hideLoading();
        // Null data hides the loading state but leaves the view unchanged.
        if (null != data) {
            getAttachedView().showList(data);
        }
    }

    private void retryRequest(int type, int pageNumber, int pageSize) {
        requestList(type, pageNumber, pageSize);
    }

    public void requestList(int type, int pageNumber, int pageSize) {
        getView().showLoading();
        addSubscription(apiService.getTenderList(type, pageNumber, pageSize)
                .subscribe(subscribeLoading(
                    true,
                    (TenderBaseListBean data) -> {
                        onListLoaded(data);
                    },
                    () -> retryRequest(type, pageNumber, pageSize)
                )));
    }


}
