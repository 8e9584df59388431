/*
 * Renders one row per waiting machine order and nests a billing list inside each row. Binding a
 * row copies the machine texts and flattens that order's rent entries plus its other billing into
 * one list. It then builds a fresh BillingItemAdapter for that list and passes down the selection
 * listener and shared lists stored by setSelectionListener. setWaitList swaps the data and clear
 * empties it; both redraw every row.
 */
package com.zalvara.tgj.customer.order.settlement.parent.waitlist.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.api.bean.SettleRentList;
import com.zalvara.api.bean.SettleTransactWaitBean;
import com.zalvara.tgj.binding.SettleWaitSubItemBinding;

import java.util.ArrayList;
import java.util.List;

public class WaitAdapter extends RecyclerView.Adapter<WaitAdapter.WaitViewHolder> {
    class WaitViewHolder extends RecyclerView.ViewHolder {
        SettleWaitSubItemBinding binding;

        public WaitViewHolder(@NonNull SettleWaitSubItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private Context context;
    /**
     * Held by reference from setWaitList, and null until then.
     */
    private List<SettleTransactWaitBean> waitList;

    /**
     * {@link BillingItemAdapter}
     */
    private BillingItemAdapter.OnSelectionChangedListener selectionListener;
    /**
     * Handed unchanged to every nested adapter, so they must be set before rows bind.
     */
    private List<SettleRentList> selectedRentList;
    private List<SettleOtherList> selectedOtherList;
    public WaitAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull WaitViewHolder holder, int position) {
        holder.binding.tvMachineAliasInfo.setText(waitList.get(position).getMachineName());
        holder.binding.tvNameplate.setText(waitList.get(position).getChildOrderNo());
        // A missing or empty code or alias shows as "--"; the name and child order number are
        // shown as given.
        holder.binding.tvMachineName.setText(TextUtils.isEmpty(waitList.get(position).getMachineCode()) ? "--" : waitList.get(position).getMachineCode());
        holder.binding.tvMachineAlias.setText(TextUtils.isEmpty(waitList.get(position).getAlias()) ? "--" : waitList.get(position).getAlias());
        // machine item list
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.binding.rvOneMachineSettleMonad.setLayoutManager(layoutManager);
        // Rent entries come first, then the other billing as a single item. For example, two rent
        // entries plus an other billing give three nested rows, with the other billing at position
        // 2.
        List<Object> list = new ArrayList<>();
        if (waitList.get(position).getRentList() != null) {
            list.addAll(waitList.get(position).getRentList());
        }
        if (waitList.get(position).getOtherBilling() != null) {
            list.add(waitList.get(position).getOtherBilling());
        }
        // A new nested adapter and layout manager are made on every bind.
        BillingItemAdapter adapter = new BillingItemAdapter(context, list);
        // Without a listener the nested adapter gets no selection lists, so checks made there are
        // not recorded.
        if (selectionListener != null) {
            adapter.setSelectionListener(selectionListener, selectedRentList, selectedOtherList);
        }
        holder.binding.rvOneMachineSettleMonad.setAdapter(adapter);

        // Only the last row shows the bottom line; with 3 rows, that is position 2.
        if (position == waitList.size() - 1) {
            holder.binding.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.binding.bottomLine.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public WaitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettleWaitSubItemBinding binding = SettleWaitSubItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WaitViewHolder(binding);
    }

    /**
     * Empties the list from setWaitList in place, so the caller's list object is emptied too. It
     * notifies even when no list was set.
     */
    public void clear() {
        if (waitList != null) {
            waitList.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(BillingItemAdapter.OnSelectionChangedListener listener, List<SettleRentList> rentLists, List<SettleOtherList> otherLists) {
        this.selectionListener = listener;
        this.selectedRentList = rentLists;
        this.selectedOtherList = otherLists;
    }

    /**
     * No copy is made, so later changes to the passed list show up here.
     */
    public void setWaitList(List<SettleTransactWaitBean> waitList) {
        this.waitList = waitList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (waitList == null) {
            return 0;
        }
        return waitList.size();
    }
}
