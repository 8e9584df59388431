/*
 * Lists daily reports in two tabs, submitted and received, with pull-to-refresh and paging at 20
 * reports per page. tabType picks which presenter load runs, and currentPage holds the page last
 * requested. Every reload path (resume, refresh, retry, tab click) resets the page to 1 and clears
 * the adapter before loading. loadMore only increments the page, so its rows are appended. The
 * presenter answers through showReportList, which appends rows, or showEmptyState, which swaps the
 * list for the empty or error layout. Tapping a row navigates to the detail destination with its
 * reportId and title.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.look;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zalvara.api.bean.DailyReportListRootBean;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.NetworkUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.LookOverFragmentBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.machineowner.oa.dailyreport.fragment.look.adapter.DailyReportAdapter;

public class LookOverFragment extends MvpFragment<DailyReportListPresenter> implements DailyReportListView, View.OnClickListener {

    /**
     * updateTabs and onClick keep this in step with the highlighted tab.
     */
    private int tabType = 0;//0：我提交的 1:我收到的
    LookOverFragmentBinding binding;
    /**
     * A 1-based page number, compared with the server's page count to decide whether more pages
     * follow.
     */
    private int currentPage = 1;
    DailyReportAdapter reportAdapter;

    public LookOverFragment() {
        // Required empty public constructor
    }

    @Override
    public void showReportList(DailyReportListRootBean result) {
        // Creates and attaches an adapter only if none exists yet.
        if (reportAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            reportAdapter = new DailyReportAdapter(requireContext());
            binding.rvDailyReportContainer.setLayoutManager(layoutManager);
            binding.rvDailyReportContainer.setAdapter(reportAdapter);
        }
        // A null result leaves the list as it is.
        if (result == null) return;

        // Brings the list back and hides the empty or error layout, in case an earlier result had
        // replaced the list with it.
        showListLoading();

        // Example: with getPages() 3 and currentPage 1, z(true) runs and the footer is hidden; on
        // page 3, z(false) runs and the footer is shown.
        if (result.getPages() > currentPage) {//还有更多
            binding.smartRefresh.setEnableLoadMore(true);
            reportAdapter.setFooterVisible(false);
        } else {
            binding.smartRefresh.setEnableLoadMore(false);
            reportAdapter.setFooterVisible(true);
        }

        // Rows are appended, so a reload must clear the adapter first, which every page-1 path
        // does.
        reportAdapter.addReports(result.getList());
    }

    public void showListLoading() {
        hideEmptyLayout(binding.emptyOrErrorLayout);
        binding.smartRefresh.setVisibility(View.VISIBLE);
    }


    @Override
    public void showEmptyState() {
        showEmptyView(binding.emptyOrErrorLayout);
        binding.smartRefresh.setVisibility(View.GONE);
    }

    @Override
    public boolean loadsDataOnResume() {
        setToolbarTitle(getString(R.string.look_daily_report));
        // Without a network, the error layout is shown and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {//无网络
            showEmptyState();
            showErrorView(binding.emptyOrErrorLayout);
            return true;
        }

        // Each resume reloads page 1 of the current tab and drops any pages loaded before.
        currentPage = 1;
        if (reportAdapter != null) {
            reportAdapter.clear();
        }
        if (tabType == 0) {
            presenter.loadSubmittedReports(currentPage, 20);
        } else if (tabType == 1) {
            presenter.loadReceivedReports(currentPage, 20);
        }
        return true;
    }

    @Override
    public void showNetworkNotConnected() {
        // Both failure callbacks replace the list with the error layout, which retries when
        // tapped.
        super.showNetworkNotConnected();
        showEmptyState();
        showErrorView(binding.emptyOrErrorLayout);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showEmptyState();
        showErrorView(binding.emptyOrErrorLayout);
    }

    @Override
    public DailyReportListPresenter createPresenter() {
        return new DailyReportListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LookOverFragmentBinding.inflate(inflater, container, false);

        binding.switchTab.textLabel.setText(getString(R.string.my_submited));
        binding.switchTab.textLabelTwo.setText(getString(R.string.receiver_str));

        binding.switchTab.layoutOne.setOnClickListener(this);
        binding.switchTab.layoutTwo.setOnClickListener(this);

        // Both tab indicators get a fixed width of 54dp, converted to pixels for the device
        // density.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.switchTab.viewOne.getLayoutParams();
        params.width = DensityUtils.dpToPx(getResources(), 54.0F);
        binding.switchTab.viewOne.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.switchTab.viewTwo.getLayoutParams();
        params2.width = DensityUtils.dpToPx(getResources(), 54.0F);
        binding.switchTab.viewTwo.setLayoutParams(params2);

        // Applies the highlight for the starting tabType before any click.
        updateTabs(tabType);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        reportAdapter = new DailyReportAdapter(requireContext());
        // Row clicks open the detail screen with that row's id and title.
        reportAdapter.setReportClickListener((reportId, title) -> openDetail(reportId, title));
        binding.rvDailyReportContainer.setLayoutManager(layoutManager);
        binding.rvDailyReportContainer.setAdapter(reportAdapter);

        // Starts with z(false); showReportList later passes true only while more pages remain.
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setEnableRefresh(true);
        // D receives the refresh handler and C receives the load-more handler.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> refreshList(refreshLayout));
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));

        // Tapping the empty or error layout reloads page 1 of the current tab.
        binding.emptyOrErrorLayout.setOnClickListener(v->onRetryClick(v));
        return binding.getRoot();
    }


    private void openDetail(String reportId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("reportId", reportId);
        bundle.putString("title", title);
        // Uses the controller of the activity's navigation host, the same container
        // DailyReportActivity set the graph on.
        NavController navController = Navigation.findNavController(requireActivity(), R.id.fragment_daily_report_container);
        navController.navigate(R.id.detail_daily_report_fragment, bundle);
    }

    private void refreshList(RefreshLayout refreshLayout) {
        currentPage = 1;
        if (reportAdapter != null) {
            reportAdapter.clear();
        }
        if (tabType == 0) {//我提交的
            presenter.loadSubmittedReports(currentPage, 20);
        } else if (tabType == 1) {//我收到的
            presenter.loadReceivedReports(currentPage, 20);
        }

        // refreshLayout.a() is called right after the request is sent, before its result arrives.
        refreshLayout.finishRefresh();
    }

    private void loadMore(RefreshLayout refreshLayout) {

        // Requests the next page of the current tab. Example: after page 1 has loaded, the first
        // loadMore asks for page 2 with size 20.
        currentPage++;
        if (tabType == 0) {
            presenter.loadSubmittedReports(currentPage, 20);
        } else if (tabType == 1) {
            presenter.loadReceivedReports(currentPage, 20);
        }

        refreshLayout.finishLoadMore();
    }

    /**
     * 列表加载失败时点击重试
     */
    private void onRetryClick(View view) {
        // Same reset as refreshList, but without a refresh layout to finish.
        currentPage = 1;
        if (reportAdapter != null) {
            reportAdapter.clear();
        }
        if (tabType == 0) {//我提交的
            presenter.loadSubmittedReports(currentPage, 20);
        } else if (tabType == 1) {//我收到的
            presenter.loadReceivedReports(currentPage, 20);
        }
    }

    @Override
    public void onClick(View v) {
        // Unlike updateTabs, a click here also resets paging and reloads.
        int id = v.getId();

        // All tab styling is reset first, so only the clicked tab ends up highlighted.
        binding.switchTab.viewOne.setVisibility(View.GONE);
        binding.switchTab.viewTwo.setVisibility(View.GONE);

        setRegularFont(binding.switchTab.textLabel);
        setRegularFont(binding.switchTab.textLabelTwo);

        binding.switchTab.textLabel.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.switchTab.textLabelTwo.setTextColor(getResources().getColor(R.color.FF8B8B8B));

        switch (id) {
            case R.id.layout_1: {//我提交的
                binding.switchTab.viewOne.setVisibility(View.VISIBLE);
                setMediumFont(binding.switchTab.textLabel);
                binding.switchTab.textLabel.setTextColor(getResources().getColor(R.color.black_3));
                // Setting tabType before the load keeps later refresh, retry and loadMore calls on
                // this tab.
                tabType = 0;
                currentPage = 1;
                if (reportAdapter != null) {
                    reportAdapter.clear();
                }
                presenter.loadSubmittedReports(currentPage, 20);
            }
            break;

            case R.id.layout_2: {//我收到的
                binding.switchTab.viewTwo.setVisibility(View.VISIBLE);
                setMediumFont(binding.switchTab.textLabelTwo);
                binding.switchTab.textLabelTwo.setTextColor(getResources().getColor(R.color.black_3));
                tabType = 1;
                currentPage = 1;
                if (reportAdapter != null) {
                    reportAdapter.clear();
                }
                presenter.loadReceivedReports(currentPage, 20);
            }
            break;
        }

    }

    /**
     * Gives the same styling as onClick without loading data; a tab value other than 0 or 1 leaves
     * both tabs unhighlighted.
     */
    private void updateTabs(int tab){
        binding.switchTab.viewOne.setVisibility(View.GONE);
        binding.switchTab.viewTwo.setVisibility(View.GONE);

        setRegularFont(binding.switchTab.textLabel);
        setRegularFont(binding.switchTab.textLabelTwo);

        binding.switchTab.textLabel.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.switchTab.textLabelTwo.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        if(tab==0) {
            binding.switchTab.viewOne.setVisibility(View.VISIBLE);
            setMediumFont(binding.switchTab.textLabel);
            binding.switchTab.textLabel.setTextColor(getResources().getColor(R.color.black_3));
        } else if(tab == 1) {
            binding.switchTab.viewTwo.setVisibility(View.VISIBLE);
            setMediumFont(binding.switchTab.textLabelTwo);
            binding.switchTab.textLabelTwo.setTextColor(getResources().getColor(R.color.black_3));
        }
    }
}
