/*
 * Holds two asset tallies, machineCount and otherCount, as strings that are stored and returned
 * without parsing. Any numeric use needs a conversion by the caller, and a null value stays null.
 */
package com.zalvara.api.bean;

/**
 * 资产统计
 */
public class ParamCountBean extends BaseBean {
    /**
     * 机械资产数
     */
    private String machineCount;

    /**
     * 非机械资产数
     */
    private String otherCount;

    public String getMachineCount() {
        return machineCount;
    }

    public String getOtherCount() {
        return otherCount;
    }

    public void setMachineCount(String machineCount) {
        this.machineCount = machineCount;
    }

    public void setOtherCount(String otherCount) {
        this.otherCount = otherCount;
    }

    @Override
    public String toString() {
        return "ParamCountBean{" +
                "machineCount='" + machineCount + '\'' +
                ", otherCount='" + otherCount + '\'' +
                '}';
    }
}
