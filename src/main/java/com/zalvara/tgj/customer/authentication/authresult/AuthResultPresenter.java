/*
 * Fetches the auth info from the API and passes it to the attached AuthResultView's
 * showAuthResult, registering the request through addSubscription.
 */
package com.zalvara.tgj.customer.authentication.authresult;

import com.zalvara.api.bean.AuthInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

public class AuthResultPresenter extends BasePresenter<AuthResultView> {

    public void loadAuthResult() {
        addSubscription(apiService.getAuthInfo()
                .p(subscribe(new o.m.b<AuthInfo>() {
                    @Override
                    public void call(AuthInfo authInfo) {
                        getAttachedView().showAuthResult(authInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void retry() {
                        // Retrying calls the method again, so each retry is a new request with its
                        // own subscription.
                        loadAuthResult();
                    }
                })));
    }
}
