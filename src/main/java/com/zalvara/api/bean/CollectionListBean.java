/*
 * Holds one project's money totals and counts as primitive fields, with plain getters and setters
 * that store values unchanged.
 */
package com.zalvara.api.bean;

public class CollectionListBean extends BaseBean  {
    /**
     * Amounts are doubles, so sums and differences can carry binary rounding error. For example,
     * 0.1 + 0.2 gives 0.30000000000000004, so round or format before display or comparison.
     */
    private double balance;
    private double billAmount;
    private double invoiceAmount;
    private int machineNum;
    private double payAmount;
    /**
     * progress is a plain int with no range check. Nothing here derives it from the amounts above,
     * so it can disagree with them.
     */
    private int progress;
    /**
     * projectId and projectName are the only reference fields and stay null until set.
     */
    private String projectId;
    private String projectName;

    public double getBalance() {
        return balance;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public int getMachineNum() {
        return machineNum;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public int getProgress() {
        return progress;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setMachineNum(int machineNum) {
        this.machineNum = machineNum;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
