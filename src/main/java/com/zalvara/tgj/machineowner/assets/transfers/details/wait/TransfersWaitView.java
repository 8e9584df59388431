/*
 * Callback through which the wait presenter hands a loaded transfer detail to its screen.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.wait;

import com.zalvara.api.bean.AssetTransfersDetailBean;

public interface TransfersWaitView {
    void onDetailLoaded(AssetTransfersDetailBean assetDetail);
}
