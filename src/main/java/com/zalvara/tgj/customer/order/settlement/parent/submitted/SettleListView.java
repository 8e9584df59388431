/*
 * Callback contract a presenter uses to hand a fetched settlement list, or nothing, to its screen.
 */
package com.zalvara.tgj.customer.order.settlement.parent.submitted;

import com.zalvara.api.bean.SettleTransactWaitConfirmOrConfirmBean;

import java.util.List;

/**
 * @Description 结算单列表
 */
public interface SettleListView {

    void showOrders(List<SettleTransactWaitConfirmOrConfirmBean> orders);

    void showEmpty();
}
