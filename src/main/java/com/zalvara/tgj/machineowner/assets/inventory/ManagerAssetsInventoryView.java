/*
 * Callback the inventory hub's presenter uses to hand over one tab's list of inventory records.
 */
package com.zalvara.tgj.machineowner.assets.inventory;

import com.zalvara.api.bean.InventoryListBean;

import java.util.List;

public interface ManagerAssetsInventoryView {
    void showInventoryList(List<InventoryListBean> items, int checkStatus);
}
