/*
 * Callback the truck-list presenter uses to deliver a page of search results.
 */
package com.zalvara.tgj.machineowner.assets.transfers.add.exist;

import com.zalvara.api.bean.TruckBaseBean;

interface ExistTruckView {
    void showTruckList(TruckBaseBean truckList);
}
