/*
 * Callback the auth-info presenter uses to hand over a fetched AuthInfo for display.
 */
package com.zalvara.tgj.customer.authentication.authinfo;

import com.zalvara.api.bean.AuthInfo;

interface AuthInfoView {

    void showAuthInfo(AuthInfo authInfo);
}
