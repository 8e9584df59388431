/*
 * Holds one rent line of a settlement for a machine group, with quantity, price, overtime,
 * deduction and total figures, and lets it travel in an Android Parcel. Apart from the Strings,
 * every field is a boxed type and can be null. writeToParcel marks each boxed field with a
 * presence byte (0 for null, 1 for present) before its value, and the Parcel constructor reads
 * that byte to decide whether a value follows. Writer and reader walk one shared order that mixes
 * Strings and boxed numbers, so both must always change together.
 */
package com.zalvara.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 费用总表
 */
public class SettleRentList implements Parcelable {
    /**
     * id
     */
    private String id;
    /**
     * 结算单id
     */
    private String mainSettleBillingId;
    /**
     * 订单编号
     */
    private String childOrderId;
    /**
     * 主订单编号
     */
    private String mainOrderId;
    /**
     * 机组编号
     */
    private Integer no;
    /**
     * 租金周期
     */
    private String cycle;
    /**
     * 状态（0 待确认 1 待审核 2 财务退回 3 已生效）
     */
    private Integer status;
    /**
     * 单价
     */
    private Double price;
    /**
     * 机器品名一级分类
     */
    private String firstTypeName;
    /**
     * 机器品名二级分类
     */
    private String secondTypeName;
    /**
     * 机组编号
     */
    private String machineNo;
    /**
     * 型号
     */
    private String typeModel;
    /**
     * 结算方式（正算、反算、批量）
     */
    private String leaseWayName;
    /**
     * 数量（台数）
     */
    private Double number;
    /**
     * 租赁天数/台班量
     */
    private Double count;
    /**
     * 超产量
     */
    private Float overtimeNum;
    /**
     * 超产单价
     */
    private Double overtimePrice;
    /**
     * 超产金额
     */
    private Double overtimeAmount;
    /**
     * 扣款
     */
    private Double deduct;
    /**
     * 扣款原因
     */
    private String deductReason;
    /**
     * 总金额
     */
    private Double total;
    /**
     * 凭证url
     */
    private String voucher;

