/*
 * Callbacks the authentication presenter makes into its screen: validation messages, URLs of
 * uploaded license and certificate photos, saved data to display, and submit success.
 */
package com.zalvara.tgj.customer.authentication;

import com.zalvara.api.bean.AuthInfo;

interface AuthenticationView {
    void showLicenseImage(String url);

    void showCertificateImage(String url);

    void showNameEmpty();

    void showContactEmpty();

    void showLicenseMissing();
    void showCertificateMissing();

    void onSubmitSuccess();

    void showAuthInfo(AuthInfo authInfo);

    void showInvalidPhone();
}
