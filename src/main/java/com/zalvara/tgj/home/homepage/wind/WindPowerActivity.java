/*
 * Shows paged wind-power machine results, 20 per page, and appends each page to WindPowerAdapter.
 * pageNum is the shared state: pull-to-refresh and the retry tap reset it to 1 and clear the
 * adapter before loading, and the load-more callback increments it before requesting the next
 * page. WindPowerPresenter answers through showMachines, which appends records and passes
 * smartRefresh a flag for whether more pages remain. Error callbacks hide the refresh layout and
 * show emptyOrErrorLayout instead.
 */
package com.zalvara.tgj.home.homepage.wind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.WindPowerListBean;
import com.zalvara.tgj.binding.WindPowerBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class WindPowerActivity extends BaseMvpActivity<WindPowerPresenter> implements WindPowerView {

    WindPowerBinding binding;
    private WindPowerAdapter adapter;
    /**
     * One-based page number sent with every request. showMachines compares it against the total
     * page count.
     */
    private int pageNum = 1;

    @Override
    protected void initViews() {
    }

    private void onRefresh(RefreshLayout refresh) {
        // Resetting pageNum and clearing the adapter first stops the reloaded first page from
        // being appended after the old rows.
        pageNum = 1;
        if (adapter != null)
            adapter.clear();
        presenter.loadMachines(pageNum, 20);
        refresh.finishRefresh();
    }

    private void onRetryClick(View view) {
        pageNum = 1;
        if (adapter != null)
            adapter.clear();
        presenter.loadMachines(pageNum, 20);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WindPowerActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = WindPowerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LinearLayoutManager layoutManager = new LinearLayoutManager(WindPowerActivity.this);
        binding.rvWindPowerList.setLayoutManager(layoutManager);
        adapter = new WindPowerAdapter(this);
        binding.rvWindPowerList.setAdapter(adapter);
        initToolbarWithTitle("风电专区");

        // 下拉刷新
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this::onRefresh);
        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // pageNum advances before the response arrives. For example, while page 2 is
                // showing, this requests page 3.
                pageNum++;
                presenter.loadMachines(pageNum, 20);
                refresh.finishLoadMore();
            }
        });
        binding.emptyOrErrorLayout.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected boolean shouldReload() {
        // Loads whatever page pageNum currently holds (1 on first entry) without clearing the
        // adapter.
        presenter.loadMachines(pageNum, 20);
        return false;
    }

    @Override
    public WindPowerPresenter createPresenter() {
        return new WindPowerPresenter();
    }

    @Override
    public void showMachines(WindPowerListBean machines) {
        // An empty record list on any page, including a later one, hides the whole refresh layout,
        // along with the rows already loaded.
        if (machines == null || machines.getRecords() == null || machines.getRecords().isEmpty()) {
            binding.smartRefresh.setVisibility(View.GONE);
            showEmptyLayout(binding.emptyOrErrorLayout);
        } else {
            binding.smartRefresh.setVisibility(View.VISIBLE);
            hideEmptyLayout(binding.emptyOrErrorLayout);
            // The flag is true while the total page count exceeds the current page. For example, 3
            // pages at pageNum 2 gives true, and at pageNum 3 gives false.
            binding.smartRefresh.setEnableLoadMore(machines.getPages() > pageNum);
            if (adapter != null)
              adapter.addMachines(machines.getRecords());
        }
    }

    @Override
    public void showApiError(String message) {
        // API errors show the empty state; the two network failures below show the error state.
        super.showApiError(message);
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
}
