/*
 * Fetches the current auth info from the API and passes it to the attached AuthInfoView's
 * showAuthInfo, registering the request through addSubscription.
 */
package com.zalvara.tgj.customer.authentication.authinfo;

import com.zalvara.api.bean.AuthInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class AuthInfoPresenter extends BasePresenter<AuthInfoView> {

    public void loadAuthInfo() {
        addSubscription(apiService.getAuthInfo()
                .subscribe(subscribe(new Action1<AuthInfo>() {
                    @Override
                    public void call(AuthInfo authInfo) {
                        getAttachedView().showAuthInfo(authInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retrying re-runs the whole method, so each retry is a new request with a
                        // new subscription rather than a reuse of the failed one.
                        loadAuthInfo();
                    }
                })));
    }
}
