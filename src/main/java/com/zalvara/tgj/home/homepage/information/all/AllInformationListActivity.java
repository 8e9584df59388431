/*
 * Shows a paged list of information items with pull-to-refresh and load-more. Pages of 20 are
 * requested through AllInformationPresenter, which calls back into showList, showEmpty or the
 * error methods. showList appends records to the InformationAdapter and switches between the list
 * and the empty-or-error layout. The page field is the shared state: refresh and retry reset it to
 * 1 and clear the adapter, while load-more increments it before requesting.
 */
package com.zalvara.tgj.home.homepage.information.all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.AllNewListBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.AllInformationListBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class AllInformationListActivity extends BaseMvpActivity<AllInformationPresenter> implements AllInformationView {
    private AllInformationListBinding binding;

    /**
     * 1-based number of the last page requested; showList reads it to decide whether more pages
     * exist.
     */
    private int page = 1;
    private InformationAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, AllInformationListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = AllInformationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new InformationAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        initToolbarWithTitle(getString(R.string.platformation_information));
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this::onRefresh);
        binding.smartRefresh.setOnLoadMoreListener(this::onLoadMore);
        binding.emptyOrErrorLayout.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected boolean shouldReload() {
        // Requests whatever page is current, with 20 items, and returns false to the base class.
        presenter.loadPage(page, 20);
        return false;
    }

    @Override
    public AllInformationPresenter createPresenter() {
        return new AllInformationPresenter();
    }

    @Override
    public void showApiError(String message) {
        super.showApiError(message);
        // Each error path hides the list and shows the shared layout in its empty or error state;
        // tapping that layout retries from page 1.
        binding.smartRefresh.setVisibility(View.GONE);
        showEmptyLayout(binding.emptyOrErrorLayout);
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        binding.smartRefresh.setVisibility(View.GONE);
        showErrorLayout(binding.emptyOrErrorLayout);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        binding.smartRefresh.setVisibility(View.GONE);
        showErrorLayout(binding.emptyOrErrorLayout);
    }

    @Override
    public void showList(AllNewListBean bean) {
        // A null bean, null records or an empty record list all count as empty.
        if (bean == null || bean.getRecords() == null || bean.getRecords().isEmpty()) {
            binding.smartRefresh.setVisibility(View.GONE);
            showEmptyLayout(binding.emptyOrErrorLayout);
        } else {
            // For example, with 3 pages reported, page 2 still allows loading more, while page 3
            // does not, since 3 > 3 is false.
            binding.smartRefresh.setVisibility(View.VISIBLE);
            hideEmptyLayout(binding.emptyOrErrorLayout);
            // Further pages are only offered while the server reports more of them
            binding.smartRefresh.setEnableLoadMore(bean.getPages() > page);

            if (adapter != null) {
                adapter.addRecords(bean.getRecords());
            }
        }
    }

    @Override
    public void showEmpty() {
        showEmptyLayout(binding.emptyOrErrorLayout);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts over: the adapter is emptied before page 1 is requested, so reloaded
        // records are not appended after the old ones.
        page = 1;
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadPage(page, 20);
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances before the request, so showList compares the reported page count
        // against the new number.
        page++;
        presenter.loadPage(page, 20);
        refreshLayout.finishLoadMore();
    }

    private void onRetryClick(View view) {
        page = 1;
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadPage(page, 20);
    }
}
