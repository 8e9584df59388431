/*
 * Results the account-input presenter reports back to the screen: number already registered,
 * sending failed, or code sent for a country code and phone.
 */
package com.zalvara.tgj.customer.setting.account;

interface InputAccountView {
  void showPhoneRegistered();
  void showSendFailed();
  void onVerificationSent(String countryCode,String phone);
}
