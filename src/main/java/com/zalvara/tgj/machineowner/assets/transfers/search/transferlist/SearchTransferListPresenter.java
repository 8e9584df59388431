/*
 * Searches transfers by name. loadTransfers shows loading, subscribes to the API call and sends
 * the result to handleResult, with a retry action that repeats the same search.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.transferlist;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

public class SearchTransferListPresenter extends BasePresenter<SearchTransferListView> {
    public void loadTransfers(String name) {
        getView().showLoading();
        addSubscription(apiService.searchTransferList(name).subscribe(subscribe(this::handleResult, () -> retryLoad(name))));
    }

    /**
     * A null response or list skips showTransferList, so the screen keeps its earlier rows, but
     * loading is hidden in both cases.
     */
    private void handleResult(BaseList transfers) {
        if (transfers != null && transfers.getList() != null) {
            getAttachedView().showTransferList(transfers.getList());
        }
        getView().hideLoading();
    }

    private void retryLoad(String name) {
        loadTransfers(name);
    }
}
