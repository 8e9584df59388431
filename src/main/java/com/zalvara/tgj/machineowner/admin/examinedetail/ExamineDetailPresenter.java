/*
 * Fetches one machine's details and withdraws its review through apiService, passing each result
 * to the attached ExamineDetailView; every request's subscription is registered through
 * addSubscription.
 */
package com.zalvara.tgj.machineowner.admin.examinedetail;

import com.zalvara.api.bean.MachineInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class ExamineDetailPresenter extends BasePresenter<ExamineDetailView> {

    /**
     * The fetched MachineInfo goes to showMachineInfo, which replaces the fragment's stored copy.
     */
    public void loadMachineInfo(final String machineId) {
        addSubscription(apiService.getMachineDetail(machineId)
                .subscribe(subscribe(new Action1<MachineInfo>() {
                    @Override
                    public void call(MachineInfo machineInfo) {
                        getAttachedView().showMachineInfo(machineInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retrying re-issues the same request with the same machine id,
                        // registering a new subscription.
                        loadMachineInfo(machineId);
                    }
                })));
    }

    public void cancelExamine(final String machineId){
        addSubscription(apiService.cancelMachineExamine(machineId)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void voids) {
                        // The response body is Void, so success alone triggers onCancelSuccess.
                        getAttachedView().onCancelSuccess();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        cancelExamine(machineId);
                    }
                })));
    }
}
