/*
 * Lets the join presenter tell its screen that the request succeeded.
 */
package com.zalvara.tgj.customer.dynamicwebview.joinenterprise;

public interface JoinEnterpriseView {
    void showPleaseWait();

}