    /**
     * The only declared constructor, used by CREATOR, so no no-argument constructor exists. The
     * reads follow the order id, mainSettleBillingId, childOrderId, mainOrderId, no, cycle,
     * status, price, the four names and leaseWayName, then number, count, overtimeNum,
     * overtimePrice, overtimeAmount, deduct, deductReason, total and voucher.
     */
    protected SettleRentList(Parcel in) {
        id = in.readString();
        mainSettleBillingId = in.readString();
        childOrderId = in.readString();
        mainOrderId = in.readString();
        // no is an Integer, so byte 0 restores null and anything else means a readInt follows. For
        // no = 7 the stream holds byte 1 then int 7.
        if (in.readByte() == 0) {
            no = null;
        } else {
            no = in.readInt();
        }
        cycle = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readDouble();
        }
        firstTypeName = in.readString();
        secondTypeName = in.readString();
        machineNo = in.readString();
        typeModel = in.readString();
        leaseWayName = in.readString();
        if (in.readByte() == 0) {
            number = null;
        } else {
            number = in.readDouble();
        }
        if (in.readByte() == 0) {
            count = null;
        } else {
            count = in.readDouble();
        }
        // overtimeNum is the only Float, so it is read with readFloat to match writeFloat. A width
        // mismatch here would shift every later field.
        if (in.readByte() == 0) {
            overtimeNum = null;
        } else {
            overtimeNum = in.readFloat();
        }
        if (in.readByte() == 0) {
            overtimePrice = null;
        } else {
            overtimePrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            overtimeAmount = null;
        } else {
            overtimeAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            deduct = null;
        } else {
            deduct = in.readDouble();
        }
        deductReason = in.readString();
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readDouble();
        }
        voucher = in.readString();
    }

    public String getChildOrderId() {
        return childOrderId;
    }

    /**
     * count and number are Doubles, so fractional amounts such as 2.5 days survive, and either may
     * be null.
     */
    public Double getCount() {
        return count;
    }

    public String getCycle() {
        return cycle;
    }

    public Double getDeduct() {
        return deduct;
    }

    public String getDeductReason() {
        return deductReason;
    }

    public String getFirstTypeName() {
        return firstTypeName;
    }

    public String getId() {
        return id;
    }

    public String getLeaseWayName() {
        return leaseWayName;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public String getMainSettleBillingId() {
        return mainSettleBillingId;
    }

    /**
     * Every numeric getter returns a boxed value that may be null, so check it before unboxing.
     */
    public Integer getNo() {
        return no;
    }

    public Double getNumber() {
        return number;
    }

    public Double getOvertimeAmount() {
        return overtimeAmount;
    }

    public Float getOvertimeNum() {
        return overtimeNum;
    }

    public Double getOvertimePrice() {
        return overtimePrice;
    }

    public Double getPrice() {
        return price;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    /**
     * May be null when no status was set, which is distinct from 0.
     */
    public Integer getStatus() {
        return status;
    }

    public Double getTotal() {
        return total;
    }

    public String getTypeModel() {
        return typeModel;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setChildOrderId(String childOrderId) {
        this.childOrderId = childOrderId;
    }

    public void setCount(Double count) {
        this.count = count;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setDeduct(Double deduct) {
        this.deduct = deduct;
    }

    public void setDeductReason(String deductReason) {
        this.deductReason = deductReason;
    }

    public void setFirstTypeName(String firstTypeName) {
        this.firstTypeName = firstTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeaseWayName(String leaseWayName) {
        this.leaseWayName = leaseWayName;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setMainSettleBillingId(String mainSettleBillingId) {
        this.mainSettleBillingId = mainSettleBillingId;
    }

    /**
     * Overload for int arguments. An Integer argument, including null, resolves to setNo(Integer)
     * below, because Java prefers the match that needs no unboxing.
     */
    public void setNo(int no) {
        this.no = no;
    }

    public void setNumber(Double number) {
        this.number = number;
    }

    public void setOvertimeAmount(Double overtimeAmount) {
        this.overtimeAmount = overtimeAmount;
    }

    public void setOvertimeNum(Float overtimeNum) {
        this.overtimeNum = overtimeNum;
    }

    public void setOvertimePrice(Double overtimePrice) {
        this.overtimePrice = overtimePrice;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setTypeModel(String typeModel) {
        this.typeModel = typeModel;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    /**
     * Android looks up this static field to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SettleRentList> CREATOR = new Parcelable.Creator<SettleRentList>() {
        @Override
        public SettleRentList createFromParcel(Parcel in) {
            return new SettleRentList(in);
        }

        @Override
        public SettleRentList[] newArray(int size) {
            return new SettleRentList[size];
        }
    };

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(mainSettleBillingId);
        dest.writeString(childOrderId);
        dest.writeString(mainOrderId);
        // A null no writes the single byte 0 and no int, and the constructor restores it as null.
        if (no == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(no);
        }
        dest.writeString(cycle);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(price);
        }
        dest.writeString(firstTypeName);
        dest.writeString(secondTypeName);
        dest.writeString(machineNo);
        dest.writeString(typeModel);
        dest.writeString(leaseWayName);
        if (number == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(number);
        }
        if (count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(count);
        }
        // Written with writeFloat to match the constructor's readFloat.
        if (overtimeNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(overtimeNum);
        }
        if (overtimePrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(overtimePrice);
        }
        if (overtimeAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(overtimeAmount);
        }
        if (deduct == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(deduct);
        }
        dest.writeString(deductReason);
        // total is written after deductReason, keeping its place second to last before voucher.
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(total);
        }
        dest.writeString(voucher);
    }

    /**
     * Integer overload of setNo. It accepts null, which writeToParcel encodes as the single byte
     * 0.
     */
    public void setNo(Integer no) {
        this.no = no;
    }
}
