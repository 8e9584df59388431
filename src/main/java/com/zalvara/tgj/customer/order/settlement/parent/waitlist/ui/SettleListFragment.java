/*
 * Shows the per-order list of entries waiting for settlement and collects the user's selection for
 * submission. onCreate builds two selection lists, and initView hands those same list objects to
 * WaitAdapter. The nested billing rows inside it add and remove checked entries in them, and each
 * change re-evaluates the submit button. Pull-down refresh, a tap on the empty layout and resume
 * all clear the selection and ask the presenter to reload by orderId; the presenter answers
 * through showList. Submit passes orderId and the current selection to SettleTransactActivity.
 */
package com.zalvara.tgj.customer.order.settlement.parent.waitlist.ui;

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
import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.api.bean.SettleRentList;
import com.zalvara.api.bean.SettleTransactWaitBean;
import com.zalvara.tgj.binding.FragmentSettleWaitBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.customer.order.settlement.parent.waitlist.ui.adapter.BillingItemAdapter;
import com.zalvara.tgj.customer.order.settlement.parent.waitlist.ui.adapter.WaitAdapter;
import com.zalvara.tgj.customer.order.settlement.parent.transact.SettleTransactActivity;

import java.util.ArrayList;
import java.util.List;

public class SettleListFragment extends MvpFragment<SettleListPresenter> implements SettleListView {

    /**
     * Created in onCreateView and null before that, so initView must run after it.
     */
    private FragmentSettleWaitBinding binding;
    /**
     * Read from the "orderId" argument. It stays null when no arguments were given, and is still
     * passed to every load and to submit.
     */
    private String orderId;
    /**
     * Package-private; it is built in initView and fed by showList.
     */
    WaitAdapter adapter;
    /**
     * Shared by reference with the adapters: the nested billing rows add and remove checked
     * entries here, so this list is the current rent selection. Clearing it empties the selection
     * everywhere it is shared.
     */
    private ArrayList<SettleRentList> rentList;
    /**
     * Same sharing rule as rentList, for other-billing entries.
     */
    private ArrayList<SettleOtherList> otherList;
    /**
     * Wires the refresh callbacks, the list adapter and the click handlers. It needs binding,
     * rentList and otherList to exist, which holds because onActivityCreated runs after onCreate
     * and onCreateView.
     */
    private void initView() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        // 设置下拉刷新监听器
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // clear() empties the adapter's bound list in place. The selection lists are also
                // emptied before reloading so that picks from the old data cannot be submitted.
                if (adapter != null) {
                    adapter.clear();
                }
                rentList.clear();
                otherList.clear();
                presenter.loadWaitList(orderId);
                refreshlayout.finishRefresh();
            }
        });
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.rvWaitList.setLayoutManager(layoutManager);
        adapter = new WaitAdapter(requireContext());
        // Passes this fragment's own lists so every checkbox in every machine row writes into
        // them. The callback receives those same two lists and enables submit when either one is
        // non-empty.
        adapter.setSelectionListener(new BillingItemAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(List<SettleRentList> rentList, List<SettleOtherList> otherList) {
                refreshSubmitButton(rentList, otherList);
            }
        }, rentList, otherList);
        binding.rvWaitList.setAdapter(adapter);

        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        binding.layoutEmpty.getRoot().setOnClickListener(this::onEmptyClick);
    }

    private void refreshSubmitButton(List<SettleRentList> rentList, List<SettleOtherList> otherList) {
        // Disabled and dimmed to 30% opacity while nothing is selected; for example, 0 rent
        // entries and 1 other entry enables it at full opacity.
        if (rentList.size() <= 0 && otherList.size() <= 0) {
            binding.btnSubmit.setEnabled(false);
            binding.btnSubmit.setAlpha(0.3f);
        } else {
            binding.btnSubmit.setEnabled(true);
            binding.btnSubmit.setAlpha(1);
        }
    }

    /**
     * 跳转到结算交易页面
     * @param view
     */
    private void onSubmitClick(View view) {
        // Hands over the live selection lists as they stand at tap time.
        SettleTransactActivity.startBasic(requireContext(), orderId, rentList, otherList);
    }

    /**
     * A tap on the empty placeholder retries the load with a cleared selection.
     */
    private void onEmptyClick(View view) {
        rentList.clear();
        otherList.clear();
        presenter.loadWaitList(orderId);
    }

    /**
     * Same rule as refreshSubmitButton, but it reads the fragment's own lists instead of the
     * listener arguments.
     */
    private void updateSubmitButton() {
        if (rentList.size() <= 0 && otherList.size() <= 0) {
            binding.btnSubmit.setEnabled(false);
            binding.btnSubmit.setAlpha(0.3f);
        } else {
            binding.btnSubmit.setEnabled(true);
            binding.btnSubmit.setAlpha(1);
        }
    }

    @Override
    public boolean loadsDataOnResume() {
        rentList.clear();
        otherList.clear();
        presenter.loadWaitList(orderId);
        refreshPending = true;
        return true;
    }

    @Override
    public void showList(List<SettleTransactWaitBean> beans) {
        // Runs before the data is applied. Every load path clears the selection first, so this
        // normally disables the button.
        updateSubmitButton();
        // An empty result shows the placeholder and empties the adapter's rows.
        if (beans.size() == 0) {
            binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.clear();
            }
        } else {
            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
            if (adapter != null) {
                // The adapter keeps this list object itself, so a later adapter.clear() empties it
                // in place.
                adapter.setWaitList(beans);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate and onCreateView, so the lists and binding that initView uses
        // already exist.
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
        }
        // Built once per fragment instance and never replaced, so the references handed to the
        // adapters stay valid.
        rentList = new ArrayList<>();
        otherList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettleWaitBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public SettleListPresenter createPresenter() {
        return new SettleListPresenter();
    }
}
