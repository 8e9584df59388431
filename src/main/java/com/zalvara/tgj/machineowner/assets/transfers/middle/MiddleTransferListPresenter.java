/*
 * Loads a ride's midway transfer list for MiddleTransferListView: it shows a loading state,
 * delivers the list through showMiddleTransfers, then hides the loading state.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.ArrayList;

public class MiddleTransferListPresenter extends BasePresenter<MiddleTransferListView> {

    public void loadTransfers(String rideAssetId) {
        getView().showLoading();

        // The second callback reruns loadTransfers with the same id, and this code sets no limit
        // on how many times.
        addSubscription(apiService.getMiddleTransferList(rideAssetId)
                .subscribe(subscribe(this::handleListResult, () -> retryLoad(rideAssetId)))
        );
    }

    private void retryLoad(String rideAssetId) {
        loadTransfers(rideAssetId);
    }

    private void handleListResult(BaseList transferList) {
        if(transferList != null) {
            // The raw list is cast without a check, and hideLoading runs even when the result is
            // null.
            getAttachedView().showMiddleTransfers((ArrayList)transferList.getList());
        }

        getView().hideLoading();
    }
}
