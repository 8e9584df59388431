/*
 * Callbacks the presenter uses to show each approval state and to store the returned lessee
 * status.
 */
package com.zalvara.tgj.home.me.lessee.result;

public interface EnterpriseApproveResultView {

    /**
     * 认证待审核
     */
    void showPending();

    /**
     * 认证失败
     */
    void showAuthFailed(String reason);

    /**
     * 认证通过
     */
    void showAuthPassed(String name, String licenceUrl, String code);

    void updateLeaseeStatus(int leaseeStatus);
}
