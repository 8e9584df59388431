package com.zalvara.tgj.customer.order.settlement.child;

import com.zalvara.api.bean.SettleOrderBean;

/**
 * 结算单
 */
public interface SettleAccountsView {
    /**
     * 加载结算单数据成功
     * @param order
     */
    void onSettleOrderLoaded(SettleOrderBean order);
}
