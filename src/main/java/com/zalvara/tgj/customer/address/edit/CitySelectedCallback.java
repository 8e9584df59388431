/*
 * Applies a city picked in the dialog to the fragment.
 */
package com.zalvara.tgj.customer.address.edit;

import com.zalvara.tgj.common.dialog.ChooseCityDialog;

import java.util.ArrayList;

class CitySelectedCallback implements ChooseCityDialog.CitySelectedListener {

    final ChooseCityClickListener clickListener;

    CitySelectedCallback(ChooseCityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCitySelected(String cityCode, ArrayList<String> city) {
        clickListener.fragment.cityCode = cityCode;
        StringBuilder stringBuilder = new StringBuilder();
        // Each name gets a trailing space: ["A","B"] shows "A B ", and an empty list shows
        // nothing.
        for (int i = 0; i < city.size(); i++) {
            stringBuilder.append(city.get(i));
            stringBuilder.append(" ");
        }
        clickListener.fragment.inputCityEt.setText(stringBuilder.toString());
        // Clearing the address disables submit through the watcher until a new search is made;
        // selectedPoi keeps its old value.
        clickListener.fragment.inputAddressTv.setText("");
    }
}
