/*
 * Carries the details of a successfully recognized invoice code and lets Android pass it between
 * components as a Parcel. The secondary constructor reads the fields in exactly the order
 * writeToParcel writes them, and the CREATOR companion rebuilds instances through that
 * constructor.
 */
package com.zalvara.api.bean

import android.os.Parcel
import android.os.Parcelable

// 识别二维码信息成功
data class RecognitionCodeSuccessBean(
    var id: String?,                //发票id
    var invoiceType: String?,       //发票类型
    var issueDate: String?,         //开票日期
    var buyerName: String?,         //收票方名称
    var sellerName: String?,        //销票方名称
    var taxInclusiveTotalAmount: Double,//价税合计
    var urlAddress: String?,        //地址
    var isSelect: Boolean?,          //是否选择
    var invoiceStatus: Int,          //发票状态
    var invoiceRemark: String?,      //具体描述
) : BaseBean(), Parcelable {
    /**
     * Reads must follow the write order field for field; reordering either side shifts every later
     * value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(invoiceType)
        parcel.writeString(issueDate)
        parcel.writeString(buyerName)
        parcel.writeString(sellerName)
        parcel.writeDouble(taxInclusiveTotalAmount)
        parcel.writeString(urlAddress)
        // writeValue is used so that a null isSelect survives the round trip, which a plain
        // boolean write could not represent.
        parcel.writeValue(isSelect)
        parcel.writeInt(invoiceStatus)
        parcel.writeString(invoiceRemark)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecognitionCodeSuccessBean> {
        override fun createFromParcel(parcel: Parcel): RecognitionCodeSuccessBean {
            return RecognitionCodeSuccessBean(parcel)
        }

        override fun newArray(size: Int): Array<RecognitionCodeSuccessBean?> {
            return arrayOfNulls(size)
        }
    }
}
