/*
 * Lets the waiting-settlement presenter hand a loaded list to its screen.
 */
package com.zalvara.tgj.customer.order.settlement.parent.waitlist.ui;

import com.zalvara.api.bean.SettleTransactWaitBean;

import java.util.List;

public interface SettleListView {
    void showList(List<SettleTransactWaitBean> beans);
}
