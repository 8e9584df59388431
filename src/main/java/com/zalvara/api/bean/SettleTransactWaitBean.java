/*
 * Groups one machine group's pending settlement data: its name, code, alias and child order
 * number, plus the visible rent lines and a single summary of other charges. It only stores what
 * is set, so rentList and otherBilling stay null until assigned. The rent lines and the summary
 * are SettleRentList and SettleOtherList objects, which support Parcel round trips on their own.
 */
package com.zalvara.api.bean;

import java.util.List;

public class SettleTransactWaitBean extends BaseBean {
    /**
     * 机组名称
     */
    private String machineName;
    /**
     * 机组编号
     */
    private String machineCode;
    /**
     * 别名
     */
    private String alias;
    /**
     * 子订单编号
     */
    private String childOrderNo;
    /**
     * 结算可见费用列表
     */
    private List<SettleRentList> rentList;
    /**
     * 总计费用表
     */
    private SettleOtherList otherBilling;

    public String getAlias() {
        return alias;
    }

    public String getChildOrderNo() {
        return childOrderNo;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getMachineName() {
        return machineName;
    }

    /**
     * Returns a single SettleOtherList, whereas SettleTransactWaitConfirmOrConfirmBean keeps a
     * list under the same name.
     */
    public SettleOtherList getOtherBilling() {
        return otherBilling;
    }

    /**
     * Returns the stored list itself without copying it, so changes made through it affect this
     * bean.
     */
    public List<SettleRentList> getRentList() {
        return rentList;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setChildOrderNo(String childOrderNo) {
        this.childOrderNo = childOrderNo;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setOtherBilling(SettleOtherList otherBilling) {
        this.otherBilling = otherBilling;
    }

    public void setRentList(List<SettleRentList> rentList) {
        this.rentList = rentList;
    }
}
