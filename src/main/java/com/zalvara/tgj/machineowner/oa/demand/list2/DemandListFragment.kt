/*
 * Shows a paged list of demands by asking DemandListPresenter for pages of 20 and appending each
 * result to DemandListAdapter through onListLoaded. The page field is shared state. Refresh and
 * retry reset it to 1 and clear the adapter before fetching. Load-more increments it first, so
 * onListLoaded only ever appends to what is already shown. Network and server errors replace the
 * list with the empty-or-error layout, and tapping that layout reloads from page 1.
 */
package com.zalvara.tgj.machineowner.oa.demand.list2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zalvara.api.bean.DemandBaseListBean
import com.zalvara.common.listener.SafeClickListener
import com.zalvara.common.util.ToastUtils
import com.zalvara.tgj.binding.MyTenderBinding
import com.zalvara.tgj.common.base.MvpFragment
import com.zalvara.tgj.machineowner.oa.demand.list.adapter.DemandListAdapter

class DemandListFragment: MvpFragment<DemandListPresenter>(), DemandListView {

    private var binding: MyTenderBinding? = null
    var adapter: DemandListAdapter? = null
    /**
     * Current page number, starting at 1. It is sent with every fetch and compared with the
     * response's pages count.
     */
    var page = 1
    val pageSize = 20

    override fun createPresenter(): DemandListPresenter = DemandListPresenter()

    override fun loadsDataOnResume(): Boolean {
        // Fetches the current value of page rather than resetting it to 1.
        presenter.fetchList(page, pageSize)
        return false
    }

    override fun onListLoaded(demandBaseListBean: DemandBaseListBean) {
        // The empty view is shown only when this response is empty and the adapter holds no rows.
        if (demandBaseListBean.list.isEmpty() && (adapter?.itemCount ?: 0) == 0) {
            binding!!.smartRefresh.visibility = View.GONE
            showEmptyView(binding!!.emptyOrErrorLayout)
        } else {
            binding!!.smartRefresh.visibility = View.VISIBLE
            hideEmptyLayout(binding!!.emptyOrErrorLayout)
            // Passes whether pages remain beyond the current one. For example, pages 3 with page 2
            // gives true, and pages 3 with page 3 gives false.
            binding!!.smartRefresh.setEnableLoadMore(demandBaseListBean.pages > page)
            // adapter is assigned in onViewCreated, so it is null only before the view exists.
            if (adapter != null) {
                adapter!!.addItems(demandBaseListBean.list)
                hideEmptyLayout(binding!!.emptyOrErrorLayout)
            } else showEmptyView(binding!!.emptyOrErrorLayout)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding lives only between onCreateView and onDestroyView. The binding!! calls in the
        // callbacks assume the view still exists when they run.
        binding = MyTenderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding?.rvMyTenderList?.layoutManager = linearLayoutManager
        adapter = DemandListAdapter(requireContext())
        binding?.rvMyTenderList?.adapter = adapter
        binding?.tvBanner2?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                super.onSafeClick(view)
                // Puts a fixed plain-text value on the system clipboard, then shows a confirmation
                // toast.
                val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val cd = ClipData.newPlainText("Label", "https://supplier.example/login")
                cm.setPrimaryClip(cd)
                ToastUtils.getInstance().showToast(requireContext(), "已复制", false)
            }
        })

        binding?.smartRefresh?.setEnableLoadMore(false)
        binding?.smartRefresh?.setEnableRefresh(true)
        binding?.smartRefresh?.setOnRefreshListener { refreshlayout: RefreshLayout ->
            refreshData(refreshlayout)
        }
        binding?.smartRefresh?.setOnLoadMoreListener { refreshlayout: RefreshLayout ->
            loadMore(refreshlayout)
        }
        binding?.emptyOrErrorLayout?.setOnClickListener { view: View -> retryLoad(view) }
    }

    override fun showNetworkNotConnected() {
        super.showNetworkNotConnected()
        showEmptyView(binding!!.emptyOrErrorLayout)
    }

    override fun showServerOrNetworkError() {
        super.showServerOrNetworkError()
        showEmptyView(binding!!.emptyOrErrorLayout)
    }

    private fun refreshData(refreshlayout: RefreshLayout) {
        // Resets to page 1 and clears before fetching, because onListLoaded appends. Without the
        // clear, the refreshed rows would follow the old ones.
        page = 1
        adapter?.clear()
        presenter.fetchList(page, pageSize)
        refreshlayout.finishRefresh()
    }

    private fun loadMore(refreshlayout: RefreshLayout) {
        // Incremented before the request, so the fetch asks for the next page: after page 1 has
        // loaded, this requests page 2.
        page++
        presenter.fetchList(page, pageSize)
        refreshlayout.finishLoadMore()
    }

    private fun retryLoad(view: View) {
        // Same reset as refreshData, but there is no refresh layout to notify.
        page = 1
        adapter?.clear()
        presenter.fetchList(page, pageSize)
    }

}
