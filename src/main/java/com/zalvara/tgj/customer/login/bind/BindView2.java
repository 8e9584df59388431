/*
 * Callbacks BindPresenter uses to report phone errors, SMS code results, the bind response and a
 * completed login to its view.
 */
package com.zalvara.tgj.customer.login.bind;

import com.zalvara.api.bean.ThirdPartyBean;
import com.zalvara.api.bean.UserInfo;

interface BindView2 {
    void onLoginSuccess(ThirdPartyBean data, UserInfo user);

    void onVerificationFailed();

    void onVerificationSent(String countyCode, String phoneNumber);

    void onPhoneError();

    void onBindRequested(String phoneNumber, ThirdPartyBean data);
}
