/*
 * Callbacks that MapLocationPresenter uses to deliver a location fix or to report that it gave up.
 */
package com.zalvara.tgj.customer.detail.maplocation;

import com.zalvara.api.bean.TGJLocation;

interface MapLocationView {

    void showLocation(TGJLocation location);

    void showLocatorFailed();

}
