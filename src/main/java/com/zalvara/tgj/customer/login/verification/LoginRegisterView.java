/*
 * Results LoginRegisterPresenter reports to the login screen: third-party sign-in success,
 * cancellation or error, a needed account bind, and the outcome of sending a verification code.
 */
package com.zalvara.tgj.customer.login.verification;

import com.zalvara.api.bean.ThirdPartyBean;
import com.zalvara.api.bean.UserInfo;

interface LoginRegisterView {
    void onThirdPartyLoginSuccess(ThirdPartyBean thirdPartyBean, UserInfo userInfo);

    void onAuthCancelled();

    void onAuthError();

    void onVerificationSendFailed();

    void onVerificationSent(String countryCode, String phone);

    void onPhoneError();

    void onNeedBind(ThirdPartyBean thirdPartyBean, int platform, String authorId);
}
