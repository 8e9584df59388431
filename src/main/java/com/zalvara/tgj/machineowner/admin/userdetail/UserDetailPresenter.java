/*
 * Fetches an owner's details and the machines listed under that owner through ApiClient, and
 * passes each result to the attached UserDetailView. Each request is registered with
 * addSubscription, and its retry handler calls the same method again with the same arguments.
 */
package com.zalvara.tgj.machineowner.admin.userdetail;

import com.zalvara.api.bean.MachineOwnerInfo;
import com.zalvara.api.bean.SearchListResult;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class UserDetailPresenter extends BasePresenter<UserDetailView> {

    /**
     * 加载工长详情
     */
    public void loadOwnerInfo(final String ownerId) {

        addSubscription(apiService.getMachineOwnerAlt(ownerId)
                .subscribe(subscribe(new Action1<MachineOwnerInfo>() {
                    @Override
                    public void call(MachineOwnerInfo userInfo) {
                        getAttachedView().showUserInfo(userInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retrying sends the whole request again with the captured ownerId, so
                        // every retry registers a new subscription.
                        loadOwnerInfo(ownerId);
                    }
                })));
    }

    /**
     * 查询工长名下的机械
     */
    public void searchOwners(final String ownerId, final int pageNum, final int pageSize) {
        // pageNum and pageSize are passed to searchListPage unchanged; this method does not check
        // them.
        addSubscription(apiService.searchListPage(ownerId, pageNum, pageSize)
                .subscribe(subscribe(new Action1<SearchListResult>() {
                    @Override
                    public void call(SearchListResult result) {
                        getAttachedView().showMachines(result);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // The retry asks for the same page again, because the original pageNum and
                        // pageSize are captured as final values.
                        searchOwners(ownerId, pageNum, pageSize);
                    }
                })));
    }
}
