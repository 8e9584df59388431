/*
 * The screen's callback, through which SettlementPresenter hands over a loaded page of
 * settlements.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails.fragments.settlement;

import com.zalvara.api.bean.SettlementListBean;

public interface SettlementListView {
    void showSettlementList(SettlementListBean settlementListBean);
}
