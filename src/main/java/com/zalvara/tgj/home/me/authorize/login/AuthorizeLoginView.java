/*
 * Callbacks for reporting authorize success or a server error message.
 */
package com.zalvara.tgj.home.me.authorize.login;

public interface AuthorizeLoginView {
    void onAuthorized();

    void showError(String msg);
}
