/*
 * Fills one row per authorized user with a round avatar, the nickname and the phone number, and
 * gives each row an ItemClickListener that carries its position.
 */
package com.zalvara.tgj.machineowner.admin.authorize;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.o.h_2;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.CircleTransformation;

import java.util.List;

class AuthorizeAdapter extends f.j.a.a.a<UserInfo> {

    /**
     * The same list the presenter refills; ItemClickListener looks up rows here by position.
     */
    final List<UserInfo> users;
    final AuthorizeActivity activity;

    AuthorizeAdapter(AuthorizeActivity activity, Context context, int layoutId, List<UserInfo> datas, List<UserInfo> users) {
        super(context, layoutId, datas);
        this.activity = activity;
        this.users = users;
    }

    @Override
    protected void k(f.j.a.a.c.c holder, UserInfo user, int position) {
        ImageView icon = holder.getView(R.id.icon_view);
        com.bumptech.glide.o.a<h_2> requestOptions = new h_2();
        String url = user.getAvatar();
        // The avatar URL and a CircleTransformation built with the activity go into the Glide
        // chain that ends at icon.
        com.bumptech.glide.c.w(activity).t(url).a(requestOptions.d0(new CircleTransformation(activity))).u0(icon);
        holder.e(R.id.name_tv,user.getNickname());
        holder.e(R.id.phone_tv,user.getPhone());
        // A new listener is set on every bind, replacing the one that held the row's previous
        // position.
        holder.itemView.setOnClickListener(new ItemClickListener(this,position));
    }
}
