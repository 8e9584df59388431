/*
 * Holds one settlement summary of non-rent charges for a machine group and lets it travel in an
 * Android Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence, so the two must always change
 * together. Strings and ints are written directly. Each nullable Double cost is written as a
 * presence byte, 0 for null and 1 for a value, followed by the double only when it is present, so
 * null stays distinct from 0.0 after a round trip.
 */
package com.zalvara.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SettleOtherList implements Parcelable {
    /**
     * id
     */
    private String childOrderId;
    /**
     * 结算单ID
     */
    private String mainSettleBillingId;
    /**
     * 订单编号
     */
    private String mainOrderId;
    /**
     * 机组编号
     */
    private int no;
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
     * 费用周期
     */
    private String cycle;
    /**
     * 其他费用
     */
    private Double otherCost;
    /**
     * 进退场费用
     */
    private Double inOutCost;
    /**
     * 特殊作业费用
     */
    private Double specialWorkCost;
    /**
     * 安拆展费用
     */
    private Double installCost;
    /**
     * 房板费用
     */
    private Double roomBoardCost;
    /**
     * 能源费用
     */
    private Double energyCost;
    /**
     * 合计
     */
    private Double total;
    /**
     * 凭证url
     */
    private String voucher;
    /**
     * 状态
     */
    private int status;

    /**
     * The only declared constructor, so Java supplies no no-argument one. It reads fields in
     * exactly the order writeToParcel wrote them, and the cost block uses its own order
     * (inOutCost, installCost, energyCost, specialWorkCost, roomBoardCost, otherCost, total), not
     * the declaration order. Reading any value out of turn shifts every later read.
     */
    protected SettleOtherList(Parcel in) {
        childOrderId = in.readString();
        mainSettleBillingId = in.readString();
        mainOrderId = in.readString();
        no = in.readInt();
        firstTypeName = in.readString();
        secondTypeName = in.readString();
        machineNo = in.readString();
        typeModel = in.readString();
        cycle = in.readString();
        // A flag byte of 0 means the writer saw null and wrote no double, so nothing more is
        // consumed for this field. For example, inOutCost 12.5 arrives as byte 1 then 12.5, while
        // null arrives as byte 0 alone.
        if (in.readByte() == 0) {
            inOutCost = null;
        } else {
            inOutCost = in.readDouble();
        }
        if (in.readByte() == 0) {
            installCost = null;
        } else {
            installCost = in.readDouble();
        }
        if (in.readByte() == 0) {
            energyCost = null;
        } else {
            energyCost = in.readDouble();
        }
        if (in.readByte() == 0) {
            specialWorkCost = null;
        } else {
            specialWorkCost = in.readDouble();
        }
        if (in.readByte() == 0) {
            roomBoardCost = null;
        } else {
            roomBoardCost = in.readDouble();
        }
        if (in.readByte() == 0) {
            otherCost = null;
        } else {
            otherCost = in.readDouble();
        }
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readDouble();
        }
        // voucher and status end the record, matching the last two writes.
        voucher = in.readString();
        status = in.readInt();
    }

    public String getChildOrderId() {
        return childOrderId;
    }

    public String getCycle() {
        return cycle;
    }

    /**
     * The cost getters return Double and give null when no value was set or parcelled. Unboxing
     * such a result into a double throws NullPointerException.
     */
    public Double getEnergyCost() {
        return energyCost;
    }

    public String getFirstTypeName() {
        return firstTypeName;
    }

    public Double getInOutCost() {
        return inOutCost;
    }

    public Double getInstallCost() {
        return installCost;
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
     * no and status are primitives, so an unset value reads as 0, never null.
     */
    public int getNo() {
        return no;
    }

    public Double getOtherCost() {
        return otherCost;
    }

    public Double getRoomBoardCost() {
        return roomBoardCost;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public Double getSpecialWorkCost() {
        return specialWorkCost;
    }

    public int getStatus() {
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

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setEnergyCost(Double energyCost) {
        this.energyCost = energyCost;
    }

    public void setFirstTypeName(String firstTypeName) {
        this.firstTypeName = firstTypeName;
    }

    public void setInOutCost(Double inOutCost) {
        this.inOutCost = inOutCost;
    }

    public void setInstallCost(Double installCost) {
        this.installCost = installCost;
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

    public void setNo(int no) {
        this.no = no;
    }

    public void setOtherCost(Double otherCost) {
        this.otherCost = otherCost;
    }

    public void setRoomBoardCost(Double roomBoardCost) {
        this.roomBoardCost = roomBoardCost;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }

    public void setSpecialWorkCost(Double specialWorkCost) {
        this.specialWorkCost = specialWorkCost;
    }

    public void setStatus(int status) {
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
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SettleOtherList> CREATOR = new Parcelable.Creator<SettleOtherList>() {
        @Override
        public SettleOtherList createFromParcel(Parcel in) {
            return new SettleOtherList(in);
        }

        @Override
        public SettleOtherList[] newArray(int size) {
            return new SettleOtherList[size];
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
        dest.writeString(childOrderId);
        dest.writeString(mainSettleBillingId);
        dest.writeString(mainOrderId);
        dest.writeInt(no);
        dest.writeString(firstTypeName);
        dest.writeString(secondTypeName);
        dest.writeString(machineNo);
        dest.writeString(typeModel);
        dest.writeString(cycle);
        // Each nullable cost writes its presence byte before its value, and these blocks must stay
        // in the same order as the constructor's reads.
        if (inOutCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(inOutCost);
        }
        if (installCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(installCost);
        }
        if (energyCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(energyCost);
        }
        if (specialWorkCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(specialWorkCost);
        }
        if (roomBoardCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(roomBoardCost);
        }
        if (otherCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(otherCost);
        }
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(total);
        }
        dest.writeString(voucher);
        dest.writeInt(status);
    }
}
