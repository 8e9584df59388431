/*
 * Callback contract the presenter uses to hand loaded statistics and project lists to the
 * settlement screen.
 */
package com.zalvara.tgj.machineowner.oa.settlement;

import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.api.bean.SettlementManageBean;

import java.util.List;

/**
 * 结算管理视图
 */
interface SettlementView {

    void showSettlementStats(SettlementManageBean list);

    void showProjectList(List<PopupSelectInfoBean> list);

}
