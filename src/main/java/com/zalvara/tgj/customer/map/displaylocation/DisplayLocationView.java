/*
 * Callbacks the presenter uses to report a found location or a failure.
 */
package com.zalvara.tgj.customer.map.displaylocation;

import com.zalvara.api.bean.TGJLocation;

interface DisplayLocationView {

    void showLocation(TGJLocation location);

    void showLocateFailed();

}
