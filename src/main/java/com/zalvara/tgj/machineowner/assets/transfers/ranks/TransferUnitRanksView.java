/*
 * Callback through which the presenter hands a loaded transfer group to the screen.
 */
package com.zalvara.tgj.machineowner.assets.transfers.ranks;

import com.zalvara.api.bean.AssetTransferListBean;

public interface TransferUnitRanksView {
    /**
     * 显示组详情（包含滚动划小列表）
     */
    void showUnit(AssetTransferListBean.Unit unit);
}
