/*
 * Opens one shared selection popup anchored to a view and keeps a filter TextView's text, colour
 * and arrow icon in step with the pick. The object holds the single open PopupWindow, so calling
 * showPopup while it is showing only closes it, and dismissPopup closes it and forgets it.
 * addFirstLineItem prepares a list with a leading default entry. showPopup marks the current id,
 * styles the label as open, and on selection writes back either the chosen name or the default
 * tip, then reports the id through SelectCallback.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.zalvara.api.bean.PopupSelectInfoBean
import com.zalvara.tgj.R
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils

object SelectPopupHelper {
    /**
     * Shared by every caller because the helper is a singleton; showPopup replaces it each time a
     * new popup opens.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * 关闭popup
     * */
    fun dismissPopup() {
        popupWindow?.dismiss()
        // Clearing the reference means the next showPopup finds no showing popup and opens a fresh
        // one.
        popupWindow = null
    }

    /**
     * 为list添加第一行
     * */
    fun addFirstLineItem(
        firstLineText:String,
        dataList:ArrayList<PopupSelectInfoBean>
    ):ArrayList<PopupSelectInfoBean>{
        // Changes the caller's list in place and returns it, so calling this twice inserts two
        // leading items.
        val firstItem = PopupSelectInfoBean()
        firstItem.name = firstLineText
        firstItem.id = ""
        dataList.add(0, firstItem)
        return dataList
    }

    /**
     * 分类popup
     * */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showPopup(
        context: Context,
        popupWindow: PopupWindow?,
        hereId:String?/*当前已选定id*/,
        dataList: ArrayList<PopupSelectInfoBean>/*之前保存的数据*/,
        tvOperationName: TextView/*展示查询结果的控件*/,
        defaultTip:String/*查询未输入时的默认显示文本*/,
        hereText:String?/*当前的查询条件*/,
        singleSelect:Boolean/*true 只可以选择一条*/,
        offsetY:Int,/*距离锚定view的偏移量*/
        anchorView: View,/*锚定view*/
        listener: SelectCallback/*选定时的回调*/){

        // This only sets state to true and never clears it, so marks left from earlier calls
        // remain. Every item whose id equals hereId is marked, even on a call that only closes the
        // popup.
        if (!TextUtils.isEmpty(hereId)){
            for (index in 0..dataList.size - 1){
                if (hereId == dataList[index].id) dataList[index].isState = true
            }
        }
        //如果popup已经打开，之前的操作会收回popup，这里预先关闭popup
        if(this.popupWindow?.isShowing == true) {
            this.popupWindow!!.dismiss()
            // Returning here makes a repeat call act as a toggle. The reference is kept, and since
            // that popup is no longer showing, the next call opens a new one.
            return
        }
        // While the popup is displayed, the label gets the open style with an up arrow; the
        // selection callback switches it back to a down arrow.
        tvOperationName.setTextColor(context.resources.getColor(R.color.black_3))
        tvOperationName.setBackgroundResource(R.drawable.bg_select_address)
        val drawable =
            context.resources.getDrawable(R.drawable.icon_up_12)
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(
            0, 0, drawable.minimumWidth, drawable
                .minimumHeight
        )
        // setCompoundDrawables draws with the drawable's current bounds, which stay empty until
        // setBounds gives them its minimum size.
        tvOperationName.setCompoundDrawables(
            null, null,
            drawable, null
        )



        // PopupUtils builds and shows the popup over dataList; the lambda runs on selection and
        // receives the resulting item list.
        this.popupWindow = PopupUtils.getInstance()
            .showStatePopup(
                context, anchorView,
                offsetY, singleSelect, dataList
            ) { selectList ->
                var typeName = ""
                // Stays null unless a returned item has its state set, so the listener gets null
                // for an empty or unmarked selection.
                var selectId : String? = null
                // When nothing is returned, the default tip, grey styling and down arrow are
                // restored.
                if (selectList == null || selectList.isEmpty()) {
                    tvOperationName.text =
                        defaultTip
                    tvOperationName.setTextColor(
                        context
                            .resources.getColor(R.color.black_3)
                    )
                    tvOperationName
                        .setBackgroundResource(R.drawable.bg_select_address)
                    val drawableDow =
                        context
                            .resources
                            .getDrawable(
                                R.drawable.icon_down_12
                            )
                    // 这一步必须要做,否则不会显示.
                    drawableDow.setBounds(
                        0, 0, drawableDow
                            .minimumWidth,
                        drawableDow
                            .minimumHeight
                    )
                    tvOperationName
                        .setCompoundDrawables(
                            null, null,
                            drawableDow, null
                        )
                } else {
                    // The last marked item wins: with A and B both marked, typeName and selectId
                    // come from B.
                    for (i in selectList.indices) {
                        if (selectList[i].isState) {
                            typeName =
                                selectList[i].name
                            selectId = selectList[i].id
                        }
                    }
                    // The highlighted yellow style applies only when a real name was chosen. A
                    // name equal to defaultTip, such as an entry added by addFirstLineItem with
                    // that text, is shown in the default style.
                    if (!TextUtils.isEmpty(typeName)
                        && defaultTip != typeName
                    ) {
                        tvOperationName.setTextColor(context.resources.getColor(R.color.FFFFAE05))
                        tvOperationName.setBackgroundResource(R.drawable.bg_selected_address)
                        val drawableDow =
                            context
                                .resources
                                .getDrawable(
                                    R.drawable.icon_down_yellow_12
                                )
                        // 这一步必须要做,否则不会显示.
                        drawableDow.setBounds(
                            0, 0, drawableDow
                                .minimumWidth,
                            drawableDow
                                .minimumHeight
                        )
                        tvOperationName
                            .setCompoundDrawables(
                                null, null,
                                drawableDow, null
                            )
                    } else {
                        // When no item is marked, typeName is empty and the label falls back to
                        // defaultTip. selectId keeps any id picked up above, and it is null when
                        // nothing was marked.
                        typeName = defaultTip
                        tvOperationName.setTextColor(
                            context
                                .resources.getColor(R.color.black_3)
                        )
                        tvOperationName
                            .setBackgroundResource(R.drawable.bg_select_address)
                        val drawableDow =
                            context
                                .resources
                                .getDrawable(
                                    R.drawable.icon_down_12
                                )
                        // 这一步必须要做,否则不会显示.
                        drawableDow.setBounds(
                            0, 0, drawableDow
                                .minimumWidth,
                            drawableDow
                                .minimumHeight
                        )
                        tvOperationName
                            .setCompoundDrawables(
                                null, null,
                                drawableDow, null
                            )
                    }
                    tvOperationName.text =
                        typeName
                }
                // Called for every selection result, including the empty one, with null when no
                // marked item was found.
                listener.callback(selectId)
            }

    }

    /**
     * Receives the id chosen in showPopup, or null when no marked item was selected.
     */
    interface SelectCallback{
        fun callback(selectedId:String?/*选定条目的id*/)
    }
}
