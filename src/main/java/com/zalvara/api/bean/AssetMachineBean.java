/*
 * Pairs an asset machine's id with its machine number; the accessors store and return values
 * unchanged, including null.
 */
package com.zalvara.api.bean;

public class AssetMachineBean extends BaseBean {
    private String id;
    private String machineNo;

    public String getId() {
        return id;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    /**
     * Both values are quoted, so a null shows as null between quotes.
     */
    @Override
    public String toString() {
        return "AssetMachineBean{" +
                "id='" + id + '\'' +
                ", machineNo='" + machineNo + '\'' +
                '}';
    }
}
