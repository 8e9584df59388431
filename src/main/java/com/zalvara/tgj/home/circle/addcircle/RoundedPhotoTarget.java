/*
 * Glide target used by PhotoAdapter for video entries. After the base o handling, it wraps the
 * delivered bitmap in a RoundedBitmapDrawable with a 20-pixel corner radius and shows it in
 * imageView; the adapter is held only to reach the fragment's Resources.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedPhotoTarget extends BitmapImageViewTarget {
    final PhotoAdapter adapter;
    final ImageView imageView;
    /**
     * PhotoAdapter passes the same ImageView as both view and imageView.
     */
    RoundedPhotoTarget(PhotoAdapter adapter, ImageView view, ImageView imageView) {
        super(view);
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
