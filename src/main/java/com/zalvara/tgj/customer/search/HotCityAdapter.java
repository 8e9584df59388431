/*
 * Feeds the nested hot-city grid straight from the fragment's hotCityList, reached through the
 * owning CityListAdapter, so it keeps no copy of its own. The item count and every bound name
 * follow that list exactly.
 */
package com.zalvara.tgj.customer.search;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.CityList;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.search.holder.HotCityViewHolder;

class HotCityAdapter extends RecyclerView.Adapter {

    final CityListAdapter adapter;

    HotCityAdapter(CityListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemCount() {
        return adapter.fragment.hotCityList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ((HotCityViewHolder) holder).hotCityNameTv.setText(((CityList.Provinces.City) adapter.fragment.hotCityList.get(position)).getCitysName());
        // A new listener is attached on every bind, so the captured position always matches the
        // row currently shown.
        holder.itemView.setOnClickListener(new HotCityClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item uses hot_city_item, and viewType is not consulted.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_city_item, parent, false);
        return new HotCityViewHolder(v);
    }
}
