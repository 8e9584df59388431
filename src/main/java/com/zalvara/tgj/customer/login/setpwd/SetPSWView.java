/*
 * Callbacks SetPSWPresenter uses to report results to the set-password screen.
 */
package com.zalvara.tgj.customer.login.setpwd;

import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.bean.UserInfo;

interface SetPSWView {
    void onRegisterSuccess(LoginInfo loginInfo);

    void onUserInfoFetched(UserInfo userInfo);
}
