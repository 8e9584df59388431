/*
 * Callbacks for the distribution screen: update success, one machine's info, the machine list, and
 * video info together with the machine's name.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.MachineInfo;

import java.util.List;

interface MachineDistributionView {

    void onSuccess();

    void onMachineInfo(MachineInfo info);

    void onMachineList(List<MachineInfo> machineList);

    void onVideoInfo(BSJVideoInfo info, String name);
}
