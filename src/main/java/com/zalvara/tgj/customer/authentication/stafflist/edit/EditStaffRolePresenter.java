/*
 * Loads a member's roles and submits a new role list, showing the base view's loading indicator
 * before each request. A failure on either request reissues the same call with the same arguments.
 */
package com.zalvara.tgj.customer.authentication.stafflist.edit;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.api.bean.UserRoleBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.List;

import rx.functions.Action1;

public class EditStaffRolePresenter extends BasePresenter<EditStaffRoleView> {
    public void loadRoles(String userId) {
        getView().showLoading();
        addSubscription(
                apiService.getUserRoles(userId)
                        .subscribe(subscribeLoading(true, this::onRolesLoaded, () -> retryLoadRoles(userId)))
        );
    }

    private void onRolesLoaded(BaseList<UserRoleBean> baseList) {
        // Loading is hidden before the null check, so it clears even when the response is null.
        getView().hideLoading();
        if (baseList != null) {
            getAttachedView().showRoles(baseList.getList());
        }
    }

    private void retryLoadRoles(String userId) {
        loadRoles(userId);
    }

    public void submitRoles(String userId, List<String> list) {
        getView().showLoading();
        addSubscription(apiService.editStaffRoles(userId, list).subscribe(subscribe(new Action1<TrackLoadingBean>() {
            @Override
            public void call(TrackLoadingBean trackLoadingBean) {
                // Only status 200 counts as success; any other status reports failure to the view.
                if (trackLoadingBean.getStatus() == 200) {
                    getAttachedView().onEditSuccess();
                } else {
                    getAttachedView().onEditFailed();
                }
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                // Resubmits the same user id and role id list.
                submitRoles(userId, list);
            }
        })));
    }
}
