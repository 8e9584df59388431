/*
 * Handles a tap in the hot-city grid. It reads the name at the bound position of hotCityList,
 * through the hot adapter's parent CityListAdapter, and has the presenter search it with
 * currentCity.
 */
package com.zalvara.tgj.customer.search;

import android.view.View;

import com.zalvara.api.bean.CityList;

class HotCityClickListener implements View.OnClickListener {

    final HotCityAdapter hotAdapter;
    final int position;
    HotCityClickListener(HotCityAdapter hotAdapter, int position) {
        this.hotAdapter = hotAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String cityName = ((CityList.Provinces.City) hotAdapter.adapter.fragment.hotCityList.get(position)).getCitysName();
        hotAdapter.adapter.fragment.presenter.search(hotAdapter.adapter.fragment.currentCity, cityName);
    }
}
