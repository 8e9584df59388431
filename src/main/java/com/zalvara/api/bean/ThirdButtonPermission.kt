/*
 * Holds seven Int permission values for buttons and passes them between Android components as a
 * Parcelable. The Parcel carries no field names, so writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.zalvara.api.bean

import android.os.Parcel
import android.os.Parcelable

data class ThirdButtonPermission(
	/**
	 * 上下班签到
	 */
	var signIn: Int,
	/**
	 * 添加接车单（添加接车单）
	 */
	var addAllotOrder: Int,
	/**
	 * 修改接车单
	 */
	var updateTransportSingle: Int,
	/**
	 * 取消接车单（取消接车单）
	 */
	var cancelTransportSingle: Int,
	/**
	 * 继续装车按钮
	 */
	var continueCarLoading: Int,
	/**
	 * 开始装车按钮
	 */
	var startCarLoading: Int,
	/**
	 * 标记发票
	 */
	var markedInvoice: Int
): Parcelable {
	/**
	 * The no-argument form sets every value to 0.
	 */
	constructor (): this(0,0,0,0,0,0,0)
	/**
	 * Reads the ints in the order writeToParcel wrote them, and the argument positions map each
	 * one to its field.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(signIn)
		parcel.writeInt(addAllotOrder)
		parcel.writeInt(updateTransportSingle)
		parcel.writeInt(cancelTransportSingle)
		parcel.writeInt(continueCarLoading)
		parcel.writeInt(startCarLoading)
		parcel.writeInt(markedInvoice)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion object is named CREATOR because Android looks up a static field with that name
	 * to rebuild instances.
	 */
	companion object CREATOR : Parcelable.Creator<ThirdButtonPermission> {
		override fun createFromParcel(parcel: Parcel): ThirdButtonPermission {
			return ThirdButtonPermission(parcel)
		}

		override fun newArray(size: Int): Array<ThirdButtonPermission?> {
			return arrayOfNulls(size)
		}
	}
}
