/*
 * Validates the phone number, then posts a new address and reports back to the attached
 * AddAddressView.
 */
package com.zalvara.tgj.customer.address.add;

import com.zalvara.common.util.PhoneUtils;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class AddAddressPresenter extends BasePresenter<AddAddressView> {
    public void addAddress(final String name, final String phone, final String city, final String address, final String lat, final String lng) {
        // An invalid phone stops here with onPhoneError and no request.
        if (!PhoneUtils.isValidPhone(phone)) {
            getAttachedView().onPhoneError();
            return;
        }
        // The service receives lng before lat, the reverse of this method's parameter order.
        addSubscription(apiService.addAddress(name, phone, city, address, lng, lat)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getAttachedView().onAddSuccess();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retry repeats the whole call with the same arguments, so the phone is
                        // validated again and a new subscription is added.
                        addAddress(name,phone,city,address,lat,lng);
                    }
                })));
    }

}
