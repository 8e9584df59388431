/*
 * Loads one asset's details by id for AssetDetailView. It calls showLoading first. On success it
 * hides loading and passes a non-null result to showAssetDetail. The retry callback asks for the
 * same id again.
 */
package com.zalvara.tgj.machineowner.assets.parameter.detail.asset;

import com.zalvara.api.bean.ParamAssetDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

public class AssetDetailPresenter extends BasePresenter<AssetDetailView> {
    public void loadAssetDetail(String assetId) {
        // 开启加载框
        getView().showLoading();
        // 添加订阅
        addSubscription(apiService.getParamAssetDetail(assetId)
                .subscribe(subscribe(new rx.functions.Action1<ParamAssetDetailBean>() {
                                 @Override
                                 public void call(ParamAssetDetailBean bean) {
                                     // Loading is hidden before the null check, so it is cleared
                                     // even when no bean arrives.
                                     getView().hideLoading();
                                     if (bean != null) {
                                         getAttachedView().showAssetDetail(bean);
                                     }
                                 }
                             }, new RetryCallback() {
                                 @Override
                                 public void onRetry() {
                                     AssetDetailPresenter.this.loadAssetDetail(assetId);
                                 }
                             }
                )));
    }
}
