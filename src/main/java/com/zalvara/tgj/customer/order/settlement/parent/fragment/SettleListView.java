/*
 * Callbacks the settlement list presenter uses to hand its screen either a list or nothing.
 */
package com.zalvara.tgj.customer.order.settlement.parent.fragment;

import com.zalvara.api.bean.SettleTransactWaitConfirmOrConfirmBean;

import java.util.List;

public interface SettleListView {
    void showEmpty();

    void showList(List<SettleTransactWaitConfirmOrConfirmBean> data);
}
