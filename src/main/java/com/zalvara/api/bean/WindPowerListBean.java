/*
 * One page of wind-power machines.
 */
package com.zalvara.api.bean;

import java.util.List;

public class WindPowerListBean extends BaseBean {
    private int pages;
    private List<MachineInfo> records;

    public int getPages() {
        return pages;
    }

    public List<MachineInfo> getRecords() {
        return records;
    }

    public void setRecords(List<MachineInfo> records) {
        this.records = records;
    }
}
