/*
 * Static helpers that load images into an ImageView with Glide and set up image previews from
 * cc.shinichi.library. In the rounded loaders, the custom target receives a Bitmap, calls the
 * superclass o, and then swaps in a RoundedBitmapDrawable with a corner radius from
 * DensityUtils.dp2px. loadCornerImage and loadAvatar instead pass a transformation and hand the
 * ImageView to u0. The preview helpers fill a cc.shinichi.library.a instance with context, index,
 * default drawable and flags, then call V last.
 */
package com.zalvara.tgj.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.c;
import com.bumptech.glide.o.h_2;
import com.bumptech.glide.o.l.b;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.AvatarTransformation;

import java.util.ArrayList;
import java.util.List;

public class ImageLoader {

    /**
     * 圆角图片加载 4dp
     */
    @SuppressLint("CheckResult")
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        // Set before the request starts, so it is in place when the rounded drawable arrives.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Built as h_2 but held as the base type. The return values of i and U below are
        // discarded, which the CheckResult suppression covers. Both get the banner default
        // drawable.
        com.bumptech.glide.o.a requestOptions = (h_2) new h_2()
                .d0(new com.bumptech.glide.load.q.d.i_2());
        requestOptions.i(R.drawable.bg_machine_banner_default);
        requestOptions.U(R.drawable.bg_machine_banner_default);
        ((com.bumptech.glide.i_2) c.u(context)
                .i()
                .B0(url)
                .a(requestOptions)
                .g(com.bumptech.glide.load.o.j_2.b))
                .r0(new b(imageView) {
                    @Override
                    protected void o(Bitmap resource) {
                        // super.o runs first and its drawable is then replaced, so the view ends
                        // up with the rounded version. The 4dp radius is converted through
                        // DensityUtils.dp2px.
                        super.o(resource);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCornerRadius(DensityUtils.dp2px(context, 4.0F));
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * 加载机型默认圆角图
     * @param mipmapId 资源ID
     */
    @SuppressLint("CheckResult")
    public static void loadRoundedImageRes(Context context, int mipmapId, ImageView imageView) {
        // Passes a resource id to z0 rather than a URL to B0, and leaves the view's scale type
        // unchanged.
        com.bumptech.glide.o.a requestOptions = (h_2) new h_2()
                .d0(new com.bumptech.glide.load.q.d.i_2());
        requestOptions.i(R.drawable.bg_machine_default);
        requestOptions.U(R.drawable.bg_machine_default);
        c.u(context)
                .i()
                .z0(mipmapId)
                .a(requestOptions)
                .r0(new b(imageView) {
                    @Override
                    protected void o(Bitmap resource) {
                        super.o(resource);
                        // No corner radius is set, so this drawable keeps RoundedBitmapDrawable's
                        // default of zero and adds no rounding itself.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }


    /**
     * 小圆角图片加载 2dp
     */
    public static void loadSmallRoundedImage(Context context, String url, ImageView imageView) {
        // Unlike loadRoundedImage, no default drawables are passed to i or U and g is not called.
        // The radius is 2dp.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        h_2 requestOptions = new h_2()
                .d0(new com.bumptech.glide.load.q.d.i_2());
        c.u(context)
                .i()
                .B0(url)
                .a(requestOptions)
                .r0(new b(imageView) {
                    @Override
                    protected void o(Bitmap resource) {
                        super.o(resource);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCornerRadius(DensityUtils.dp2px(context, 2.0F));
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * @param imageView 显示的图片控件
     */
    @SuppressLint("CheckResult")
    public static void loadRoundedMachineImage(Context context, String url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Same request as loadRoundedImage, but with bg_machine_default instead of the banner
        // drawable.
        com.bumptech.glide.o.a requestOptions = (h_2) new h_2()
                .d0(new com.bumptech.glide.load.q.d.i_2());
        requestOptions.i(R.drawable.bg_machine_default);
        requestOptions.U(R.drawable.bg_machine_default);
        ((com.bumptech.glide.i_2) c.u(context)
                .i()
                .B0(url)
                .a(requestOptions)
                .g(com.bumptech.glide.load.o.j_2.b))
                .r0(new b(imageView) {
                    @Override
                    protected void o(Bitmap resource) {
                        super.o(resource);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCornerRadius(DensityUtils.dp2px(context, 4.0F));
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * 加载机型默认圆角图
     * @param url 加载的网络图片
     */
    @SuppressLint("CheckResult")
    public static void loadSmallRoundedMachineImage(Context context, String url, ImageView imageView) {
        // Same as loadRoundedMachineImage with a 2dp radius; the scale type stays whatever the
        // view already has.
        com.bumptech.glide.o.a requestOptions = (h_2) new h_2()
                .d0(new com.bumptech.glide.load.q.d.i_2());
        requestOptions.i(R.drawable.bg_machine_default);
        requestOptions.U(R.drawable.bg_machine_default);
        ((com.bumptech.glide.i_2) c.u(context)
                .i()
                .B0(url)
                .a(requestOptions)
                .g(com.bumptech.glide.load.o.j_2.b))
                .r0(new b(imageView) {
                    @Override
                    protected void o(Bitmap resource) {
                        super.o(resource);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCornerRadius(DensityUtils.dp2px(context, 2.0F));
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    public static void loadCornerImage(Context context, String url, ImageView imageView) {
        // The 4dp pixel size is computed once and passed to z through h_2.i0. The defaults are
        // chained through i and U, with casts back to h_2.
        com.bumptech.glide.o.a requestOptions = h_2.i0(
                new com.bumptech.glide.load.q.d.z(DensityUtils.dp2px(context, 4.0F)));
        c.u(context)
                .t(url)
                .a(((h_2) requestOptions.i(R.drawable.bg_machine_default))
                        .U(R.drawable.bg_machine_default))
                .u0(imageView);
        // Set after u0 is called. Unlike the rounded loaders, FIT_XY stretches the image rather
        // than cropping it.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @SuppressLint("CheckResult")
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // icon_default_avatar is passed to both i and U, and AvatarTransformation goes through d0
        // before the view is handed to u0.
        com.bumptech.glide.o.a<h_2> requestOptions = new h_2();
        requestOptions.i(R.mipmap.icon_default_avatar);
        requestOptions.U(R.mipmap.icon_default_avatar);
        c.u(context)
                .t(url)
                .a(requestOptions.d0(new AvatarTransformation(context)))
                .u0(imageView);
    }

    /**
     * 查看大图
     */
    public static void previewImages(Context context, int index, List<String> urls) {
        List<cc.shinichi.library.c.a> list = new ArrayList<>();
        // Each entry gets the same url through both e and f, and the list keeps the order of urls.
        for (String url : urls) {
            cc.shinichi.library.c.a imageInfo = new cc.shinichi.library.c.a();
            imageInfo.e(url);
            imageInfo.f(url);
            list.add(imageInfo);
        }
        cc.shinichi.library.a preview = cc.shinichi.library.a.m();
        preview.L(context);
        // index goes straight to S and the built list to Q; O gets the default drawable.
        preview.S(index);
        preview.O(R.drawable.bg_machine_default);
        preview.Q(list);
        preview.T(false);
        preview.U(false);
        preview.M(true);
        preview.N(true);
        // V comes after every setting.
        preview.V();
    }

    /**
     * 预览单图
     * @param path 单图的 url
     */
    public static void previewImage(Context context, String path) {
        cc.shinichi.library.a preview = cc.shinichi.library.a.m();
        preview.L(context);
        // Single-image version: the index is fixed at 0 and the path goes to P instead of a list
        // to Q. The flags T, U, M and N match previewImages.
        preview.S(0);
        preview.P(path);
        preview.O(R.drawable.bg_machine_default);
        preview.T(false);
        preview.U(false);
        preview.M(true);
        preview.N(true);
        preview.V();
    }

    public static void previewImagesFromList(Context context, int index, List<String> urls) {
        // Uses the same index, default drawable and flags as previewImages.
        cc.shinichi.library.a preview = cc.shinichi.library.a.m();
        preview.L(context);
        preview.S(index);
        com.zalvara.tgj.R(urls);
        preview.O(R.drawable.bg_machine_default);
        preview.T(false);
        preview.U(false);
        preview.M(true);
        preview.N(true);
        preview.V();
    }
}
