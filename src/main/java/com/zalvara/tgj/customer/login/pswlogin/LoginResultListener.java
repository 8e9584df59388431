/*
 * Callback the presenter uses to hand a finished login and its fetched profile to the screen.
 */
package com.zalvara.tgj.customer.login.pswlogin;

import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.bean.UserInfo;

interface LoginResultListener {
    void onLoginSuccess(LoginInfo loginInfo, UserInfo userInfo);
}
