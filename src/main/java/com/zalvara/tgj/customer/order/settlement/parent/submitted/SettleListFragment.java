/*
 * Screen that lists submitted settlement records for the order id passed in its arguments.
 * onCreate reads that id, onCreateView inflates the binding, and onActivityCreated wires up the
 * refresh layout, the list and the empty-state view. Every load goes through the presenter with
 * page 1, triggered from loadsDataOnResume, from pull-to-refresh or from a tap on the empty state.
 * Results come back through showOrders.
 */
package com.zalvara.tgj.customer.order.settlement.parent.submitted;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvara.api.bean.SettleTransactWaitConfirmOrConfirmBean;
import com.zalvara.tgj.binding.SettlementSubmittedBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.customer.order.settlement.parent.submitted.adapter.SettleListAdapter;

import java.util.List;

/**
 *
 * @Description 已提交结算单列表页面
 */
public class SettleListFragment extends MvpFragment<SettleListPresenter> implements SettleListView {

    private SettlementSubmittedBinding binding;

    private SettleListAdapter adapter;

    String orderId;

    @Override
    public SettleListPresenter createPresenter() {
        return new SettleListPresenter();
    }

    @Override
    public void showOrders(List<SettleTransactWaitConfirmOrConfirmBean> orders) {
        // An empty list reveals the empty-state view, whose click listener reloads. A non-empty
        // list hides it and is handed to the adapter; that step is skipped if results arrive
        // before onActivityCreated has created the adapter.
        if(orders.size() == 0){
            binding.emptyState.setVisibility(View.VISIBLE);
            if(adapter != null) adapter.clear();
        } else {
            binding.emptyState.setVisibility(View.GONE);
            if(adapter != null){
                adapter.setOrders(orders);
            }
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public boolean loadsDataOnResume() {
        presenter.loadOrders(orderId, 1);
        refreshPending = true;
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.settleSubmittedSmartRefresh.setEnableLoadMore(false);
        binding.settleSubmittedSmartRefresh.setEnableRefresh(true);
        binding.settleSubmittedSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first empties the adapter's list and redraws, so the old rows disappear
                // while page 1 is fetched again.
                if (adapter != null) {
                    adapter.clear();
                }
                presenter.loadOrders(orderId, 1);
                refreshLayout.finishRefresh();
            }
        });
        binding.settleSubmittedSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(requireContext());
        binding.rvSettleSubmitted.setLayoutManager(mLinearLayoutManager);
        // hideActions is false here, so every row keeps its modify action visible.
        adapter = new SettleListAdapter(requireContext(), false);
        binding.rvSettleSubmitted.setAdapter(adapter);
        binding.emptyState.setOnClickListener(new SubmitClickListener(SettleListFragment.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // orderId stays null when no arguments are set or the key is missing, and that null is
            // passed unchanged to every load.
            orderId = bundle.getString("orderId", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettlementSubmittedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
