/*
 * Adapts the fragment's cityList to the main list. The entry marked hot becomes a row holding a
 * nested three-column grid of hot cities. Every other entry becomes a plain name row, and tapping
 * it starts a city search. The count and data come straight from the shared list, so the adapter
 * is only attached after initCityList has filled it.
 */
package com.zalvara.tgj.customer.search;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.CityList;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.search.holder.CityViewHolder;
import com.zalvara.tgj.customer.search.holder.HotRootViewHolder;

class CityListAdapter extends RecyclerView.Adapter {

    final SearchFragment fragment;

    CityListAdapter(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.cityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isHot 1 selects the hot row. In the list built by initCityList, that is the placeholder
        // at position 0.
        int hot = ((CityList.Provinces.City) fragment.cityList.get(position)).getIsHot();
        if (hot == 1) {
            return SearchFragment.hotViewType;
        } else {
            return SearchFragment.cityViewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
      if (holder instanceof CityViewHolder){
          ((CityViewHolder) holder).cityNameTv.setText(((CityList.Provinces.City) fragment.cityList.get(position)).getCitysName());
          // The listener captures this position, so it always matches the row currently shown.
          holder.itemView.setOnClickListener(new CityItemClickListener(this, position));
      } else if (holder instanceof HotRootViewHolder){
          RecyclerView recyclerView = ((HotRootViewHolder) holder).hotRootRv;
          // A new GridLayoutManager with three columns and a new HotCityAdapter are set each time
          // this row is bound, so the grid always shows hotCityList as it is at that moment.
          recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
          recyclerView.setAdapter(new HotCityAdapter(this));
      }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SearchFragment.cityViewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_list, parent, false);
            return new CityViewHolder(v);
        } else if (viewType == SearchFragment.hotViewType){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_city_rv_item_root, parent, false);
            return new HotRootViewHolder(v);
        }
        // getItemViewType only returns the two types handled above, so this null is not reached.
        return null;
    }
}
