/*
 * Screen that shows one contract's details. onCreate reads the contract id from the arguments, the
 * resume hook asks the presenter to load it, and the presenter calls showContractContent, which
 * writes every field into the view binding. Each text falls back to "--" when its value is null.
 * The money-type label is styled from a fixed set of three string resources, and the attachment
 * section appears only when attachments exist.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.contractcontent

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.api.bean.ContractContentBean
import com.zalvara.common.util.NumberFormatUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.FragmentDetailContractBinding
import com.zalvara.tgj.common.base.MvpFragment
import com.zalvara.tgj.common.utils.ColorParser
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.contractcontent.annex.AnnexAdapter

/**
 *
 * @Description：合同内容
 *
 */
class ContractContentFragment : MvpFragment<ContractContentPresenter>(),
    ContractContentView {

    private lateinit var binding: FragmentDetailContractBinding
    /**
     * Null when the arguments lack a contractId; it is passed to the presenter as is.
     */
    private var contractId: String? = null

    override fun showContractContent(bean: ContractContentBean?) {
        binding.fulfillmentText.text = bean?.stateName
        // parseRgba is called once per channel for the same stateColor. The text colour takes
        // indices 1 to 3 as red, green and blue, while the background below adds index 0 as alpha.
        binding.fulfillmentText.setTextColor(
            Color.rgb(
                ColorParser.getInstance()
                    .parseRgba(bean?.stateColor)[1] as Int,
                ColorParser.getInstance()
                    .parseRgba(bean?.stateColor)[2] as Int,
                ColorParser.getInstance()
                    .parseRgba(bean?.stateColor)[3] as Int
            )
        )
        binding.fulfillmentText.setBackgroundColor(
            Color.argb(
                ColorParser.getInstance()
                    .parseRgba(bean?.stateColor)[0] as Int,
                ColorParser.getInstance()
                    .parseRgba(bean?.stateColor)[1] as Int,
                ColorParser.getInstance()
                    .parseRgba(bean?.stateColor)[2] as Int,
                ColorParser.getInstance()
                    .parseRgba(bean?.stateColor)[3] as Int
            )
        )
        binding.baseContractNumber.text = bean?.contractType ?: "--"
        binding.baseContractAmount.text = bean?.name ?: "--"
        binding.baseContractAmountInfo.text = bean?.no ?: "--"
        // Set first to the raw type name, so a value that matches none of the branches below keeps
        // this text with the layout's default styling and leaves baseAmountType untouched.
        binding.annexInfoTitle.text = bean?.monetTypeName ?: "--"
        // Matching is against string resources from the current configuration, so the server value
        // must equal that text exactly for a branch to apply.
        when (bean?.monetTypeName) {
            getString(R.string.revenue) -> {
                binding.annexInfoTitle.text = getString(R.string.revenue)
                binding.annexInfoTitle.setTextColor(
                    resources.getColor(R.color.F0091FF)
                )
                binding.annexInfoTitle.setBackgroundResource(R.drawable.month_rent_bg)
                binding.baseAmountType.text =
                    NumberFormatUtils.formatCurrency(bean?.money) ?: "--"
            }
            getString(R.string.expenditures) -> {
                binding.annexInfoTitle.text = getString(R.string.expenditures)
                binding.annexInfoTitle.setTextColor(
                    resources.getColor(R.color.FFF3B30)
                )
                binding.annexInfoTitle.setBackgroundResource(R.drawable.text_bg_ff3b30)
                binding.baseAmountType.text =
                    NumberFormatUtils.formatCurrency(bean?.money) ?: "--"
            }
            getString(R.string.no_amount) -> {
                binding.annexInfoTitle.text = getString(R.string.no_amount)
                binding.annexInfoTitle.setTextColor(
                    resources.getColor(R.color.FF8B8B8B)
                )
                binding.annexInfoTitle.setBackgroundResource(R.drawable.text_bg_ff8b8b8b)
                // The no-amount type shows "--" instead of a formatted amount.
                binding.baseAmountType.text = "--"
            }
        }
        binding.baseAmountTypeInfo.text = bean?.contractTime ?: "--"
        // The percent sign is always appended, so a null rate shows as "--%".
        binding.baseContractDeadline.text = "${bean?.rate ?: "--"}%"
        binding.baseContractName.text = bean?.settleTypeName ?: "--"
        // settleDay is placed inside a fixed day-of-month phrase, with "--" in its place when it
        // is null.
        binding.baseContractDeadlineInfo.text = "每月${bean?.settleDay ?: "--"}日"
        binding.baseContractNameInfo.text = bean?.summary ?: "--"
        // A null bean gives a null list here, so the !! below is reached only when both bean and
        // its attachment list are non-null.
        val showAnnexItem = !bean?.attachmentList.isNullOrEmpty()
        if (showAnnexItem) {
            binding.contractAnnexInfo.visibility = View.VISIBLE
            // A new layout manager and AnnexAdapter are built on every call, replacing any list
            // shown by an earlier load.
            binding.annexInfoList.layoutManager = LinearLayoutManager(requireContext())
            binding.annexInfoList.adapter =
                AnnexAdapter(requireContext(), bean!!.attachmentList)
        } else {
            binding.contractAnnexInfo.visibility = View.GONE
        }
        binding.baseContractRateInfo.text = bean?.customProjectName ?: "--"
        binding.baseSettlementTypeInfo.text = bean?.projectName ?: "--"
        binding.baseSettlementType.text = bean?.projectAddress ?: "--"
        binding.baseContractNumberInfo.text = bean?.customName ?: "--"
        binding.baseContractRate.text = bean?.customPhone ?: "--"
        binding.baseSettlementDate.text = bean?.ownUidName ?: "--"
        binding.baseSettlementDateInfo.text = bean?.ownUidPhone ?: "--"
        binding.signInfoSignType.text = bean?.signTypeName ?: "--"
    }

    override fun loadsDataOnResume(): Boolean {
        // Passes contractId even when it is null; the presenter forwards it unchanged to the
        // request.
        presenter.loadContract(contractId)
        return true
    }

    override fun createPresenter(): ContractContentPresenter {
        return ContractContentPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contractId = it.getString("contractId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDetailContractBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
