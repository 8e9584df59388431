/*
 * Callbacks from ResetPSWPresenter to the screen for validation errors, SMS sending and reset
 * success.
 */
package com.zalvara.tgj.customer.setting.psw.reset;

interface ResetPSWView {
    void onPhoneEmpty();

    void onPhoneError();

    void onPhoneNotRegistered();

    void onVerificationSent(String country, String phone);

    void onSendVerificationFailed();

    void onResetSuccess();
}
