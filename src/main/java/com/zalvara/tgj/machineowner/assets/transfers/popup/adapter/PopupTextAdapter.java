/*
 * Shows a multi-select list of AssetTypeOrStatusBean items, where tapping a row flips that item's
 * state flag, passes the whole list to the selection listener and redraws only that row. The
 * constructors and setItems set a pending flag. The first bind after that pushes the current list
 * to the listener once, but only if a listener is attached by then. Selected rows show the check
 * icon and the highlight text color, and the last row hides its divider.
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

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.tgj.R;

import java.util.ArrayList;

public class PopupTextAdapter extends RecyclerView.Adapter<PopupTextAdapter.PopupTextViewHolder> {

    Context context;
    ArrayList<AssetTypeOrStatusBean> items;

    PopupTextSelectionListener selectionListener;

    /**
     * True after construction or setItems. It is cleared only when a bind finds a listener, so the
     * listener gets the list once per list change even if it is attached after the items are set.
     */
    private boolean pendingNotify;

    public PopupTextAdapter(Context context) {
        this.context = context;
        pendingNotify = true;
    }

    public PopupTextAdapter(Context context, ArrayList<AssetTypeOrStatusBean> items) {
        this.context = context;
        this.items = items;
        pendingNotify = true;
    }

    /**
     * The adapter keeps the caller's list reference, so state flips from taps are written into
     * that same list. All rows are redrawn and the one-time listener push is re-armed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(ArrayList<AssetTypeOrStatusBean> items) {
        this.items = items;
        pendingNotify = true;
        notifyDataSetChanged();
    }

    public void setSelectionListener(PopupTextSelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * The whole list goes to the listener so it can read every state flag, not just the changed
     * one. For example, tapping an unselected item at index 2 makes its state true, the listener
     * sees the full list, and only row 2 is rebound to update its icon and color.
     */
    private void toggleItem(int adapterPosition, View view) {
        items.get(adapterPosition).setState(!items.get(adapterPosition).isState());
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(items);
        }
        notifyItemChanged(adapterPosition);
    }


    /**
     * The root layout is looked up but not kept; only the name text, divider and check icon are
     * reused in binding.
     */
    class PopupTextViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        View divider;
        ImageView checkIcon;

        public PopupTextViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_order_list_project_name);
            RelativeLayout rootLayout = itemView.findViewById(R.id.ll_order_popup_root);
            divider = itemView.findViewById(R.id.line);
            checkIcon = itemView.findViewById(R.id.img_checked_multiple);
        }
    }

    public interface PopupTextSelectionListener {
        void onSelectionChanged(ArrayList<AssetTypeOrStatusBean> items);
    }

    @SuppressLint({"NotifyDataSetChanged", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull PopupTextViewHolder holder, int position) {
        // With no listener yet, the flag stays true so a later bind retries the push.
        if (pendingNotify) {
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(items);
                pendingNotify = false;
            }
        }
        holder.nameText.setText(items.get(position).getName());
        // The click uses the position captured at bind time, which stays correct because every
        // list change goes through notifyDataSetChanged or notifyItemChanged and rebinds the row.
        holder.itemView.setOnClickListener(view -> {
            toggleItem(position, view);
        });
        if (items.get(position).isState()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.FFFFAE05));
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black_3));
        }
        // With 5 items, only position 4 hides its divider so no line trails the list.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }


    @NonNull
    @Override
    public PopupTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_left_text_multiple_popup, parent, false);
        return new PopupTextViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so onBindViewHolder never indexes a missing list.
        if (items == null || items.isEmpty()) {
            return 0;
        } else {
            return items.size();
        }
    }
}
