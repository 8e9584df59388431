/*
 * Callbacks a presenter uses to drive a screen: a loading indicator, a login prompt, and three
 * kinds of error message chosen by BasePresenter.handleError.
 */
package com.zalvara.tgj.common.base;

/**
 * 相当于MVP中的广义V
 */

public interface BaseView {

    void showTipLogin();

    /**
     * show error api message
     *
     * @param api 错误msg
     */
    void showApiError(String api);

    /**
     * show loading
     */
    void showLoading();

    /**
     * hide loading
     */
    void hideLoading();

    /**
     * show network not connected
     */
    void showNetworkNotConnected();

    /**
     * show server or other troubles
     */
    void showServerOrNetworkError();
}
