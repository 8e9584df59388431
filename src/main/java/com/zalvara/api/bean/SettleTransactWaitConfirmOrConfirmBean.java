/*
 * Holds one settlement bill with its status, tax-inclusive total, creation time and voucher
 * string, together with its rent lines and a list of other-charge summaries, and lets it travel in
 * an Android Parcel. writeToParcel and the Parcel constructor walk the same order: id, no,
 * includeTaxTotalFee, status, statusName, voucher, createAt, then otherBilling and rentList. Boxed
 * numbers are preceded by a presence byte, and the two lists are written as typed lists whose
 * elements are rebuilt through their own CREATOR fields.
 */
package com.zalvara.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettleTransactWaitConfirmOrConfirmBean implements Parcelable {
    /**
     * 结算单id
     */
    private String id;
    /**
     * 结算单编号
     */
    private String no;
    /**
     * 结算单状态（0 待确认 1 回款中 2 已回款 3 待确认争议）
     */
    private Integer status;
    /**
     * 结算单状态名称
     */
    private String statusName;
    /**
     * 订单合计金额
     */
    private Double includeTaxTotalFee;
    /**
     * 结算单创建时间（生成结算单时间或者重新生成结算单的时间）
     */
    private Long createAt;
    /**
     * 回款凭证(可能多个,url_1,url_2,url_3)
     */
    private String voucher;
    /**
     * 结算可见费用列表
     */
    private List<SettleRentList> rentList;
    /**
     * 总计费用表
     */
    private List<SettleOtherList> otherBilling;

    /**
     * The only declared constructor. includeTaxTotalFee is read before status, unlike the
     * declaration order, and every read must mirror writeToParcel exactly.
     */
    protected SettleTransactWaitConfirmOrConfirmBean(Parcel in) {
        id = in.readString();
        no = in.readString();
        if (in.readByte() == 0) {
            includeTaxTotalFee = null;
        } else {
            includeTaxTotalFee = in.readDouble();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        statusName = in.readString();
        voucher = in.readString();
        // createAt is a Long, so a missing time stays null instead of becoming 0. The flag byte
        // decides whether readLong runs.
        if (in.readByte() == 0) {
            createAt = null;
        } else {
            createAt = in.readLong();
        }
        // otherBilling must be read before rentList because it was written first. Each call builds
        // a new ArrayList, or returns null when a null list was written.
        otherBilling = in.createTypedArrayList(SettleOtherList.CREATOR);
        rentList = in.createTypedArrayList(SettleRentList.CREATOR);
    }

    public Long getCreateAt() {
        return createAt;
    }

    public String getId() {
        return id;
    }

    public Double getIncludeTaxTotalFee() {
        return includeTaxTotalFee;
    }

    public String getNo() {
        return no;
    }

    /**
     * Returns the stored list itself without copying it, so edits through it change this bean and
     * what writeToParcel later sends.
     */
    public List<SettleOtherList> getOtherBilling() {
        return otherBilling;
    }

    public List<SettleRentList> getRentList() {
        return rentList;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Returned as one raw string even when it holds several URLs, and splitting it is left to
     * callers.
     */
    public String getVoucher() {
        return voucher;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncludeTaxTotalFee(Double includeTaxTotalFee) {
        this.includeTaxTotalFee = includeTaxTotalFee;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOtherBilling(List<SettleOtherList> otherBilling) {
        this.otherBilling = otherBilling;
    }

    public void setRentList(List<SettleRentList> rentList) {
        this.rentList = rentList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public static final Creator<SettleTransactWaitConfirmOrConfirmBean> CREATOR = new Creator<SettleTransactWaitConfirmOrConfirmBean>() {
        @Override
        public SettleTransactWaitConfirmOrConfirmBean createFromParcel(Parcel in) {
            return new SettleTransactWaitConfirmOrConfirmBean(in);
        }

        @Override
        public SettleTransactWaitConfirmOrConfirmBean[] newArray(int size) {
            return new SettleTransactWaitConfirmOrConfirmBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(no);
        // A null total writes only byte 0; a value such as 880.0 writes byte 1 then the double.
        if (includeTaxTotalFee == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(includeTaxTotalFee);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(statusName);
        dest.writeString(voucher);
        if (createAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createAt);
        }
        // Each typed list is written as its length followed by each element's own writeToParcel
        // output. otherBilling has to be written before rentList to match the constructor.
        dest.writeTypedList(otherBilling);
        dest.writeTypedList(rentList);
    }
}
