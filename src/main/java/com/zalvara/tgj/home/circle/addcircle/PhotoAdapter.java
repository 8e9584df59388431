/*
 * Binds each MediaItem of the fragment's mediaItems to a grid cell. The addpic placeholder shows
 * the add icon with no close or play button. A video entry loads its URL through Glide with the
 * play badge and no close button, and a photo loads its path with a close button. Both kinds load
 * into rounded targets and get square cells sized to the screen.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.xzh.me.bean.MediaItem;

import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

class PhotoAdapter extends CommonAdapter<MediaItem> {
    final AddCircleFragment fragment;

    PhotoAdapter(AddCircleFragment addCircleFragment, Context context, int i, List list) {
        super(context, i, list);
        this.fragment = addCircleFragment;
    }

    @Override
    protected void convert(ViewHolder viewHolder, MediaItem t, int position) {
        ImageButton closeBtn = viewHolder.getView(R.id.close_btn);
        ImageView palyImg = viewHolder.getView(R.id.play);
        ImageView imageView = viewHolder.getView(R.id.img);
        // The placeholder is not resized and keeps the layout's own size.
        if (t.getPath().equals("addpic")) {
            Glide.with(fragment.getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.ic_add_photo);
            closeBtn.setVisibility(View.GONE);
            palyImg.setVisibility(View.GONE);
        } else {
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop());
            if (!TextUtils.isEmpty(t.getVideoUrl())) {

                Glide.with(fragment.getContext()).asBitmap().load(t.getVideoUrl()).apply(options)
                        .into(new RoundedPhotoTarget(this,imageView,imageView));

                palyImg.setVisibility(View.VISIBLE);
                closeBtn.setVisibility(View.GONE);
            } else {
                palyImg.setVisibility(View.GONE);
                closeBtn.setVisibility(View.VISIBLE);

                Glide.with(fragment.getContext()).asBitmap().load(t.getPath()).apply(options)
                        .into(new RoundedDefaultTarget(this,imageView,imageView));
            }

            // Side is (screen width − 64dp) / 3, matching the three-column grid. Example: a 1080px
            // screen at density 3 gives (1080 − 192) / 3 = 296px.
            int screenWidth = fragment.getContext().getResources().getDisplayMetrics().widthPixels;
            int contentWidth = screenWidth - DensityUtils.dp2px(fragment.getContext(), 64);
            int dp_f = (contentWidth) / 3;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.height = dp_f;
            params.width = dp_f;
            LogUtils.log("W :  ==" + dp_f + "DP  : == " + DensityUtils.px2dp(fragment.getContext(), dp_f));

            imageView.setLayoutParams(params);

        }
        // Attached for every cell, including the placeholder whose button is hidden; the position
        // is the one at bind time and is refreshed when notifyDataSetChanged rebinds.
        closeBtn.setOnClickListener(new DeletePhotoClickListener(this,position));
    }
}
