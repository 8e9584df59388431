/*
 * Sends the add, update, delete and type-list requests for the address editing screen and reports
 * results to its view. Each method shows the loading indicator, subscribes to the matching
 * apiService call through addSubscription, calls the view's callback only when the response is
 * non-null, and then hides the indicator. When subscribe invokes the second lambda, it calls the
 * same method again with identical arguments.
 */
package com.zalvara.tgj.machineowner.assets.transfers.address.edit;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class EditAddressPresenter extends BasePresenter<EditAddressView> {
    public void saveNewAddress(String addressName, String address,String longitude,String latitude,String typeId,String contacts,String phone) {
        getView().showLoading();
        addSubscription(apiService.addAddress(addressName,address,longitude,latitude,typeId,contacts,phone).subscribe(subscribe((TrackLoadingBean trackLoadingBean) -> {
                    // A null response skips onAddSuccess, so the screen stays open, but loading is
                    // still hidden.
                    if (trackLoadingBean != null){
                        getAttachedView().onAddSuccess();
                    }
                    getView().hideLoading();
                },
                () -> {
                    saveNewAddress(addressName,address,longitude,latitude,typeId,contacts,phone);
                }
        )));
    }
    public void deleteAddress(String id) {
        getView().showLoading();
        addSubscription(apiService.deleteTransferAddress(id).subscribe(subscribe((TrackLoadingBean trackLoadingBean) -> {
                    // Only checked for null; the response's contents are never read, for update
                    // and add as well.
                    if (trackLoadingBean != null){
                        getAttachedView().onDeleteSuccess();
                    }
                    getView().hideLoading();
                },
                () -> {
                    deleteAddress(id);
                }
        )));
    }
    public void editAddress(String id,String addressName, String address,String longitude,String latitude,String typeId,String contacts,String phone) {
        getView().showLoading();
        addSubscription(apiService.updateAddress(id,addressName,address,longitude,latitude,typeId,contacts,phone).subscribe(subscribe((TrackLoadingBean trackLoadingBean) -> {
                    if (trackLoadingBean != null){
                        getAttachedView().onEditSuccess();
                    }
                    getView().hideLoading();
                },
                () -> {
                    editAddress(id,addressName,address,longitude,latitude,typeId,contacts,phone);
                }
        )));
    }
    public void loadAddressTypes() {
        getView().showLoading();
        addSubscription(apiService.getAddressTypes().subscribe(subscribe((BaseList baseList) -> {
                    if (baseList != null){
                        // Hands the list inside BaseList straight to the view, which shows a toast
                        // when it is empty and otherwise opens the picker.
                        getAttachedView().showAddressTypes(baseList.getList());
                    }
                    getView().hideLoading();
                },
                () -> {
                    // Repeats the type request when subscribe invokes this callback.
                    loadAddressTypes();
                }
        )));
    }
}
