/*
 * Shows the machines related to one contract, which is picked by the "contractId" argument. Once
 * the view exists, the fragment sets up the list and its adapter. It asks RelatedMachinePresenter
 * to load on resume and again whenever the empty/error layout is tapped. The presenter answers
 * through showRelatedMachines. An empty result shows the empty layout in place of the list.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.machine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.api.bean.RelatedMachineBean
import com.zalvara.tgj.binding.RelatedMachineFragmentBinding
import com.zalvara.tgj.common.base.MvpFragment
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.relatedmachine.RelatedMachineAdapter

class RelatedMachineFragment : MvpFragment<RelatedMachinePresenter>(), RelatedMachineView {
    /**
     * This is set from the arguments in onCreate, and every load call needs it to be non-null.
     */
    private var contractId: String? = null
    private lateinit var binding: RelatedMachineFragmentBinding
    private lateinit var relatedMachineAdapter: RelatedMachineAdapter
    override fun createPresenter() = RelatedMachinePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            contractId = bundle.getString("contractId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RelatedMachineFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRelatedMachine.layoutManager = LinearLayoutManager(requireContext())
        relatedMachineAdapter = RelatedMachineAdapter(requireContext())
        binding.rvRelatedMachine.adapter = relatedMachineAdapter
        binding.emptyErrorLayout.setOnClickListener {
            presenter.loadRelatedMachines(contractId!!)
        }
    }

    /**
     * The load request is sent each time this is called, and true is returned after it through
     * also.
     */
    override fun loadsDataOnResume() = true.also {
        presenter.loadRelatedMachines(contractId!!)
    }

    /**
     * An empty list returns early after showing the empty layout, so setData is not called and the
     * adapter keeps whatever rows it already held.
     */
    override fun showRelatedMachines(relatedMachineList: ArrayList<RelatedMachineBean>) {
        if (relatedMachineList.isEmpty()) {
            showEmptyView(binding.emptyErrorLayout)
            return
        }
        hideEmptyLayout(binding.emptyErrorLayout)
        binding.rvRelatedMachine.visibility = View.VISIBLE
        relatedMachineAdapter.setData(relatedMachineList)
    }
}
