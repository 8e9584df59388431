/*
 * Callbacks from LogOffAccountPresenter reporting whether the SMS code was sent.
 */
package com.zalvara.tgj.customer.setting.logoff;

public interface LogOffView {

    void onSendCodeSucceeded(String countryCode, String phone);

    void onSendCodeFailed();
}
