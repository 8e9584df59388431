/*
 * Callbacks through which the presenter delivers loaded certification info and quit success.
 */
package com.zalvara.tgj.customer.authentication.authsuccess;

import com.zalvara.api.bean.AuthInfo;

interface AuthSuccessView {

    void showAuthInfo(AuthInfo authInfo);

    void onExitSuccess();
}
