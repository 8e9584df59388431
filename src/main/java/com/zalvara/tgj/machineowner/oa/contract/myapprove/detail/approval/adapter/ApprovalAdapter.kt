/*
 * Binds each step of a contract's approval flow to a row with avatar, name, role label, status,
 * time, remark and a nested attachment list. setItems swaps in a new list and redraws all rows.
 * onBindViewHolder derives each row's look from checkResult, workFlow and approvalOperationType,
 * and gives the last row extra spacing and no connector line. Because rows are recycled, every
 * view whose text or visibility varies is set again on each bind.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.approval.adapter

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.ApprovalPrecessBean
import com.zalvara.common.util.DensityUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.ApprovalProcessItemBinding
import com.zalvara.tgj.common.utils.ImageLoader
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.contractcontent.annex.AnnexAdapter

/**
 * 合同申批流程
 */
class ApprovalAdapter(private val context: Context) : RecyclerView.Adapter<ApprovalAdapter.ApprovalViewHolder>() {

    /**
     * Null until setItems first receives a non-null list; getItemCount then reports zero rows.
     */
    private var items: ArrayList<ApprovalPrecessBean>? = null

    class ApprovalViewHolder(val binding: ApprovalProcessItemBinding) : RecyclerView.ViewHolder(binding.root)

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ApprovalViewHolder, position: Int) {
        val item = items?.get(position)
        ImageLoader.loadAvatar(context, item?.avatar, holder.binding.staffAvatar)
        holder.binding.nameText.text = item?.workFlowUidName
        /**
         * Status views are made visible first, since a recycled row may have had them hidden by
         * the last else branch.
         */
        holder.binding.approvalStatusImage.visibility = View.VISIBLE
        holder.binding.statusNameText.visibility = View.VISIBLE
        /**
         * Results are matched as exact strings: "通过" sets the passed icon and text, "拒绝" the
         * rejected ones, and both show the time.
         */
        if (item?.checkResult == "通过") {
            holder.binding.approvalStatusImage.setImageResource(R.mipmap.icon_contract_passed)
            holder.binding.statusNameText.text = "已通过"
            holder.binding.statusNameText.setTextColor(context.getColor(R.color.FF41C0A4))
            holder.binding.operationTimeText.visibility = View.VISIBLE
        } else if (item?.checkResult == "拒绝") {
            holder.binding.approvalStatusImage.setImageResource(R.mipmap.icon_approval_reject)
            holder.binding.statusNameText.text = "已拒绝"
            holder.binding.statusNameText.setTextColor(context.getColor(R.color.FFF3B30))
            holder.binding.operationTimeText.visibility = View.VISIBLE
        } else {
            // A step counts as in progress only with no result and workFlow "1"; e.g. a null
            // checkResult with workFlow "0" hides status and time altogether.
            if (TextUtils.isEmpty(item?.checkResult) && item?.workFlow == "1") {
                holder.binding.approvalStatusImage.setImageResource(R.mipmap.icon_under_approval)
                holder.binding.statusNameText.text = "审批中"
                holder.binding.statusNameText.setTextColor(context.getColor(R.color.F529EFF))
                holder.binding.operationTimeText.visibility = View.GONE
            } else {
                holder.binding.approvalStatusImage.visibility = View.GONE
                holder.binding.statusNameText.visibility = View.GONE
                holder.binding.operationTimeText.visibility = View.GONE
            }
        }

        /**
         * Type 3 marks the applicant and forces the time visible, overriding any hiding above; an
         * unknown type keeps whatever label the recycled row last showed.
         */
        when (item?.approvalOperationType) {
            3 -> {
                holder.binding.processNameText.text = "申请人"
                holder.binding.operationTimeText.visibility = View.VISIBLE
            }
            1 -> {
                holder.binding.processNameText.text = "审批人"
            }
            2 -> {
                holder.binding.processNameText.text = "抄送人"
            }
            else -> {
            }
        }

        /**
         * A null checkTime clears the text so a recycled row shows no stale time.
         */
        holder.binding.operationTimeText.text = item?.checkTime ?: ""


        //附件
        if (item?.attachmentList?.isNotEmpty() == true) {
            holder.binding.annexList.visibility = View.VISIBLE
            holder.binding.annexList.layoutManager = LinearLayoutManager(context)
            holder.binding.annexList.adapter = AnnexAdapter(context, item.attachmentList)
        } else {
            holder.binding.annexList.visibility = View.GONE
        }

        /**
         * A null or empty remark hides the opinion line.
         */
        if (!TextUtils.isEmpty(item?.checkRemark)) {
            holder.binding.opinionText.text = item?.checkRemark
            holder.binding.opinionText.visibility = View.VISIBLE
        } else {
            holder.binding.opinionText.visibility = View.GONE
        }

        /**
         * The last row, e.g. position 4 of 5 items, gets an 8 dp bottom margin and no connector
         * line; 16 dp bottom padding is added only when it has neither remark nor attachments.
         */
        if (items != null && position == items!!.size - 1) {
            val lp = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = DensityUtils.dpToPx(context.resources, 8f)
            holder.binding.root.layoutParams = lp

            holder.binding.lineView.visibility = View.GONE

            if (holder.binding.opinionText.visibility == View.GONE && holder.binding.annexList.visibility == View.GONE) {
                holder.binding.root.setPadding(0, 0, 0, DensityUtils.dpToPx(context.resources, 16f))
            } else {
                holder.binding.root.setPadding(0, 0, 0, 0)
            }

        } else {
            // Other rows restore the line and a zero margin, undoing last-row settings a recycled
            // holder may carry.
            holder.binding.lineView.visibility = View.VISIBLE
            val params = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = DensityUtils.dpToPx(context.resources, 0f)
            holder.binding.root.layoutParams = params
            holder.binding.root.setPadding(0, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApprovalViewHolder {
        val viewBinding = ApprovalProcessItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ApprovalViewHolder(viewBinding)
    }

    /**
     * A null list is ignored and the previous items stay shown; otherwise the list is kept by
     * reference and all rows are rebound.
     */
    fun setItems(list: ArrayList<ApprovalPrecessBean>?) {
        if (list != null) {
            this.items = list
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
