/*
 * Callback through which the auth-result presenter delivers the fetched AuthInfo to be shown.
 */
package com.zalvara.tgj.customer.authentication.authresult;

import com.zalvara.api.bean.AuthInfo;

interface AuthResultView {

    void showAuthResult(AuthInfo authInfo);
}
