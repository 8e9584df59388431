/*
 * Shows one project's settlements as a paged list. onCreate reads projectId from the arguments,
 * and onCreateView binds the views and sets a retry click. SettlementPresenter loads a page and
 * calls back into showSettlementList, or into the error hooks. A null or empty result shows the
 * empty layout, and a network or server failure shows the error layout. Pull-to-refresh goes back
 * to page 1 and reloads. The views bound in onCreateView are released in onDestroy.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails.fragments.settlement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.SettlementListBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.machineowner.collection.adapter.SettlementAdapter;

/**
 * 进度结算列表
 *
 */
public class SettlementFragment extends MvpFragment<SettlementPresenter> implements SettlementListView {


    @BindView(R.id.settlement_fragment_list)
    XListView listView;

    @BindView(R.id.empty_or_error_layout)
    EmptyOrErrorLayout emptyOrErrorLayout;
    Unbinder binding;
    SettlementAdapter adapter;
    /**
     * Used in every request; it keeps this default only when the fragment has no arguments.
     */
    String projectId = "";
    /**
     * The page to request, counted from 1; refresh and the retry click set it back to 1.
     */
    int page = 1;
    /**
     * Number of rows asked for in each request.
     */
    int pageSize = 20;


    private void initRetryClick() {

        emptyOrErrorLayout.setOnClickListener(new RefreshClickListener(this));
    }

    /**
     * Stops both the refresh and load-more indicators on the list.
     */
    private void stopListViewLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Sets page back to 1 and clears the old rows before asking again, so stale rows are not shown
     * while the first page loads.
     */
    private void refreshList() {
        page = 1;
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadSettlements(projectId, page, pageSize);
    }

    @Override
    public boolean loadsDataOnResume() {
        // Fetches the current page, not always page 1, and returns true.
        presenter.loadSettlements(projectId, page, pageSize);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns null if the key is missing, which replaces the default.
            projectId = getArguments().getString("projectId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settlement, container, false);
        binding = ButterKnife.bind(this, view);
        initRetryClick();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the fields bound in onCreateView; the unbinder throws if it is called a second
        // time.
        binding.unbind();
    }

    @Override
    public SettlementPresenter createPresenter() {
        return new SettlementPresenter();
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        // The same layout serves as both the error view and the empty view, and tapping it reloads
        // through RefreshClickListener.
        showErrorView(emptyOrErrorLayout);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showErrorView(emptyOrErrorLayout);
    }

    @Override
    public void showSettlementList(SettlementListBean settlementListBean) {
        // A null bean, a null list and an empty list all show the empty view, and the list is left
        // as it was.
        if (settlementListBean == null || settlementListBean.getList() == null
                || settlementListBean.getList().isEmpty()) {
            showEmptyView(emptyOrErrorLayout);
            return;
        }
        emptyOrErrorLayout.setVisibility(View.GONE);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                refreshList();
                // Runs right after the request is sent, so the refresh indicator stops without
                // waiting for the response.
                stopListViewLoading();
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadSettlements(projectId, page, pageSize);
                stopListViewLoading();
            }
        });
        listView.setAutoLoadEnable(true);
        listView.setRefreshTime(DateUtils.nowMonthDayTime());
        // Load-more stays off unless getPageNo() is greater than the current page; for example,
        // getPageNo() 3 with page 1 turns it on, and 1 with page 1 keeps it off. This overrides
        // the earlier setPullLoadEnable(false).
        if (settlementListBean.getPageNo() <= page) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        // Each response builds a new adapter from that response's list, so the rows are replaced,
        // not added to.
        adapter = new SettlementAdapter(getContext(), settlementListBean.getList(), R.layout.item_settlement_fragment_list_fix);
        listView.setAdapter(adapter);
    }


}
