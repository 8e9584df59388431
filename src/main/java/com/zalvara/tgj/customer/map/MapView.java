/*
 * Callbacks through which MapPresenter delivers location fixes, machine lists, area clusters and
 * new-message flags to the map screen.
 */
package com.zalvara.tgj.customer.map;

import com.zalvara.api.bean.ClusterMachine;
import com.zalvara.api.bean.HaveNewInfoBean;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.TGJLocation;

import java.util.ArrayList;
import java.util.List;

public interface MapView {
    /**
     * Called only for the first fix or on a forced restart, while onMapLocationChanged gets every
     * fix.
     */
    void onLocationUpdated(TGJLocation location);

    void onMapLocationChanged(TGJLocation location);

    void onMachinesLoaded(ArrayList<MachineInfo> machines);

    void onClusterMachines(List<MachineInfo> machines, boolean isSearchResult);

    void startClusterAnimation(List<ClusterMachine> machines);

    void onNewInfo(HaveNewInfoBean newInfoBean);
}
