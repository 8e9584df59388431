/*
 * Applies the same rounding as RoundedPhotoTarget, used by PhotoAdapter for local photo paths. The
 * bitmap delivered to o becomes a RoundedBitmapDrawable with a 20-pixel corner radius on
 * imageView, built with the fragment's Resources.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedDefaultTarget extends BitmapImageViewTarget {
    final PhotoAdapter adapter;
    final ImageView imageView;

    RoundedDefaultTarget(PhotoAdapter adapter, ImageView viewl, ImageView imageView) {
        super(viewl);
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        super.setResource(bitmap);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(adapter.fragment.getResources(), bitmap);
        drawable.setCornerRadius(20);
        imageView.setImageDrawable(drawable);
    }
};
