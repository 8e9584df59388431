/*
 * Holds a RecyclerView row that itself contains a nested RecyclerView, hot_root_rv, found once
 * when the holder is created so an adapter can fill it.
 */
package com.zalvara.tgj.customer.search.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.R;

public class HotRootViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView hotRootRv;

    public HotRootViewHolder(@NonNull View itemView) {
        super(itemView);

        hotRootRv = itemView.findViewById(R.id.hot_root_rv);
    }
}
