/*
 * Applies a city chosen in ChooseCityDialog to the add-address form.
 */
package com.zalvara.tgj.customer.address.add;

import com.zalvara.tgj.common.dialog.ChooseCityDialog;

import java.util.ArrayList;

class CitySelectListener implements ChooseCityDialog.CitySelectedListener {
     final CityPickerClickListener cityPickerClickListener;


    CitySelectListener(CityPickerClickListener cityPickerClickListener) {
        this.cityPickerClickListener=cityPickerClickListener;
    }
    @Override
    public void onCitySelected
            (String city, ArrayList<String> cityList) {
        cityPickerClickListener.fragment.city = city;

        // Joins cityList with a space after each entry, e.g. [A, B] gives "A B " with a trailing
        // space that submit sends untrimmed; an empty list gives an empty field.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cityList.size(); i++) {
            sb.append(cityList.get(i)).append(" ");
        }
        cityPickerClickListener.fragment.inputCityEt.setText(sb.toString());
        // Clears the address from the earlier city; the text watcher then disables submit until a
        // new suggestion is chosen.
        cityPickerClickListener.fragment.inputAddressTv.setText("");
    }
}
