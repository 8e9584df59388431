/*
 * Callbacks the presenter uses to hand results back to the machine-management screen, one for each
 * request it can make.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.MachineInfo;

/**
 * 设备管理界面 新UI界面
 */
interface NewAdminMachineView {
    void showVideo(BSJVideoInfo videoInfo, String name);

    void showMachineInfo(MachineInfo machineInfo);

    /**
     * Receives the alias that was sent in the request, not a value read back from the server.
     */
    void onAliasUpdated(String alias);

    void onDeviceDeleted();

    void onAuthorizationUpdated();

    void onMachineUpdated();

    void onAuthRecordsCleared();
}
