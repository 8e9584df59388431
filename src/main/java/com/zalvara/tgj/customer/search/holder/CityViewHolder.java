/*
 * Holds one row of a city list in a RecyclerView, looking up its city name TextView once at
 * construction so binding can set text without repeated findViewById calls.
 */
package com.zalvara.tgj.customer.search.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.R;

public class CityViewHolder extends RecyclerView.ViewHolder {

    public TextView cityNameTv;

    public CityViewHolder(@NonNull View itemView) {
        super(itemView);

        cityNameTv = itemView.findViewById(R.id.city_name_tv);
    }
}
