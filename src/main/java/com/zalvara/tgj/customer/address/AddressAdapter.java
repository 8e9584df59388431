package com.zalvara.tgj.customer.address;

import android.content.Context;

import com.zalvara.api.bean.AddressInfo;
import com.zalvara.tgj.R;

import java.util.List;

class AddressAdapter extends f.j.a.a.a<AddressInfo> {
    final AddressFragment fragment;

    AddressAdapter(AddressFragment fragment, Context context, int layoutId, List<AddressInfo> data) {
        super(context, layoutId, data);
        this.fragment = fragment;
    }

    @Override
    protected void k(f.j.a.a.c.c holder, AddressInfo item, int position) {
        holder.e(R.id.name_tv, item.getContact());
        holder.e(R.id.address_tv, item.getArea() + item.getAddress());
        holder.e(R.id.phone_number_tv, item.getPhone());

        holder.d(R.id.edit_btn, new EditClickListener(this, item));
    }
}
