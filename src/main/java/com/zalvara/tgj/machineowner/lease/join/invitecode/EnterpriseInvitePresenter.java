/*
 * Sends an invite code to apiService.checkEnterpriseInviteCode and reports the result to the
 * attached EnterpriseInviteView. The subscription is registered with addSubscription. A non-empty
 * link in the returned AuthInfo opens the join page, and anything else shows the invalid-code
 * error.
 */
package com.zalvara.tgj.machineowner.lease.join.invitecode;

import android.text.TextUtils;

import com.zalvara.api.bean.AuthInfo;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.Locale;

/**
 * 管理企业邀请码逻辑的状态管理类。
 */
public class EnterpriseInvitePresenter extends BasePresenter<EnterpriseInviteView> {

    public void verifyInviteCode(String code) {
        // Repeats the six-character check done by the activity, so a call from any caller cannot
        // send a malformed code.
        if (!TextUtils.isEmpty(code) && code.length() == 6) {
            // Upper-cases the code with Locale.ROOT, so the result does not depend on the device
            // language; "ab12cd" is sent as "AB12CD".
            addSubscription(apiService.checkEnterpriseInviteCode(code.toUpperCase(Locale.ROOT))
                    .subscribe(subscribe(this::onAuthInfoLoaded, () -> retryVerify(code))));
        } else {
            getAttachedView().showInvalidCodeError();
        }

    }

    private void onAuthInfoLoaded(AuthInfo authInfo) {
        // A null or empty link counts as an invalid code.
        if (TextUtils.isEmpty(authInfo.getLink())) {
            getAttachedView().showInvalidCodeError();
        } else {
            getAttachedView().openJoinPage(authInfo.getLink());
        }

    }

    /**
     * The second callback given to subscribe comes here and re-sends the same code, so each time
     * that callback fires a new request starts.
     */
    private void retryVerify(String code) {
        verifyInviteCode(code);
    }
}
