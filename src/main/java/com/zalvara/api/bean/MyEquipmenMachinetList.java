/*
 * One page of my machines.
 */
package com.zalvara.api.bean;

import java.util.List;

public class MyEquipmenMachinetList extends BaseBean {
    private int pages;
    private List<MachineInfoCircle> list;

    public int getPages() {
        return pages;
    }

    public List<MachineInfoCircle> getList() {
        return list;
    }

    public void setList(List<MachineInfoCircle> list) {
        this.list = list;
    }
}
