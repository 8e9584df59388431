/*
 * Shows invoice batches requested with type 1. onCreateView builds the RecyclerView and its
 * MeInvoiceAdapter, and the presenter fetches the data and calls back showInvoices. That call
 * either reveals the empty-state view or passes the list to the adapter. Tapping the empty-state
 * view requests the same type again.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me.lessee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.MeInvoiceListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.binding.MarkedInvoiceBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.machineowner.oa.invoice.me.adapter.MeInvoiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class IssuedInvoiceFragment extends MvpFragment<IssuedInvoicePresenter> implements InvoiceListView {
    private MeInvoiceAdapter adapter;
    MarkedInvoiceBinding binding;

    /**
     * A null or empty result reveals the empty-state view and clears rows from an earlier load.
     */
    @Override
    public void showInvoices(List<MeInvoiceListBean> list) {
        if (list == null || list.size()==0){
            binding.noListData.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setInvoices(new ArrayList<MeInvoiceListBean>());
            }
        }else {
            binding.noListData.setVisibility(View.GONE);
            // The adapter is created in onCreateView, so it is null until the view exists.
            if (adapter != null) {
                adapter.setInvoices(list);
            }
        }
    }

    /**
     * Starts a type 1 load each time the base class calls this and reports true.
     */
    @Override
    public boolean loadsDataOnResume() {
        presenter.loadInvoices(1);
        return true;
    }

    @Override
    public IssuedInvoicePresenter createPresenter() {
        return new IssuedInvoicePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MarkedInvoiceBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.rvInvoiceMarked.setLayoutManager(layoutManager);
        adapter = new MeInvoiceAdapter(requireContext());
        binding.rvInvoiceMarked.setAdapter(adapter);
        // The empty-state view doubles as a retry control and uses the same type as the automatic
        // load.
        binding.noListData.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSingleClick(View v) {
                super.onSingleClick(v);
                presenter.loadInvoices(1);
            }
        });
        return binding.getRoot();
    }
}
