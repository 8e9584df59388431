/*
 * Callback contract StartInventoryPresenter uses to deliver a loaded task detail and to report
 * that ending the task succeeded.
 */
package com.zalvara.tgj.machineowner.assets.inventory.detail.start;

import com.zalvara.api.bean.StartInventoryDetailBean;

/**
 * 进行中的盘点任务详情页 view
 */
public interface StartInventoryView {
    void showDetail(StartInventoryDetailBean detailBean);
    void onInventoryEnded();
}
