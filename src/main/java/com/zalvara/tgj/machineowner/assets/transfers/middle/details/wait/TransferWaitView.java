/*
 * Callbacks through which the wait-screen presenter delivers machine and status lists, the
 * transfer detail, upload results and messages; the list callbacks also return the row position
 * that asked.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.wait;

import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.MiddleTransferDetailBean;

import java.util.List;

public interface TransferWaitView {

    void showMachines(List<AssetMachineBean> data, int position);

    void showStatuses(List<AssetTypeOrStatusBean> data, int position);

    void showDetail(MiddleTransferDetailBean detail);

    void showError(String errMsg);

    void showUploadedImage(String imageUrl);

    void showSuccess(String msg);
}
