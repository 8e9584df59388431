/*
 * Lists tenders page by page in a RecyclerView inside a pull-to-refresh layout. Every load goes
 * through the presenter with the fixed type, the current page and a page size of 20. The presenter
 * answers through showTenderList, which appends the rows to the adapter. Refresh and the retry tap
 * reset page to 1 and clear the adapter first, while load-more increments page, so page always
 * names the last page requested. Network and server errors swap in the shared empty-or-error
 * layout, and tapping it reloads from page 1.
 */
package com.zalvara.tgj.home.homepage.tender.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.TenderBaseListBean;
import com.zalvara.tgj.binding.WinningListBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.home.homepage.tender.adapter.TenderListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 *  招标/中标Fragment
 */
public class TenderListFragment extends MvpFragment<TenderListPresenter> implements TenderListView {

    private WinningListBinding binding;
    private TenderListAdapter adapter;
    /**
     * Type sent with every request; this fragment never changes it.
     */
    private int tenderType = 2;
    /**
     * One-based number of the last page requested; showTenderList compares it with the page count.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public boolean loadsDataOnResume() {
        // Reloads whatever page is current, so after two load-more calls this requests page 3
        // again.
        presenter.loadTenders(tenderType, page, pageSize);
        return false;
    }

    @Override
    public TenderListPresenter createPresenter() {
        return new TenderListPresenter();
    }

    public TenderListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化ViewBinding
        binding = WinningListBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 释放ViewBinding资源
        if (binding != null){
            binding = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.tenderListView.setLayoutManager(layoutManager);
        adapter = new TenderListAdapter(requireContext());
        binding.tenderListView.setAdapter(adapter);

        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        binding.smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);

        binding.emptyOrErrorLayout.setOnClickListener(this::onRetryClick);
    }

    private void onRefresh(RefreshLayout refreshLayout){
        // Back to page 1 and an empty adapter, since showTenderList only appends; without the
        // clear the first page would follow the old rows.
        page = 1;
        if (adapter != null){
            adapter.clear();
        }
        presenter.loadTenders(tenderType, page, pageSize);
        // Called right after the request is started, not when its result arrives.
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout){
        // Incremented before the request so the next page is fetched, e.g. page 1 becomes 2.
        page ++;
        presenter.loadTenders(tenderType, page, pageSize);
        refreshLayout.finishLoadMore();
    }

    private void onRetryClick(View view){
        page = 1;
        if (adapter != null){
            adapter.clear();
        }
        presenter.loadTenders(tenderType, page, pageSize);
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        showEmptyView(binding.emptyOrErrorLayout);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showEmptyView(binding.emptyOrErrorLayout);
    }

    @Override
    public void showTenderList(TenderBaseListBean details) {
        // Null or an empty list hides the list and shows the empty layout, on any page, not only
        // the first.
        if (details == null || details.getList().isEmpty()){
            binding.smartRefreshLayout.setVisibility(View.GONE);
            showEmptyView(binding.emptyOrErrorLayout);
            return;
        }
        binding.smartRefreshLayout.setVisibility(View.VISIBLE);
        hideEmptyLayout(binding.emptyOrErrorLayout);
        // True while pages remain beyond the current one: 5 pages on page 2 passes true, on page 5
        // false.
        binding.smartRefreshLayout.setEnableLoadMore(details.getPages() > page);

        if (adapter != null){
            adapter.addItems(details.getList());
            hideEmptyLayout(binding.emptyOrErrorLayout);
        }else {
            showEmptyView(binding.emptyOrErrorLayout);
        }
    }
}
