/*
 * Shows the contracts related to one contract as a vertical list. The contract id is read from the
 * fragment arguments in onCreate, and the list and adapter are wired up in onViewCreated. When the
 * fragment resumes, loadsDataOnResume asks the presenter to fetch the list. The presenter answers
 * through showRelatedContracts, which either shows the empty layout or hands the list to the
 * adapter. Tapping the empty layout repeats the same fetch.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.j

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.api.bean.RelatedContractBean
import com.zalvara.tgj.binding.FragmentRelatedContractBinding
import com.zalvara.tgj.common.base.MvpFragment
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.j.g.RelatedContractAdapter

class RelatedContractFragment : MvpFragment<RelatedContractPresenter>(), RelatedContractView {

    private lateinit var binding: FragmentRelatedContractBinding
    /**
     * Read from the "contractId" argument. Both fetch paths assert it non-null with !!, so the
     * fragment must be created with that argument.
     */
    private var contractId: String? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: RelatedContractAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contractId = it.getString("contractId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRelatedContractBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(requireContext()).also {
            binding.relatedContractList.layoutManager = it
        }
        adapter = RelatedContractAdapter(requireContext()).also {
            binding.relatedContractList.adapter = it
        }
        binding.emptyErrorLayout.setOnClickListener {
            presenter.loadContracts(contractId!!)
        }
    }

    override fun showRelatedContracts(list: ArrayList<RelatedContractBean>?) {
        // A null or empty result shows the empty layout and never calls setContracts, so the
        // adapter keeps whatever rows it last held.
        if (list.isNullOrEmpty()) {
            showEmptyView(binding.emptyErrorLayout)
            return
        }
        hideEmptyLayout(binding.emptyErrorLayout)
        adapter.setContracts(list)
    }

    override fun loadsDataOnResume(): Boolean {
        presenter.loadContracts(contractId!!)
        return true
    }

    override fun createPresenter() = RelatedContractPresenter()

}
