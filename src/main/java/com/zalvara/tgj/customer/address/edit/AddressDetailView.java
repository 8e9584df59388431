/*
 * Results the presenter reports back to the address edit screen.
 */
package com.zalvara.tgj.customer.address.edit;

interface AddressDetailView {

    void onAddressModified();

    void onPhoneError();

    void onAddressDeleted();

}
