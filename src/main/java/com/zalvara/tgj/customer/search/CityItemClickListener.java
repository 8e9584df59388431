/*
 * Handles a tap on an ordinary city row by asking the fragment's presenter to search the tapped
 * city name within currentCity.
 */
package com.zalvara.tgj.customer.search;

import android.view.View;

import com.zalvara.api.bean.CityList;

class CityItemClickListener implements View.OnClickListener {

    final CityListAdapter adapter;
    final int position;

    CityItemClickListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the row is bound, and the name is read from cityList at the
        // moment of the click.
        String cityName = ((CityList.Provinces.City) adapter.fragment.cityList.get(position)).getCitysName();
        adapter.fragment.presenter.search(adapter.fragment.currentCity, cityName);
    }
}
