/*
 * Fills one row per authorized user with a round avatar, the nickname and the phone number, and
 * gives each row an ItemClickListener that carries its position.
 */
package com.zalvara.tgj.machineowner.admin.authorize;

import android.content.Context;
import android.widget.ImageView;

import com.zalvara.api.bean.UserInfo;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.CircleTransformation;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

class AuthorizeAdapter extends CommonAdapter<UserInfo> {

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
    protected void convert(ViewHolder holder, UserInfo user, int position) {
        ImageView icon = holder.getView(R.id.icon_view);
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        String url = user.getAvatar();
        // The avatar URL and a CircleTransformation built with the activity go into the Glide
        // chain that ends at icon.
        Glide.with(activity).load(url).apply(requestOptions.transform(new CircleTransformation(activity))).into(icon);
        holder.setText(R.id.name_tv,user.getNickname());
        holder.setText(R.id.phone_tv,user.getPhone());
        // A new listener is set on every bind, replacing the one that held the row's previous
        // position.
        holder.itemView.setOnClickListener(new ItemClickListener(this,position));
    }
}
