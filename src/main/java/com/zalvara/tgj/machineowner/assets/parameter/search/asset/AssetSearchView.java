/*
 * Callback through which the presenter hands a loaded asset page to the screen.
 */
package com.zalvara.tgj.machineowner.assets.parameter.search.asset;

import com.zalvara.api.bean.ParamAssetOutBaseBean;

public interface AssetSearchView {
    void onAssetsLoaded(ParamAssetOutBaseBean bean);
}
