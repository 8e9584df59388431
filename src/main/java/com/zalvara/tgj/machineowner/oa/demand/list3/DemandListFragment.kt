/*
 * Shows a paged demand list in a RecyclerView backed by DemandListAdapter and loads pages through
 * DemandListPresenter. pageNum tracks the last requested page. Refresh and error-layout taps reset
 * it to 1 and clear the adapter, while the load-more handler increments it. Each reply reaching
 * showDemandList is appended to the adapter, and the fragment switches between the list container
 * and the empty-or-error layout based on that reply or on network failures.
 */
package com.zalvara.tgj.machineowner.oa.demand.list3

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.api.bean.DemandBaseListBean
import com.zalvara.common.listener.SafeClickListener
import com.zalvara.common.util.ToastUtils
import com.zalvara.tgj.binding.FragmentMyDemandBinding
import com.zalvara.tgj.common.base.MvpFragment
import com.zalvara.tgj.machineowner.oa.demand.list.DemandListAdapter

class DemandListFragment : MvpFragment<DemandListPresenter>(), DemandListView {

    override fun createPresenter(): DemandListPresenter {
        return DemandListPresenter()
    }

    private var binding: FragmentMyDemandBinding? = null
    var adapter: DemandListAdapter? = null
    var pageNum = 1
    var pageSize = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyDemandBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.let {
            binding = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        binding?.rvDemandList?.layoutManager = layoutManager
        adapter = DemandListAdapter(requireContext())
        binding?.rvDemandList?.adapter =adapter
        // Tapping the banner text copies a fixed plain-text string to the clipboard and confirms
        // with a toast.
        binding?.tvBanner2?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                super.onSafeClick(view)
                val clipboardManager =
                    requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData =  ClipData.newPlainText("Label", "https://supplier.example/login")
                clipboardManager.setPrimaryClip(clipData)
                ToastUtils.getInstance().showToast(requireContext(), "已复制", false)
            }
        })
        binding?.smartRefresh?.setEnableAutoLoadMore(true)
        binding?.smartRefresh?.setEnableLoadMore(false)
        binding?.smartRefresh?.setEnableRefresh(true)
        binding?.smartRefresh?.setOnRefreshListener {
            // Resetting to page 1 and clearing the adapter before reloading keeps the fresh first
            // page from being appended after stale items.
            pageNum = 1
            adapter?.clear()
            presenter.loadDemands(pageNum, pageSize)
            it.finishRefresh()
        } // 下拉手势
        binding?.smartRefresh?.setOnLoadMoreListener {
            // The page number is advanced before the request, so a reply for page 2 is appended
            // after page 1's items.
            pageNum++
            presenter.loadDemands(pageNum, pageSize)
            it.finishLoadMore()
        } // 上拉手势

        // Tapping the empty or error layout restarts from page 1, the same way as the first
        // handler.
        binding?.emptyOrErrorLayout?.setOnClickListener {
            pageNum = 1
            adapter?.clear()
            presenter.loadDemands(pageNum, pageSize)
        }
    }

    override fun loadsDataOnResume(): Boolean {
        //初始化
        presenter.loadDemands(pageNum, pageSize)
        return false
    }

    override fun showNetworkNotConnected() {
        super.showNetworkNotConnected()
        showEmptyView(binding!!.emptyOrErrorLayout)
    }

    override fun showServerOrNetworkError() {
        super.showServerOrNetworkError()
        showEmptyView(binding!!.emptyOrErrorLayout)
    }

    override fun showDemandList(demandBaseListBean: DemandBaseListBean) {
        // An empty reply hides the whole list container only when no earlier pages are in the
        // adapter.
        if(demandBaseListBean.list.isEmpty() && (adapter?.itemCount ?: 0) == 0) {
            binding!!.smartRefresh.visibility = View.GONE
            showEmptyView(binding!!.emptyOrErrorLayout)
            return
        }
        binding!!.smartRefresh.visibility = View.VISIBLE
        hideEmptyLayout(binding!!.emptyOrErrorLayout)
        // Passes whether pages remain after pageNum: with pages = 3, pageNum 2 gives true and
        // pageNum 3 gives false.
        binding!!.smartRefresh.setEnableLoadMore(demandBaseListBean.pages > pageNum)
        adapter?.let {
            it.addItems(demandBaseListBean.list)
            hideEmptyLayout(binding!!.emptyOrErrorLayout)
        } ?: kotlin.run {
            showEmptyView(binding!!.emptyOrErrorLayout)
        }
    }
}
