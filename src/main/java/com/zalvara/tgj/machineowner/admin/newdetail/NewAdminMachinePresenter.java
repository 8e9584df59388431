/*
 * Presenter for the machine-management screen: each public method starts one apiService call,
 * registers it with addSubscription, and on success forwards the result to the attached
 * NewAdminMachineView. Every call is paired with a RetryCallback whose onRetry runs the same
 * method again with the same captured arguments. Because success handlers call getAttachedView()
 * directly, results reach whichever view is attached when they arrive.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

/**
 * 设备管理界面 新UI界面
 */
public class NewAdminMachinePresenter extends BasePresenter<NewAdminMachineView> {

    /**
     * The on value is passed to updateMachine unchanged; on success the view is only told the
     * update happened, with no returned data.
     */
    public void updateMachine(String id,String on) {
        addSubscription(apiService.updateMachine(id,on).subscribe(subscribe(v -> {
            NewAdminMachinePresenter.this.getAttachedView().onMachineUpdated();
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                updateMachine(id,on);
            }
        })));
    }

    /**
     * onRetry reissues the delete for the same machineId, so repeating it is acceptable only if a
     * second delete of that ID is harmless on the server.
     */
    public void deleteDevice(String machineId) {
        addSubscription(apiService.deleteDevice(machineId).subscribe(subscribe(v -> {
            NewAdminMachinePresenter.this.getAttachedView().onDeviceDeleted();
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                deleteDevice(machineId);
            }
        })));
    }

    public void loadMachineInfo(String machineId) {
        addSubscription(apiService.getMachineInfo(machineId).subscribe(subscribe((MachineInfo machineInfo) -> {
            NewAdminMachinePresenter.this.getAttachedView().showMachineInfo(machineInfo);
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadMachineInfo(machineId);
            }
        })));
    }

    /**
     * machineInfo must be non-null, since getMid() is read before any request and getName() is
     * read again inside the success callback when showVideo runs.
     */
    public void loadVideo(MachineInfo machineInfo) {
        addSubscription(apiService.getVideoInfo(machineInfo.getMid()).subscribe(subscribe(new Action1<BSJVideoInfo>() {
            @Override
            public void call(BSJVideoInfo bsjVideoInfo) {
                NewAdminMachinePresenter.this.getAttachedView().showVideo(bsjVideoInfo, machineInfo.getName());
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                NewAdminMachinePresenter.this.loadVideo(machineInfo);
            }
        })));
    }

    /**
     * alias is captured by both callbacks, so a success reports the exact string that was sent and
     * a retry resends that same string.
     */
    public void updateAlias(String machineId, final String alias) {
        addSubscription(apiService.updateAlias(machineId, alias).subscribe(subscribe(v -> {
            NewAdminMachinePresenter.this.getAttachedView().onAliasUpdated(alias);
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                NewAdminMachinePresenter.this.updateAlias(machineId, alias);
            }
        })));
    }

    /**
     * authType is passed to the API unchanged, with no range check here, and a retry resends the
     * same value.
     */
    public void updateAuthorization(final int authType, String machineId) {
        addSubscription(apiService.updateAuthorization(authType, machineId).subscribe(subscribe(empObj -> {
            NewAdminMachinePresenter.this.getAttachedView().onAuthorizationUpdated();
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                NewAdminMachinePresenter.this.updateAuthorization(authType, machineId);
            }
        })));
    }

    /**
     * Success only signals onAuthRecordsCleared; the view must refresh its own list of records
     * afterwards.
     */
    public void clearAuthRecords(String machineId) {
        addSubscription(apiService.clearAuthRecords(machineId).subscribe(subscribe(empObj -> {
            NewAdminMachinePresenter.this.getAttachedView().onAuthRecordsCleared();
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                NewAdminMachinePresenter.this.clearAuthRecords(machineId);
            }
        })));
    }

}
