/*
 * Loads one asset transfer's detail for the waiting screen and hands it to the view. loadDetail
 * shows the loading indicator and builds the request from the code, transfer number and status. On
 * success it delivers a non-null bean to onDetailLoaded and hides loading; a null bean only hides
 * loading. A retry reruns loadDetail with the same three arguments, which shows loading again.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.wait;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class TransfersWaitPresenter extends BasePresenter<TransfersWaitView> {

    public void loadDetail(String code, String transfersNo, int status) {
        getView().showLoading();
        addSubscription(
                apiService.getAssetTransfersDetail(code, transfersNo, status)
                        .subscribe(subscribe(new Action1<AssetTransfersDetailBean>() {
                            @Override
                            public void call(AssetTransfersDetailBean assetBean) {
                                if (null != assetBean) {
                                    getAttachedView().onDetailLoaded(assetBean);
                                }
                                getView().hideLoading();
                            }
                        }, new RetryCallback() {
                            @Override
                            public void onRetry() {
                                loadDetail(code, transfersNo, status);
                            }
                        }))
        );
    }
}
