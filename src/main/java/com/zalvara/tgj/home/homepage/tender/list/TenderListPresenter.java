/*
 * Fetches one page of tenders and shows loading first. The result handler hides loading and passes
 * only non-null results to the view, and retry repeats the same type, page and size.
 */
package com.zalvara.tgj.home.homepage.tender.list;

import com.zalvara.api.bean.TenderBaseListBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class TenderListPresenter extends BasePresenter<TenderListView> {
    private void handleResult(TenderBaseListBean details){
        getView().hideLoading();
        // A null result only hides loading, so the view never receives null from here.
        if (details != null){
            getAttachedView().showTenderList(details);
        }
    }

    private void retry(int type,int page,int pageSize){
        loadTenders(type, page, pageSize);
    }
    public void loadTenders(int type,int page,int pageSize){
        getView().showLoading();
        addSubscription(apiService.getTenderList(type, page, pageSize)
                .subscribe(subscribeLoading(true,
                        (TenderBaseListBean details) -> handleResult(details),
                        () -> retry(type, page, pageSize))));
    }
}
