/*
 * Screen showing a contract's approval flow. It reads contractId from its arguments in onCreate,
 * builds the list and adapter in onViewCreated, and asks the presenter to load on resume and on a
 * tap of the empty or error layout. The result comes back through showApprovals, which either
 * fills the adapter or shows the empty layout.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.approval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.ApprovalPrecessBean
import com.zalvara.tgj.binding.DetailApprovalBinding
import com.zalvara.tgj.common.base.MvpFragment
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.approval.adapter.ApprovalAdapter

class ApprovalFragment : MvpFragment<ApprovalPresenter>(), ApprovalView {

    private var contractId: String? = null
    private lateinit var binding: DetailApprovalBinding
    private var adapter: ApprovalAdapter? = null

    override fun loadsDataOnResume(): Boolean {
        // The !! throws if the fragment was created without a contractId argument.
        presenter.loadApprovals(contractId!!)
        return true
    }

    override fun showApprovals(list: ArrayList<ApprovalPrecessBean>?) {
        // Null and empty lists both show the empty layout; a non-empty list hides it and goes to
        // the adapter, a call that is skipped while the adapter is still null before
        // onViewCreated.
        if (list != null && !list.isEmpty()) {
            hideEmptyLayout(binding.emptyErrorLayout)
            adapter?.setItems(list)
        } else {
            showEmptyView(binding.emptyErrorLayout)
        }
    }

    override fun createPresenter(): ApprovalPresenter {
        return ApprovalPresenter();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            contractId = arguments.getString("contractId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DetailApprovalBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val approvalList: RecyclerView = binding.rvApprovalProcess
        val linearLayoutManager = LinearLayoutManager(context)
        approvalList.setLayoutManager(linearLayoutManager)
        adapter = ApprovalAdapter(requireContext())
        approvalList.setAdapter(adapter)

        //点击重试
        binding.emptyErrorLayout.setOnClickListener {
            // Tapping the empty or error layout repeats the same load.
            presenter.loadApprovals(contractId!!)
        }
    }
}
