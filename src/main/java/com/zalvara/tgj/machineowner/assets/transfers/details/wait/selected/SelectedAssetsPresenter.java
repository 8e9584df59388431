/*
 * Filters an asset list by a name keyword and pushes the result to the attached view, wrapping the
 * work in show and hide loading calls.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.wait.selected;

import android.text.TextUtils;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectedAssetsPresenter extends BasePresenter<SelectedAssetsView> {
    public void filterAssets(List<AssetTransfersDetailBean.RideAssets> assets, String keyword) {
        getView().showLoading();
        List<AssetTransfersDetailBean.RideAssets> shownAssets = new ArrayList<>();

        // A null or empty list only hides the loading indicator; showAssets is not called, so the
        // rows already shown stay.
        if (null != assets && assets.size() > 0) {
            if (TextUtils.isEmpty(keyword)) {
                getAttachedView().showAssets(assets);
                getView().hideLoading();
                return;
            }

            if (!TextUtils.isEmpty(keyword)) {
                for (AssetTransfersDetailBean.RideAssets item : assets) {
                    // Case-insensitive substring match using Locale.ROOT. Only the keyword is
                    // trimmed, so " ab " matches an asset named "Cab-1".
                    if (item.getAssetName().toUpperCase(Locale.ROOT)
                            .contains(keyword.toUpperCase(Locale.ROOT).trim())) {
                        shownAssets.add(item);
                    }
                }
            }
            getAttachedView().showAssets(shownAssets);
            getView().hideLoading();

        } else {
            getView().hideLoading();
        }

    }
}
