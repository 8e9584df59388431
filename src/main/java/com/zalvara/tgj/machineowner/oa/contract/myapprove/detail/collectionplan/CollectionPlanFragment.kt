/*
 * Screen that lists a contract's payment plans. onCreate reads the contract id from the arguments,
 * onViewCreated sets up the RecyclerView and adapter, and the resume hook asks the presenter to
 * load. The presenter's result comes back through showCollectionPlans, which either shows the
 * empty layout or fills the adapter. Tapping the empty layout repeats the request.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.collectionplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.api.bean.CollectionPlanBean
import com.zalvara.tgj.binding.FragmentDetailCollectionBinding
import com.zalvara.tgj.common.base.MvpFragment
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.collectionplan.adapter.CollectionPlanAdapter

/**
 *
 * @Description：回款计划
 *
 */
class CollectionPlanFragment : MvpFragment<CollectionPlanPresenter>(), CollectionPlanView {

    private lateinit var binding: FragmentDetailCollectionBinding

    private var adapter: CollectionPlanAdapter? = null
    /**
     * onCreate overwrites this with the contractId argument; if the arguments lack that key it
     * becomes null, and the !! calls below throw.
     */
    private var contractId: String? = ""

    override fun loadsDataOnResume(): Boolean {
        presenter.loadCollectionPlan(contractId!!)
        return true
    }

    override fun createPresenter(): CollectionPlanPresenter {
        return CollectionPlanPresenter()
    }

    override fun showCollectionPlans(list: ArrayList<CollectionPlanBean>?) {
        // A null or zero-length list shows the empty layout and leaves the adapter's previous rows
        // in place.
        if (list == null || list.isEmpty()) {
            showEmptyView(binding.emptyErrorLayout)
        } else {
            hideEmptyLayout(binding.emptyErrorLayout)
            // adapter is null until onViewCreated, so a result that arrives earlier is dropped.
            adapter?.setPlans(list)
        }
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
        binding = FragmentDetailCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvCollectionPlan.layoutManager = layoutManager
        adapter = CollectionPlanAdapter(requireContext())
        binding.rvCollectionPlan.adapter = adapter
        binding.emptyErrorLayout.setOnClickListener {
            presenter.loadCollectionPlan(contractId!!)
        }
    }
}
