/*
 * Callbacks that the verification presenter sends back to its screen for sending, checking and
 * log-off.
 */
package com.zalvara.tgj.customer.setting.checklogoff.verification;

public interface CheckLogOffVerificationView {

    void onSendCodeSucceeded(String countryCode, String phone);

    void onSendCodeFailed();

    void onVerified(String phone);

    void onLogOffSucceeded();
}
