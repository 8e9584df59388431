/*
 * Shows the machine ledger. Each time the resume hook runs, it asks MachineLedgerPresenter to
 * load, and the presenter calls showLedger with the result. That callback passes the idle rate to
 * the hosting ProjectLedgerActivity, then either fills MachineLedgerAdapter or replaces the list
 * with the empty-text view. The base class's error callbacks switch to the same empty-text view.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.machine

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jhon.cameralibrary.util.LogUtils
import com.zalvara.api.bean.MachineLedgerBaseBean
import com.zalvara.tgj.binding.MachineFragmentBinding
import com.zalvara.tgj.common.base.MvpFragment
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.ProjectLedgerActivity

class MachineLedgerFragment : MvpFragment<MachineLedgerPresenter>(), MachineLedgerView {

    private lateinit var binding: MachineFragmentBinding

    /**
     * Assigned in onViewCreated and read by showLedger, so results must not arrive before the view
     * exists.
     */
    lateinit var adapter: MachineLedgerAdapter

    private var emptyText: CharSequence? = null

    override fun createPresenter(): MachineLedgerPresenter {
        return MachineLedgerPresenter()
    }

    /**
     * Starts a load each time the base class calls this hook, then returns false.
     */
    override fun loadsDataOnResume(): Boolean {
        presenter.loadData()
        return false
    }

    override fun showLedger(machineBaseBean: MachineLedgerBaseBean) {
        // If the host is not ProjectLedgerActivity, or the fragment is detached, the call throws
        // inside the try; the error is only logged and the list still updates. A null or empty
        // idle value is shown as "--".
        try {
            (requireActivity() as ProjectLedgerActivity).setIdleRate(if (TextUtils.isEmpty(machineBaseBean.idle)) "--" else machineBaseBean.idle!!)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }

        // A null or empty list hides the scroll view without calling setItems, so the adapter
        // keeps its earlier rows, hidden.
        if (machineBaseBean.machineLedgerMachineList == null || machineBaseBean.machineLedgerMachineList!!.isEmpty()) {
            binding.horizontalScrollView.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
            binding.tvEmpty.text = emptyText
        } else {
            binding.horizontalScrollView.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
            adapter.setItems(machineBaseBean.machineLedgerMachineList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MachineFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMachineLedger.layoutManager = LinearLayoutManager(requireContext())
        adapter = MachineLedgerAdapter(requireContext())
        emptyText = binding.tvEmpty.text
        binding.rvMachineLedger.adapter = adapter
    }

    override fun showApiError(s: String?) {
        super.showApiError(s)
        binding.horizontalScrollView.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
    }

    override fun showNetworkNotConnected() {
        super.showNetworkNotConnected()
        binding.horizontalScrollView.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
        // Only this handler replaces the empty-text message; showLedger restores the layout's
        // text for a later empty result.
        binding.tvEmpty.text = "网络未连接，请检查网络后重试"
    }

    override fun showServerOrNetworkError() {
        super.showServerOrNetworkError()
        binding.horizontalScrollView.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
    }
}
