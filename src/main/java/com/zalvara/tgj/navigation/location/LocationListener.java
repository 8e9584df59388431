/*
 * Callback that receives each new location as a TGJLocation.
 */
package com.zalvara.tgj.navigation.location;

import com.zalvara.api.bean.TGJLocation;

public interface LocationListener {
    void onLocationChanged(TGJLocation location);
}
