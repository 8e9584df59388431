/*
 * Sends a real-name update through the API client and, on success, passes the same name back to the
 * attached RealNameView. The subscription is registered with the base presenter, and the retry
 * callback repeats the identical request.
 */
package com.zalvara.tgj.customer.user.realname;

import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class RealNamePresenter extends BasePresenter<RealNameView> {
    public void submitRealName(final String realName) {
        addSubscription(apiService.updateRealName(realName)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The attached view is read when the result arrives, so it must still be
                        // attached at that moment.
                        getAttachedView().onRealNameSaved(realName);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Each retry starts a new request and adds a new subscription; it does not
                        // resubscribe the old one.
                        submitRealName(realName);
                    }
                })));
    }
}
