/*
 * Binds each AddressInfo to a row showing contact name, area plus street, and phone number, and
 * attaches an EditClickListener to the row's edit button. It keeps the fragment so that listener
 * can start activities from it.
 */
package com.zalvara.tgj.customer.address;

import android.content.Context;

import com.zalvara.api.bean.AddressInfo;
import com.zalvara.tgj.R;

import java.util.List;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

class AddressAdapter extends CommonAdapter<AddressInfo> {
    final AddressFragment fragment;

    AddressAdapter(AddressFragment fragment, Context context, int layoutId, List<AddressInfo> data) {
        super(context, layoutId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, AddressInfo item, int position) {
        holder.setText(R.id.name_tv, item.getContact());
        // Area and address are joined with no separator, so any spacing must already be in the
        // data.
        holder.setText(R.id.address_tv, item.getArea() + item.getAddress());
        holder.setText(R.id.phone_number_tv, item.getPhone());

        holder.setOnClickListener(R.id.edit_btn, new EditClickListener(this, item));
    }
}
