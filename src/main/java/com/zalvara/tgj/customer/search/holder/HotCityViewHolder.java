/*
 * Holds one hot-city entry in a RecyclerView, caching the name TextView from tv_hot_city_name at
 * construction so that each bind only updates its text.
 */
package com.zalvara.tgj.customer.search.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.R;

public class HotCityViewHolder extends RecyclerView.ViewHolder {

    public TextView hotCityNameTv;

    public HotCityViewHolder(@NonNull View itemView) {
        super(itemView);

        hotCityNameTv = itemView.findViewById(R.id.tv_hot_city_name);
    }
}
