/*
 * Receives loaded asset details, which AssetDetailPresenter never passes as null.
 */
package com.zalvara.tgj.machineowner.assets.parameter.detail.asset;

import com.zalvara.api.bean.ParamAssetDetailBean;

public interface AssetDetailView {
    void showAssetDetail(ParamAssetDetailBean paramAssetDetailBean);
}
