/*
 * Presenter returned by AddTransportVehiclesActivity; it only inherits BasePresenter, with Object
 * as its view type.
 */
package com.zalvara.tgj.machineowner.assets.transfers.add;

import com.zalvara.tgj.common.base.BasePresenter;

public class AddTransportPresenter extends BasePresenter<Object> {
}
