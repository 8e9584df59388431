/*
 * Holds the full detail of one order: parties and contact numbers, origin and destination, money
 * amounts as doubles, lists of document strings, several long timestamps and a nested NewMachine
 * record. Every accessor passes values straight through with no defaults, copying or validation,
 * so unset objects and lists stay null and unset numbers stay 0. Nothing here relates one
 * timestamp or amount to another.
 */
package com.zalvara.api.bean;

import java.util.List;

public class NewOrderDetailBean extends BaseBean {
    /**
     * agreeAt, cancelAt, confirmAt, createAt, loadedAt, startAt and unloadAt are independent
     * longs; this class does not enforce any order between them.
     */
    private long agreeAt;
    /**
     * amount, fee and otherFee are stored as doubles, so decimal amounts are approximations; for
     * example, 0.1 + 0.2 evaluates to 0.30000000000000004.
     */
    private double amount;
    private long cancelAt;
    private long confirmAt;
    private String contact;
    /**
     * contract, driversLicense and idCard are lists of strings that the getters return by
     * reference, so edits made through a getter change this bean.
     */
    private List<String> contract;
    private long createAt;
    private String destination;
    private String driverName;
    private String driverPhone;
    private List<String> driversLicense;
    private double fee;
    private String id;
    private List<String> idCard;
    private long loadedAt;
    /**
     * Typed with the inner class NewMachine, so an instance can only be built together with an
     * enclosing NewOrderDetailBean.
     */
    private NewMachine machine;
    private String no;
    private String origin;
    /**
     * Reached through getOtherFeee and setOtherFeee. Anything that looks up accessors by property
     * name must use the spelling otherFeee, while field-based access uses otherFee.
     */
    private double otherFee;
    private String phone;
    private String remark;
    private long startAt;
    private int status;
    private long unloadAt;

    public long getAgreeAt() {
        return agreeAt;
    }

    public double getAmount() {
        return amount;
    }

    public long getCancelAt() {
        return cancelAt;
    }

    public long getConfirmAt() {
        return confirmAt;
    }

    public String getContact() {
        return contact;
    }

    public List<String> getContract() {
        return contract;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getDestination() {
        return destination;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public List<String> getDriversLicense() {
        return driversLicense;
    }

    public double getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public List<String> getIdCard() {
        return idCard;
    }

    public long getLoadedAt() {
        return loadedAt;
    }

    /**
     * Returns the nested machine record, or null when none was set.
     */
    public NewMachine getMachine() {
        return machine;
    }

    public String getNo() {
        return no;
    }

    public String getOrigin() {
        return origin;
    }

    public double getOtherFeee() {
        return otherFee;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public long getStartAt() {
        return startAt;
    }

    public int getStatus() {
        return status;
    }

    public long getUnloadAt() {
        return unloadAt;
    }

    public void setAgreeAt(long agreeAt) {
        this.agreeAt = agreeAt;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCancelAt(long cancelAt) {
        this.cancelAt = cancelAt;
    }

    public void setConfirmAt(long confirmAt) {
        this.confirmAt = confirmAt;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContract(List<String> contract) {
        this.contract = contract;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriversLicense(List<String> driversLicense) {
        this.driversLicense = driversLicense;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(List<String> idCard) {
        this.idCard = idCard;
    }

    public void setLoadedAt(long loadedAt) {
        this.loadedAt = loadedAt;
    }

    public void setMachine(NewMachine machine) {
        this.machine = machine;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOtherFeee(double otherFee) {
        this.otherFee = otherFee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnloadAt(long unloadAt) {
        this.unloadAt = unloadAt;
    }

    /**
     * A non-static inner class: each instance holds a hidden reference to an enclosing
     * NewOrderDetailBean, so code outside must create it as outer.new NewMachine(). Its five
     * strings pass through the accessors unchanged.
     */
    public class NewMachine {
        private String address;
        private String icon;
        private String mid;
        private String name;
        private String plate;

        public String getAddress() {
            return address;
        }

        public String getIcon() {
            return icon;
        }

        public String getMid() {
            return mid;
        }

        public String getName() {
            return name;
        }

        public String getPlate() {
            return plate;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }
    }
}
