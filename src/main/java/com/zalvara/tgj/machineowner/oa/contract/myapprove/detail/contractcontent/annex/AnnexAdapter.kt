/*
 * Lists contract attachments by name and opens the one tapped. Names ending in .doc or .docx (any
 * case) open in OfficePreViewActivity, and every other file goes to FilePreviewHelper. Rows are
 * read straight from the annexes list, so a null list shows no rows.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.contractcontent.annex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.ContractAnnexBean
import com.zalvara.tgj.binding.ContractAnnexItemBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.common.utils.FilePreviewHelper
import com.zalvara.tgj.customer.office.OfficePreViewActivity

class AnnexAdapter(val context: Context, val annexes: ArrayList<ContractAnnexBean>?) : RecyclerView.Adapter<AnnexAdapter.AnnexViewHolder>() {

    /**
     * The name is lowercased before the check, so "Report.DOCX" takes the Office branch while
     * "scan.pdf" takes the else branch. A missing URL is passed as an empty string.
     */
    private fun openAnnex(position: Int) {
        if (annexes?.get(position)?.attachmentName?.lowercase()?.endsWith(".doc") == true || annexes?.get(position)?.attachmentName?.lowercase()?.endsWith(".docx") == true) {
            OfficePreViewActivity.start(context, annexes?.get(position)?.attachmentName ?: "", annexes?.get(position)?.attachmentUrl ?: "")

        } else { // 不是office文档的文件,直接执行打开操作
            // The cast means this branch needs the adapter to be built with a BaseMvpActivity as
            // its context.
            FilePreviewHelper.previewFileWithTitle(annexes?.get(position)?.attachmentUrl ?: "", context as BaseMvpActivity<*>,
                    annexes?.get(position)?.attachmentName ?: "")
        }
    }

    override fun onBindViewHolder(holder: AnnexViewHolder, position: Int) {
        // A null entry or a null name shows "--" in the row.
        holder.binding.contractAnnexName.text = annexes?.get(position)?.attachmentName ?: "--"
        holder.binding.root.setOnClickListener {
            openAnnex(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnexViewHolder {
        val binding = ContractAnnexItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return AnnexViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return annexes?.size ?: 0
    }

    class AnnexViewHolder(val binding: ContractAnnexItemBinding) : RecyclerView.ViewHolder(binding.root)
}
