/*
 * Loads images for the PictureSelector picker through Glide, one method for each place the picker
 * shows a picture: a full view, a grid cell, an album folder cover and a preview that may be a
 * long image. Callers take the single shared instance from getInstance, and the engine keeps no
 * other state. Every method first checks ContextUtils.isContextAlive and returns without loading
 * when it is false, so no Glide request is started for that context. Only the long-image overload
 * reports progress, through OnImageCompleteCallback, and it picks at load time which of its two
 * views shows the picture.
 */
package com.zalvara.tgj.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.zalvara.tgj.R;

/**
 * PictureSelector加载图片引擎
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * Holds the one engine that getInstance creates; it stays null until the first call.
     */
    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    // 单例
    public static GlideImageEngine getInstance() {
        // Creates the instance lazily; the second null check inside the lock stops two threads
        // that both passed the first check from each creating an engine.
        if (null == instance) {
            synchronized (GlideImageEngine.class) {
                if (null == instance) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context premise
     * @param url     resource url
     * @param imageView  imageView to set bitmap
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url,
                          @NonNull ImageView imageView) {
        if (!ContextUtils.isContextAlive(context)) {
            return;
        }
        // Plain load: Glide sizes the decode to the ImageView and adds no placeholder or
        // transformation.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context premise
     * @param url     resource url
     * @param imageView  imageView to set bitmap
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url,
                              @NonNull ImageView imageView) {
        if (!ContextUtils.isContextAlive(context)) {
            return;
        }
        // Decodes at a fixed 200 by 200 px instead of the cell's measured size, center-crops to
        // fill the square, and shows the placeholder drawable until the load finishes.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载相册目录图片
     *
     * @param context premise
     * @param url     resource url
     * @param imageView  imageView to set bitmap
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url,
                                @NonNull ImageView imageView) {
        if (!ContextUtils.isContextAlive(context)) {
            return;
        }
        // asBitmap is needed because BitmapImageViewTarget receives a Bitmap. sizeMultiplier
        // scales the 180 by 180 override, so the bitmap is decoded at about 90 by 90 px (180 x
        // 0.5) before center-cropping.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    // Overridden so the bitmap is shown wrapped in a RoundedBitmapDrawable rather
                    // than set directly, which gives the folder cover its rounded corners.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so the corner is 8 px whatever the screen
                        // density.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载长图
     *
     * @param context premise
     * @param url     resource url
     * @param longImageView  longImageView to set bitmap
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url,
                          @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback completeCallback) {
        if (!ContextUtils.isContextAlive(context)) {
            return;
        }
        // Decodes into a CustomTarget instead of a view, because the bitmap's size must be known
        // before choosing which view will display it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    // Runs when the request begins. It pairs with onHideLoading in both
                    // onResourceReady and onLoadFailed, so every loading indicator shown here is
                    // hidden again. A null callback is allowed throughout.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (completeCallback != null) {
                            completeCallback.onShowLoading();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (completeCallback != null) {
                            completeCallback.onHideLoading();
                        }
                        // MediaUtils.isLongImg judges the decoded width and height, and the two
                        // setVisibility calls always leave exactly one of the two views visible.
                        boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                        // 加载长图
                        if (eqLongImage) {
                            // Enables quick-scale and pinch zoom with a 100 ms double-tap
                            // animation, and uses center-crop as the minimum scale type.
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                            // Shows the decoded bitmap from a fixed starting state of scale 0,
                            // centre point (0, 0) and orientation 0.
                            longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                        } else {
                            // 普通图片
                            imageView.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        if (completeCallback != null) {
                            completeCallback.onHideLoading();
                        }
                    }

                    // Left empty, so clearing the request leaves both views showing what they
                    // already have.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

}
