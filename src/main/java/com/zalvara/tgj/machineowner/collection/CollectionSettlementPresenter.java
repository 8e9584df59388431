/*
 * Loads one page of collection settlement data from apiService and hands it to the attached
 * CollectionSettlementView. The whole bean goes to showSettlement, then its detail part goes to
 * showDetail. The request is registered through addSubscription from BasePresenter.
 */
package com.zalvara.tgj.machineowner.collection;

import com.zalvara.api.bean.CollectionSettlementBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;


public class CollectionSettlementPresenter extends BasePresenter<CollectionSettlementView> {

    public void loadSettlement(final int pageNum, final int pageSize) {

        addSubscription(
                apiService.getCollectionSettlement(pageNum, pageSize)
                .subscribe(subscribe(new Action1<CollectionSettlementBean>() {
                    @Override
                    public void call(CollectionSettlementBean collectionSettlementBean) {
                        getAttachedView().showSettlement(collectionSettlementBean);
                        getAttachedView().showDetail(collectionSettlementBean.getDetail());
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retry repeats the request with the same page number and page size
                        // captured from the first call.
                        loadSettlement(pageNum, pageSize);
                    }
                }))
        );
    }

}
