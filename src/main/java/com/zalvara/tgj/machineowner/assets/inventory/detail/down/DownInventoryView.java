/*
 * Receives the loaded detail of a finished inventory task from DownInventoryPresenter.
 */
package com.zalvara.tgj.machineowner.assets.inventory.detail.down;

import com.zalvara.api.bean.StartInventoryDetailBean;

public interface DownInventoryView {
    void showDetail(StartInventoryDetailBean detailBean);
}
