/*
 * Click handler for a row's edit button that opens AddressDetailActivity for the address captured
 * when the row was bound; it reaches the fragment through the adapter's fragment field.
 */
package com.zalvara.tgj.customer.address;

import android.content.Intent;
import android.view.View;

import com.zalvara.api.bean.AddressInfo;
import com.zalvara.tgj.customer.address.edit.AddressDetailActivity;

class EditClickListener  implements View.OnClickListener {

    final AddressAdapter adapter;
    final AddressInfo info;

    EditClickListener(AddressAdapter adp, AddressInfo item) {
        adapter = adp;
        info = item;
    }

    @Override
    public void onClick(View v) {
        // The fragment starts the activity, so it must still be attached for getActivity to return
        // its host.
        adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), AddressDetailActivity.class)
                .putExtra("info", info));
    }
}
