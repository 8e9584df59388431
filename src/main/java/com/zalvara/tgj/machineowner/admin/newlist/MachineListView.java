/*
 * Callback contract the presenter drives: each method receives one finished result (equipment
 * list, machine list, price, video info) or a completion signal for a rename or price save.
 */
package com.zalvara.tgj.machineowner.admin.newlist;

import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.MachinePrice;
import com.zalvara.api.bean.MyEquipmentList;

import java.util.List;

interface MachineListView {
    void showEquipmentList(MyEquipmentList equipmentList);

    void showMachines(List<MachineInfo> machines);

    void onUpdateDone();

    void showMachinePrice(MachinePrice machinePrice);

    void showVideoInfo(BSJVideoInfo videoInfo, String title);

    void onPricesSaved();
}
