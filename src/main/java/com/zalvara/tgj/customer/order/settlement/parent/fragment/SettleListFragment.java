/*
 * Shows one tab's settlement records for an order in a pull-to-refresh list. The order id comes
 * from the arguments in onCreate, and the views are built in onCreateView and onActivityCreated.
 * Every load asks SettleListPresenter for the list with a fixed value of 2, and the results come
 * back through showList. Resume, pull-to-refresh and taps on the empty layout all trigger that
 * same load.
 */
package com.zalvara.tgj.customer.order.settlement.parent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvara.api.bean.SettleTransactWaitConfirmOrConfirmBean;
import com.zalvara.tgj.binding.FragmentSettlementConfirmBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.customer.order.settlement.parent.submitted.adapter.SettleListAdapter;

import java.util.List;

public class SettleListFragment extends MvpFragment<SettleListPresenter> implements SettleListView {
    private FragmentSettlementConfirmBinding binding;
    /**
     * Package-visible so RetryClickListener can read it; it is null when there were no arguments
     * or no orderId key, and is then passed on to every load as null.
     */
    String orderId;
    private SettleListAdapter adapter;

    /**
     * Starts a load with the fixed value 2 and sets the inherited refreshPending flag before
     * reporting true.
     */
    @Override
    public boolean loadsDataOnResume() {
        presenter.loadSettleList(orderId,2);
        refreshPending = true;
        return true;
    }
    /*
     *  逻辑请求填充这个状态显示 EmptyView;
     * */
    @Override
    public void showList(List<SettleTransactWaitConfirmOrConfirmBean> data) {
        // An empty list shows the empty layout and empties the adapter; a non-empty list
        // hides the layout and hands the rows over. Rows that arrive before onActivityCreated has
        // created the adapter are dropped.
        if (data.size() == 0) {
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            if (adapter != null) adapter.clear();
        } else {
            binding.emptyLayout.getRoot().setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setOrders(data);
            }
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Initialize smart refresh layout
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old rows are cleared before the reload, so after a refresh the list stays empty
                // until showList delivers non-empty data.
                if (adapter != null) {
                    adapter.clear();
                }
                presenter.loadSettleList(orderId,2);

                refreshlayout.finishRefresh();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        // Initialize recycler view
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter exists only from this point, which is why showList checks it for null.
        adapter = new SettleListAdapter(requireContext(), true);

        binding.recyclerView.setAdapter(adapter);
        // Retry if error
        binding.emptyLayout.getRoot().setOnClickListener(new RetryClickListener(this));
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orderId is present when showFragment set the arguments before adding this fragment.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettlementConfirmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public SettleListPresenter createPresenter() {
        return new SettleListPresenter();
    }

}
