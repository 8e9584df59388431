/*
 * Sends the tender search and area-list requests and routes each result to one of the view
 * callbacks. search delivers a page through showFirstPage, loadMore through showMorePage, and
 * loadPopupList through showPopupSelectInfo. The caller owns the paging state and passes it in on
 * every call.
 */
package com.zalvara.tgj.home.homepage.tender.search;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.api.bean.TenderBaseListBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class TenderSearchPresenter extends BasePresenter<TenderSearchView> {

    public void search(String regionId, String keyword, int pageNum, int pageSize) {
        // The retry callback captures the same arguments, so a retry repeats the identical
        // request.
        addSubscription(apiService.searchTenders(regionId, keyword, pageNum, pageSize).subscribe(subscribeLoading(true, (TenderBaseListBean tenderBaseListBean) -> onSearchSuccess(tenderBaseListBean),
                () -> retrySearch(regionId, keyword, pageNum, pageSize))));
    }

    private void retrySearch(String regionId, String keyword, int pageNum, int pageSize) {
        search(regionId, keyword, pageNum, pageSize);
    }

    /**
     * 加载下一页
     **/
    public void loadMore(String regionId, String keyword, int pageNum, int pageSize) {
        // Loading is shown explicitly here and hidden in onAppendSuccess.
        getView().showLoading();
        addSubscription(apiService.searchTenders(regionId, keyword, pageNum, pageSize).subscribe(subscribeLoading(true, (TenderBaseListBean tenderBaseListBean) -> onAppendSuccess(tenderBaseListBean),
                () -> retryAppend(regionId, keyword, pageNum, pageSize))));
    }

    private void onAppendSuccess(TenderBaseListBean appendList) {
        // Loading is hidden even when the result is null; a null result just forwards nothing.
        getView().hideLoading();
        if (appendList != null) {
            getAttachedView().showMorePage(appendList);
        }
    }

    private void retryAppend(String regionId, String keyword, int pageNum, int pageSize) {
        loadMore(regionId, keyword, pageNum, pageSize);
    }

    private void onSearchSuccess(TenderBaseListBean tenderBaseListBean) {
        // A null result leaves the view as it is; only a non-null bean reaches showFirstPage,
        // which handles an empty list itself.
        if (tenderBaseListBean != null) {
            getAttachedView().showFirstPage(tenderBaseListBean);
        }
    }


    public void loadPopupList() {
        getView().showLoading();
        addSubscription(apiService.getPopupSelectInfo().subscribe(subscribe(new Action1<BaseList<PopupSelectInfoBean>>() {
            @Override
            public void call(BaseList<PopupSelectInfoBean> popupSelectInfoBeanBaseList) {
                // A null response or list forwards nothing, but loading is still hidden
                // afterwards; a retry calls loadPopupList again, which shows loading anew.
                if (popupSelectInfoBeanBaseList != null && popupSelectInfoBeanBaseList.getList() != null) {
                    getAttachedView().showPopupSelectInfo(popupSelectInfoBeanBaseList.getList());
                }
                getView().hideLoading();
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadPopupList();
            }
        })));
    }
}
