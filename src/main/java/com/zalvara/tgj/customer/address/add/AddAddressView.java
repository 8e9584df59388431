/*
 * Callbacks the presenter makes on the fragment after an add attempt.
 */
package com.zalvara.tgj.customer.address.add;

interface AddAddressView {
    void onAddSuccess();

    void onPhoneError();
}
