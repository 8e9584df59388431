/*
 * Handles taps on the four order-list tabs by writing directly into the fragment's package-private
 * fields. It first clears every tab's highlight and then highlights the tapped one with an
 * indicator, bold typeface and dark color. It also stores that tab's order type and reloads the
 * list from page 1. The tab-to-type mapping must match the fragment's selectTab, which highlights
 * the same tab for an incoming type.
 */
package com.zalvara.tgj.customer.order2;

import android.view.View;

import com.zalvara.tgj.R;

class TabClickListener implements View.OnClickListener {

    final NewOrderListFragment fragment;

    TabClickListener(NewOrderListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Resetting first ensures only one tab stays highlighted after the switch.
        fragment.resetTabs();

        switch(v.getId()) {
            case R.id.layout_1 : {
                // The first tab maps to type 2, the second to 3, the third to 4 and the fourth to
                // -1.
                fragment.orderType = 2;
                fragment.view1.setVisibility(View.VISIBLE);
                fragment.text_label.setTypeface(fragment.boldTypeface);
                fragment.text_label.setTextColor(fragment.getResources().getColor(R.color.black_3));
            }
            break;
            case R.id.layout_2 : {
                fragment.orderType = 3;
                fragment.view2.setVisibility(View.VISIBLE);
                fragment.text_label2.setTypeface(fragment.boldTypeface);
                fragment.text_label2.setTextColor(fragment.getResources().getColor(R.color.black_3));
            }
            break;
            case R.id.layout_3 : {
                fragment.orderType = 4;
                fragment.view3.setVisibility(View.VISIBLE);
                fragment.text_label3.setTypeface(fragment.boldTypeface);
                fragment.text_label3.setTextColor(fragment.getResources().getColor(R.color.black_3));
            }
            break;
            case R.id.layout_4 : {
                fragment.orderType = -1;
                fragment.view4.setVisibility(View.VISIBLE);
                fragment.text_label4.setTypeface(fragment.boldTypeface);
                fragment.text_label4.setTextColor(fragment.getResources().getColor(R.color.black_3));
            }
            break;
        }

        // Runs after orderType is set, because reloadOrders requests orders using orderType. An
        // unmatched view id leaves the type unchanged but still reloads.
        fragment.reloadOrders();
    }
}
