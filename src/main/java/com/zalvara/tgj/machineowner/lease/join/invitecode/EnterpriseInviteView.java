/*
 * Callbacks the invite-code presenter uses to reject a code or open the join page.
 */
package com.zalvara.tgj.machineowner.lease.join.invitecode;

/**
 * 界面交互类。
 */
public interface EnterpriseInviteView {

    void showInvalidCodeError();
    void openJoinPage(String url);
}
