/*
 * Fetches one page of news records and routes the outcome to an AllInformationView: a non-null
 * response goes to showList and null goes to showEmpty. Loading is shown before the request and
 * hidden when data arrives. A retry repeats the request with the same page and size.
 */
package com.zalvara.tgj.home.homepage.information.all;

import com.zalvara.api.bean.AllNewListBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class AllInformationPresenter extends BasePresenter<AllInformationView> {
    public void loadPage(int page, int pageSize) {
        getView().showLoading();
        addSubscription(apiService.getAllNewsList(page, pageSize).subscribe(subscribeLoading(true, (AllNewListBean data) -> {
            onLoaded(data);
        }, () -> {
            retry(page, pageSize);
        })));
    }

    private void onLoaded(AllNewListBean response) {
        getView().hideLoading();
        if (response != null) {
            getAttachedView().showList(response);
        } else {
            getAttachedView().showEmpty();
        }
    }

    private void retry(int page, int pageSize) {
        loadPage(page, pageSize);
    }
}
