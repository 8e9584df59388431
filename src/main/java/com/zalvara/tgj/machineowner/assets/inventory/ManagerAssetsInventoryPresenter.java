/*
 * Loads the inventory records of one check status for the inventory hub. A null result or list
 * shows an empty list; the retry callback runs the same load again.
 */
package com.zalvara.tgj.machineowner.assets.inventory;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.InventoryListBean;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.ArrayList;

public class ManagerAssetsInventoryPresenter extends BasePresenter<ManagerAssetsInventoryView> {

    public void loadInventoryList(int checkStatus) {
        getView().showLoading();
        addSubscription(apiService.getInventoryList("", checkStatus)
                .subscribe(subscribe((BaseList<InventoryListBean> list) -> onListLoaded(checkStatus, list),
                        () -> loadInventoryList(checkStatus))));
    }

    private void onListLoaded(int checkStatus, BaseList<InventoryListBean> list) {
        getAttachedView().showInventoryList(list == null || list.getList() == null
                ? new ArrayList<>() : list.getList(), checkStatus);
        getView().hideLoading();
    }
}
