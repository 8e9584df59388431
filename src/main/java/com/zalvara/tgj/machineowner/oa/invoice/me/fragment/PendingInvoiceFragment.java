/*
 * Shows invoice batches requested with type 0. onCreateView builds the RecyclerView and its
 * MeInvoiceAdapter, and the presenter fetches the data and calls back showInvoices. That call
 * either reveals the empty-state view or passes the list to the adapter. Tapping the empty-state
 * view requests the same type again.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.MeInvoiceListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.binding.UnmarkInvoiceBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.machineowner.oa.invoice.me.adapter.MeInvoiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class PendingInvoiceFragment extends MvpFragment<PendingInvoicePresenter> implements InvoiceListView {
    UnmarkInvoiceBinding binding;
    private MeInvoiceAdapter adapter;

    /**
     * A null or empty result reveals the empty-state view and empties the adapter, so rows from
     * an earlier load are not kept.
     */
    @Override
    public void showInvoices(List<MeInvoiceListBean> list) {
        if (list == null || list.size() == 0) {
            binding.noListData.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setInvoices(new ArrayList<MeInvoiceListBean>());
            }
        } else {
            binding.noListData.setVisibility(View.GONE);
            // The adapter is created in onCreateView, so it is null until the view exists.
            if (adapter != null) {
                adapter.setInvoices(list);
            }
        }
    }

    /**
     * Starts a type 0 load each time the base class calls this and reports true.
     */
    @Override
    public boolean loadsDataOnResume() {
        presenter.loadInvoices(0);
        return true;

    }

    @Override
    public PendingInvoicePresenter createPresenter() {
        return new PendingInvoicePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UnmarkInvoiceBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.rvInvoiceUnmark.setLayoutManager(layoutManager);
        adapter = new MeInvoiceAdapter(requireContext());
        binding.rvInvoiceUnmark.setAdapter(adapter);
        // The empty-state view doubles as a retry control and uses the same type as the automatic
        // load.
        binding.noListData.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSingleClick(View v) {
                super.onSingleClick(v);
                presenter.loadInvoices(0);
            }
        });
        return binding.getRoot();
    }
}
