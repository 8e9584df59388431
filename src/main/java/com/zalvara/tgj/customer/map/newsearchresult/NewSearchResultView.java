/*
 * Callbacks that NewSearchResultPresenter uses to send the screen the current location, keyword
 * search results, and nearby machines of the selected types.
 */
package com.zalvara.tgj.customer.map.newsearchresult;

import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.TGJLocation;

import java.util.ArrayList;
import java.util.List;

interface NewSearchResultView {
    void showLocation(TGJLocation location);

    void showSearchResults(List<MachineInfo> list);

    void showNearbyMachines(ArrayList<MachineInfo> machineInfos);
}
