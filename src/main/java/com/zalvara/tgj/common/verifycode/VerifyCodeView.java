/*
 * Results the verification presenter hands back to its screen after sending or checking codes.
 */
package com.zalvara.tgj.common.verifycode;

public interface VerifyCodeView {
    void onSendSuccess(String account, String phone);
    void onSendFailed();
    void onVerifySuccess(String phone);
}
