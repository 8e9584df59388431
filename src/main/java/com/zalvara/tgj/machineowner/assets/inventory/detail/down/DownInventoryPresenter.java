/*
 * Fetches one inventory task's detail for DownInventoryView, showing the loading state while the
 * request is open and hiding it when a result arrives.
 */
package com.zalvara.tgj.machineowner.assets.inventory.detail.down;

import com.zalvara.api.bean.StartInventoryDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class DownInventoryPresenter extends BasePresenter<DownInventoryView> {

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
        // Given to subscribe as its second callback; it resends the same request with the same ID,
        // calling showLoading again.
        loadDetail(detailId);
    }

    /**
     * 加载盘点任务详情
     * @param detailId 盘点任务ID
     */
    public void loadDetail(String detailId) {
        getView().showLoading();
        addSubscription(
                apiService.getInventoryDetail(detailId).subscribe(
                        subscribe((StartInventoryDetailBean detailBean) -> handleDetail(detailBean), () -> retryLoad(detailId))
                )
        );
    }
}
