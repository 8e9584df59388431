/*
 * Runs the two requests of the in-progress task page: loading the task detail and ending the task.
 * Each shows the loading state when sent, hands a successful result to StartInventoryView, then
 * hides loading. Each also gives subscribe a second callback that sends the same request again
 * with the same ID.
 */
package com.zalvara.tgj.machineowner.assets.inventory.detail.start;

import com.zalvara.api.bean.StartInventoryDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class StartInventoryPresenter extends BasePresenter<StartInventoryView> {

    private void handleEndResult(Void result) {
        // The view is told the task ended before the loading state is hidden.
        getAttachedView().onInventoryEnded();
        getView().hideLoading();
    }

    private void retryEnd(String detailId) {
        // Resends the finish request with the same ID, so showLoading runs again.
        endInventory(detailId);
    }

    /**
     * 结束盘点
     * @param detailId 盘点任务ID
     */
    public void endInventory(String detailId) {
        getView().showLoading();
        addSubscription(
                apiService.finishInventory(detailId).subscribe(
                        subscribe((Void result) -> handleEndResult(result), () -> retryEnd(detailId))
                )
        );
    }

    /**
     * 加载详情完成
     * @param detailBean 盘点任务详情
     */
    private void handleDetail(StartInventoryDetailBean detailBean) {
        // A null bean skips showDetail, but loading is still hidden.
        if (detailBean != null) {
            getAttachedView().showDetail(detailBean);
        }
        getView().hideLoading();
    }

    private void retryLoad(String detailId) {
        // Resends the detail request with the same ID, calling showLoading again.
        loadDetail(detailId);
    }

    public void loadDetail(String detailId) {
        getView().showLoading();
        addSubscription(
                apiService.getInventoryDetail(detailId).subscribe(
                        subscribe((StartInventoryDetailBean detailBean) -> handleDetail(detailBean), () -> retryLoad(detailId))
                )
        );
    }
}
