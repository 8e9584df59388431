/*
 * Loads one transfer group by id through the shared API service and passes it to the attached
 * view, with a loading indicator shown for the duration of the request.
 */
package com.zalvara.tgj.machineowner.assets.transfers.ranks;

import com.zalvara.api.bean.AssetTransferListBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class TransferUnitRanksPresenter extends BasePresenter<TransferUnitRanksView> {

    /**
     * 加载资产组详情（包含滚动划车辆列表）
     */
    public void loadUnit(String assetsUnitId) {
        getView().showLoading();
        // The request is registered through addSubscription. On failure, the RetryCallback's
        // onRetry reissues the same request with the same id.
        addSubscription(apiService.getTransferUnit(assetsUnitId)
                .subscribe(subscribe(new Action1<AssetTransferListBean.Unit>() {
                    @Override
                    public void call(AssetTransferListBean.Unit unitList) {
                        // A null result skips drawing, but the loading indicator is still hidden.
                        if (unitList != null) {
                            getAttachedView().showUnit(unitList);
                        }
                        getView().hideLoading();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadUnit(assetsUnitId);
                    }
                }))
        );
    }
}
