/*
 * Requests one page of a project's settlements through apiService.v2 and passes the result to the
 * attached view's showSettlementList. The subscription is handed to addSubscription, the base
 * presenter's holder for subscriptions. Network and server failures reach the view through the
 * error hooks that SettlementFragment overrides.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails.fragments.settlement;

import com.zalvara.api.bean.SettlementListBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class SettlementPresenter extends BasePresenter<SettlementListView> {

    public void loadSettlements(String projectId, int page, int pageSize) {

        addSubscription(
                apiService.getSettlementList(projectId, page, pageSize)
                        .subscribe(subscribeLoading(false, new Action1<SettlementListBean>() {
                                    @Override
                                    public void call(SettlementListBean bean) {
                                        getAttachedView().showSettlementList(bean);
                                    }
                                },
                                new RetryCallback() {
                                    @Override
                                    public void onRetry() {
                                        // A retry sends the same request again with the projectId,
                                        // page and pageSize it first had.
                                        loadSettlements(projectId, page, pageSize);
                                    }
                                }))
        );
    }
}
