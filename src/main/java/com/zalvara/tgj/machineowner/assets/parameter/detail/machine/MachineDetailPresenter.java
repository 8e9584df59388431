/*
 * Loads one machine's details by id for MachineDetailView. It calls showLoading first. On success
 * it hides loading and passes a non-null result to showMachineDetail. The retry callback asks for
 * the same machineId again.
 */
package com.zalvara.tgj.machineowner.assets.parameter.detail.machine;

import com.zalvara.api.bean.ParamMachineDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

public class MachineDetailPresenter extends BasePresenter<MachineDetailView> {

    public void loadMachineDetail(String machineId) {
        // 开启加载框
        getView().showLoading();
        // 添加订阅
        addSubscription(apiService.getParamMachineDetail(machineId)
                .subscribe(subscribe(new rx.functions.Action1<ParamMachineDetailBean>() {
                                 @Override
                                 public void call(ParamMachineDetailBean bean) {
                                     // Loading is hidden before the null check, so it is cleared
                                     // even when no bean arrives.
                                     getView().hideLoading();
                                     if (bean != null) {
                                         getAttachedView().showMachineDetail(bean);
                                     }
                                 }
                             }, new RetryCallback() {
                                 @Override
                                 public void onRetry() {
                                     MachineDetailPresenter.this.loadMachineDetail(machineId);
                                 }
                             }
                )));
    }
}
