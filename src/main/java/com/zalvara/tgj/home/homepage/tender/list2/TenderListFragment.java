/*
 * Shows one paged tender list inside a pull-to-refresh layout. It asks TenderListFragmentPresenter
 * for pages and appends what comes back through showList. pageNumber is the shared cursor: refresh
 * and retry reset it to 1 and clear the adapter, loading more increments it, and every request
 * sends listType, pageNumber and pageSize. Server or network errors and empty results show the
 * empty/error layout, and tapping that layout starts again from page 1.
 */
package com.zalvara.tgj.home.homepage.tender.list2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.TenderBaseListBean;
import com.zalvara.tgj.binding.TenderListBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.home.homepage.tender.adapter.TenderListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 招标信息列表界面
 */
public class TenderListFragment extends MvpFragment<TenderListFragmentPresenter> implements TenderListView {

    TenderListBinding binding;
    /**
     * Sent as the type of every request and never changed in this class.
     */
    private int listType = 1;
    private TenderListAdapter adapter;
    /**
     * Page numbers start at 1. The first request and every refresh or retry use page 1.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    @Override
    public TenderListFragmentPresenter createPresenter() {
        return new TenderListFragmentPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TenderListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.rvTenderList.setLayoutManager(linearLayoutManager);
        // The adapter is created with the view, so it starts empty each time the view is
        // recreated.
        adapter = new TenderListAdapter(requireContext());
        binding.rvTenderList.setAdapter(adapter);
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setEnableRefresh(true);
        // The refresh and load-more callbacks are lambdas that forward the layout to refreshList
        // and loadNextPage.
        binding.smartRefresh.setOnRefreshListener(f -> refreshList(f));
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));



        binding.emptyOrErrorLayout.setOnClickListener(view1 -> onRetryClick(view1));

    }

    /**
     * 网络重新请求
     */
    private void onRetryClick(View view){
        pageNumber = 1;
        if (adapter != null) {
            adapter.clear();
        }
        presenter.requestList(listType, pageNumber, pageSize);
    }

    private void refreshList(RefreshLayout layout) {
        pageNumber = 1;
        if (adapter != null) {
            adapter.clear();
        }
        presenter.requestList(listType, pageNumber, pageSize);
        // Called right after the request is sent, not when its response arrives.
        layout.finishRefresh();
    }

    private void loadNextPage(RefreshLayout layout) {
        // Incremented before the request. With pageNumber at 2, the next call asks for page 3, and
        // showList later compares the page count against 3.
        pageNumber = pageNumber + 1;
        presenter.requestList(listType, pageNumber, pageSize);
        layout.finishLoadMore();
    }

    @Override
    public boolean loadsDataOnResume() {
        // Sends a request for the current page whenever the base class calls this, then returns
        // false.
        presenter.requestList(listType, pageNumber, pageSize);
        return false;
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showEmptyView(binding.emptyOrErrorLayout);
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        showEmptyView(binding.emptyOrErrorLayout);
    }

    /**
     * 显示数据,List有数据才显示,否则不显示列表
     */
    @Override
    public void showList(TenderBaseListBean data) {
        if (data == null || data.getList().isEmpty()) {
            // 没有数据需要显示空白页
            binding.smartRefresh.setVisibility(View.GONE);
            showEmptyView(binding.emptyOrErrorLayout);
            return;
        }
        binding.smartRefresh.setVisibility(View.VISIBLE);
        hideEmptyLayout(binding.emptyOrErrorLayout);
        // True only while more pages remain. With 4 pages and pageNumber 4, it passes false.
        binding.smartRefresh.setEnableLoadMore(data.getPages() > pageNumber);
        if (adapter != null) {
            adapter.addItems(data.getList());
            hideEmptyLayout(binding.emptyOrErrorLayout);
        } else {
            showEmptyView(binding.emptyOrErrorLayout);
        }
    }
}
