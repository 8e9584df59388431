/*
 * Shows a single-choice list of PopupSelectInfoBean items. Tapping a row marks that item selected,
 * clears every other item and hands the full list to the listener. selectExclusive only changes
 * the state flags and never notifies the adapter, so the rows' icons and colors change only when
 * the caller refreshes the adapter.
 */
package com.zalvara.tgj.machineowner.assets.transfers.popup.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.tgj.R;

import java.util.List;

public class PopupRadioAdapter extends RecyclerView.Adapter<PopupRadioAdapter.PopupRadioViewHolder> {

    List<PopupSelectInfoBean> items;
    Context context;

    PopupRadioSelectionListener selectionListener;

    public PopupRadioAdapter(Context context) {
        this.context = context;
    }

    public PopupRadioAdapter(Context context, List<PopupSelectInfoBean> items) {
        this.context = context;
        this.items = items;
    }



    public void setSelectionListener(PopupRadioSelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Re-tapping the selected row leaves it selected, because its state is set only when it is
     * false. For example, with 4 items and item 1 selected, tapping item 3 gives the states false,
     * false, false, true.
     */
    private void selectExclusive(@SuppressLint("RecyclerView") int adapterPosition, View view) {
        for (int position = 0; position < items.size(); ++position) {
            if (position == adapterPosition) {
                if (!items.get(position).isState()) {
                    items.get(position).setState(!items.get(position).isState());
                }
            } else {
                items.get(position).setState(false);
            }
        }
        // The listener gets the whole list after every tap, even when the selection did not
        // change.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(items);
        }
    }


    /**
     * Uses the radio layout's check icon id; otherwise it matches the multi-select holder.
     */
    class PopupRadioViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
       View divider;
         ImageView checkIcon;

        public PopupRadioViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_order_list_project_name);
            RelativeLayout rootLayout = itemView.findViewById(R.id.ll_order_popup_root);
            divider = itemView.findViewById(R.id.line);
            checkIcon = itemView.findViewById(R.id.img_checked_radio);
        }
    }

    public interface PopupRadioSelectionListener {
        void onSelectionChanged(List<PopupSelectInfoBean> items);
    }

    @SuppressLint({"NotifyDataSetChanged", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull PopupRadioViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).getName());
        if (items.get(position).isState()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.FFFFAE05));
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black_3));
        }
        // Taps use the position captured at bind time, not the holder's current adapter position.
        holder.itemView.setOnClickListener(view ->
        {
            selectExclusive(position, view);

        });


        // The last row hides its divider; with 3 items that is position 2.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }


    @NonNull
    @Override
    public PopupRadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_left_text_radio_popup, parent, false);
        return new PopupRadioViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so the bind never runs against a missing list.
        if (items == null || items.isEmpty()) {
            return 0;
        } else {
            return items.size();
        }
    }
}
