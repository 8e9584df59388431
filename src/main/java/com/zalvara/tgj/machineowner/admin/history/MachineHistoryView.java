package com.zalvara.tgj.machineowner.admin.history;

import com.zalvara.api.bean.MachineHistory;
import com.zalvara.api.bean.TGJLocation;

import java.util.List;

/**
 * Callbacks through which the presenter hands its screen a found position and a loaded history
 * list.
 */
interface MachineHistoryView {
    void onLocationLoaded(TGJLocation lastLocation);

    void onHistoryLoaded(List<MachineHistory> list);
}
