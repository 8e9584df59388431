/*
 * Runs the address update and delete requests for the edit screen and reports the results to the
 * attached AddressDetailView. Each request is registered with addSubscription and subscribed with
 * a success action plus a RetryCallback.
 */
package com.zalvara.tgj.customer.address.edit;

import com.zalvara.common.util.PhoneUtils;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class AddressDetailPresenter extends BasePresenter<AddressDetailView> {

    public void submitAddress(final String contact, final String phone, final String email, final String address, final String lat, final String lon, final String addressId) {

        // The phone is validated before any request; an invalid number reports onPhoneError and no
        // call is made.
        if (!PhoneUtils.isValidPhone(phone)) {
            getAttachedView().onPhoneError();
            return;
        }

        addSubscription(apiService.updateAddress(contact, phone, email, address, lat, lon, addressId)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getAttachedView().onAddressModified();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retry resubmits with the captured arguments, so the phone check runs
                        // again.
                        submitAddress(contact, phone, email, address, lat, lon, addressId);
                    }
                })));
    }

    public void deleteAddress(final String addressId) {
        addSubscription(apiService.deleteAddress(addressId)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getAttachedView().onAddressDeleted();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retry sends the delete again for the same id.
                        deleteAddress(addressId);
                    }
                })));
    }

}
