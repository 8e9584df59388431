/*
 * Callback the presenter uses after the password change succeeds.
 */
package com.zalvara.tgj.customer.setting.psw.modify;

interface ModifyPSWView {
    void onModifySuccess();
}
