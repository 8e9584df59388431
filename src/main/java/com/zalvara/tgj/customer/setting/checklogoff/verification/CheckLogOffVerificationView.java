/*
 * Callbacks that the verification presenter sends back to its screen for sending, checking and
 * log-off.
 */
package com.zalvara.tgj.customer.setting.checklogoff.verification;

public interface CheckLogOffVerificationView {

    void onSendCodeSucceeded(String s, String s1);

    void onSendCodeFailed();

    void onVerified(String phone);

    void onLogOffSucceeded();
}
