/*
 * Callbacks the presenter uses to tell the verification screen about code sending, code
 * verification, login, phone change and set-password navigation.
 */
package com.zalvara.tgj.customer.login.checkverification;

import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.bean.UserInfo;

interface CheckVerificationView {
  void onSendCodeSuccess(String countryCode, String phoneNumber);

  void onSendCodeFailed();

  void onCodeVerified(String phoneNumber);

  void onLoginSuccess(LoginInfo loginInfo, UserInfo userInfo);

  void navigateToSetPassword(String phoneNumber);

  void onModifyPhoneSuccess(LoginInfo loginInfo, UserInfo userInfo);
}
