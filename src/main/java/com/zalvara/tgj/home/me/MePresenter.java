/*
 * Drives the "me" screen: it sends an authorize request, checks for new-message info and loads
 * user info through apiService, then hands each result to the attached MeView. Every request is
 * registered with addSubscription. Every retry path re-runs the same public method with the same
 * arguments, so a retry repeats the whole request, including any loading indicator it shows.
 */
package com.zalvara.tgj.home.me;

import com.zalvara.api.bean.BaseStatusBean;
import com.zalvara.api.bean.HaveNewInfoBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class MePresenter extends BasePresenter<MeView> {

    /**
     * Shows loading first and reattaches the view if isUnsubscribed reports true, then sends
     * authorize. A 200 status navigates to login with the same name, and any other status toasts
     * the server message.
     */
    public void updateStatus(String name, int status){
        getView().showLoading();
        if (isUnsubscribed()) {
            //attach view
            attachView(getAttachedView());
        }
        addSubscription(apiService.authorize(name, status)
                .subscribe(subscribeLoading(true, (BaseStatusBean baseStatusBean) -> {
                    handleResult(name, baseStatusBean);
                }, () -> retry(name, status))));
    }


    /**
     * hideLoading runs for both outcomes, pairing with the showLoading call in updateStatus.
     */
    private void handleResult(String name, BaseStatusBean baseStatusBean) {
        getView().hideLoading();
        if (baseStatusBean.getStatus() == 200) {
            getAttachedView().navigateToLogin(name);
        } else {
            getAttachedView().showToast(baseStatusBean.getMsg());
        }
    }

    private void retry(String name, int status) {
        updateStatus(name, status);
    }

    // Check new message
    public void checkNewInfo() {
        addSubscription(apiService.getNewInfo()
                .subscribe(subscribeLoading(false, (HaveNewInfoBean infos) -> handleNewInfo(infos), () -> retryCheckNewInfo())));
    }

    private void handleNewInfo(HaveNewInfoBean info) {
        // The view is never called with a null body.
        if (info == null) return;
        getAttachedView().showNewMessageTip(info);
    }

    private void retryCheckNewInfo() {
        checkNewInfo();
    }

    // To obtain user information
    public void fetchUserInfo() {
        addSubscription(apiService.getUserInfo()
                .subscribe(subscribeLoading(false, new Action1<UserInfo>() {
                    @Override
                    public void call(UserInfo userInfo) {
                        getAttachedView().onUserInfoUpdated(userInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        fetchUserInfo();
                    }
                })));
    }
}
