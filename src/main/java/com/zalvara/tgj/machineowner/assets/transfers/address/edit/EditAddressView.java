/*
 * Callbacks the address presenter uses to report a successful delete, update or create, and to
 * supply address types for the picker.
 */
package com.zalvara.tgj.machineowner.assets.transfers.address.edit;

import com.zalvara.api.bean.AddressTypeBean;

import java.util.List;

public interface EditAddressView {
    void onDeleteSuccess();
    void onEditSuccess();
    void onAddSuccess();
    void showAddressTypes(List<AddressTypeBean> types); // 显示地址类型选择对话框
}
