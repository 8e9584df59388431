/*
 * Sends authorize requests for the authorize-login screen. authorizeSilently only shows and hides
 * loading around the request and ignores the returned status. authorize reports success, or the
 * server's message, to the view. Both methods register the request with addSubscription, and each
 * retry calls authorize again with the same params and status.
 */
package com.zalvara.tgj.home.me.authorize.login;

import com.zalvara.api.bean.BaseStatusBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class AuthorizeLoginPresenter extends BasePresenter<AuthorizeLoginView> {
    public void authorizeSilently(final String params, final int status) {
        getView().showLoading();
        addSubscription(apiService.authorize(params, status)
                .subscribe(subscribe(new Action1<BaseStatusBean>() {
                    @Override
                    public void call(BaseStatusBean baseStatusBean) {
                        // The status in the response is not checked here.
                        getView().hideLoading();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        authorize(params, status);
                    }

                })));
    }

    public void authorize(final String params, final int status) {
        getView().showLoading();
        addSubscription(apiService.authorize(params, status)
                .subscribe(subscribe(new Action1<BaseStatusBean>() {
                    @Override
                    public void call(BaseStatusBean baseStatusBean) {
                        getView().hideLoading();
                        // Only status 200 counts as success; any other status shows the message
                        // from the response.
                        if (baseStatusBean.getStatus() == 200) {
                            getAttachedView().onAuthorized();
                        } else {
                            getAttachedView().showError(baseStatusBean.getMsg());
                        }
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        authorize(params, status);
                    }

                })));
    }
}
