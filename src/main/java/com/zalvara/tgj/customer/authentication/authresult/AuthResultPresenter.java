/*
 * Fetches the auth info from the API and passes it to the attached AuthResultView's
 * showAuthResult, registering the request through addSubscription.
 */
package com.zalvara.tgj.customer.authentication.authresult;

import com.zalvara.api.bean.AuthInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class AuthResultPresenter extends BasePresenter<AuthResultView> {

    public void loadAuthResult() {
        addSubscription(apiService.getAuthInfo()
                .subscribe(subscribe(new Action1<AuthInfo>() {
                    @Override
                    public void call(AuthInfo authInfo) {
                        getAttachedView().showAuthResult(authInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retrying calls the method again, so each retry is a new request with its
                        // own subscription.
                        loadAuthResult();
                    }
                })));
    }
}
