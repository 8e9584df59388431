/*
 * Static helpers that load images into an ImageView with Glide and set up image previews from
 * cc.shinichi.library. In the rounded loaders, the custom target receives a Bitmap, calls the
 * superclass setResource, and then swaps in a RoundedBitmapDrawable with a corner radius from
 * DensityUtils.dp2px. loadCornerImage and loadAvatar instead pass a transformation and hand the
 * ImageView to into. The preview helpers fill an ImagePreview instance with context, index,
 * default drawable and flags, then call start last.
 */
package com.zalvara.tgj.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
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
        // Built as RequestOptions but held as the base type. The return values of error and placeholder below are
        // discarded, which the CheckResult suppression covers. Both get the banner default
        // drawable.
        BaseRequestOptions requestOptions = (RequestOptions) new RequestOptions()
                .transform(new CenterCrop());
        requestOptions.error(R.drawable.bg_machine_banner_default);
        requestOptions.placeholder(R.drawable.bg_machine_banner_default);
        ((RequestBuilder) Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // super.setResource runs first and its drawable is then replaced, so the view ends
                        // up with the rounded version. The 4dp radius is converted through
                        // DensityUtils.dp2px.
                        super.setResource(resource);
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
        // Passes a resource id rather than a URL to load, and leaves the view's scale type
        // unchanged.
        BaseRequestOptions requestOptions = (RequestOptions) new RequestOptions()
                .transform(new CenterCrop());
        requestOptions.error(R.drawable.bg_machine_default);
        requestOptions.placeholder(R.drawable.bg_machine_default);
        Glide.with(context)
                .asBitmap()
                .load(mipmapId)
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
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
        // Unlike loadRoundedImage, no default drawables are passed to error or placeholder and diskCacheStrategy is not called.
        // The radius is 2dp.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop());
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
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
        BaseRequestOptions requestOptions = (RequestOptions) new RequestOptions()
                .transform(new CenterCrop());
        requestOptions.error(R.drawable.bg_machine_default);
        requestOptions.placeholder(R.drawable.bg_machine_default);
        ((RequestBuilder) Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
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
        BaseRequestOptions requestOptions = (RequestOptions) new RequestOptions()
                .transform(new CenterCrop());
        requestOptions.error(R.drawable.bg_machine_default);
        requestOptions.placeholder(R.drawable.bg_machine_default);
        ((RequestBuilder) Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCornerRadius(DensityUtils.dp2px(context, 2.0F));
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    public static void loadCornerImage(Context context, String url, ImageView imageView) {
        // The 4dp pixel size is computed once and passed to RoundedCorners through RequestOptions.bitmapTransform. The defaults are
        // chained through error and placeholder, with casts back to RequestOptions.
        BaseRequestOptions requestOptions = RequestOptions.bitmapTransform(
                new RoundedCorners(DensityUtils.dp2px(context, 4.0F)));
        Glide.with(context)
                .load(url)
                .apply(((RequestOptions) requestOptions.error(R.drawable.bg_machine_default))
                        .placeholder(R.drawable.bg_machine_default))
                .into(imageView);
        // Set after into is called. Unlike the rounded loaders, FIT_XY stretches the image rather
        // than cropping it.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @SuppressLint("CheckResult")
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // icon_default_avatar is passed to both error and placeholder, and AvatarTransformation goes through transform
        // before the view is handed to into.
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_default_avatar);
        requestOptions.placeholder(R.mipmap.icon_default_avatar);
        Glide.with(context)
                .load(url)
                .apply(requestOptions.transform(new AvatarTransformation(context)))
                .into(imageView);
    }

    /**
     * Loads the image with a 4dp radius and a thin grey border drawn around it, the default machine
     * picture showing until it arrives.
     */
    public static void loadRoundedImageWithBorder(Context context, String url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop())
                .error(R.drawable.bg_machine_default).placeholder(R.drawable.bg_machine_default);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCornerRadius(DensityUtils.dp2px(context, 4.0F));
                        imageView.setImageDrawable(drawable);
                        int border = DensityUtils.dp2px(context, 1.0F);
                        imageView.setPadding(border, border, border, border);
                        GradientDrawable background = new GradientDrawable();
                        background.setCornerRadius(drawable.getCornerRadius() + border);
                        background.setStroke(border, 0xFFE5E5E5);
                        imageView.setBackground(background);
                    }
                });
    }

    /**
     * Loads the image with a 4dp radius and no placeholder, scaled to fit inside the view.
     */
    public static void loadRoundedImageNoPlaceholderScale(Context context, String url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCornerRadius(DensityUtils.dp2px(context, 4.0F));
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * Loads the image as it is, the default machine picture showing until it arrives.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().error(R.drawable.bg_machine_default).placeholder(R.drawable.bg_machine_default))
                .into(imageView);
    }

    /**
     * 查看大图
     */
    public static void previewImages(Context context, int index, List<String> urls) {
        List<ImageInfo> list = new ArrayList<>();
        // Each entry gets the same url as both origin and thumbnail, and the list keeps the order of urls.
        for (String url : urls) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(url);
            imageInfo.setThumbnailUrl(url);
            list.add(imageInfo);
        }
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(context);
        // index goes straight to setIndex and the built list to setImageInfoList; setErrorPlaceHolder gets the default drawable.
        preview.setIndex(index);
        preview.setErrorPlaceHolder(R.drawable.bg_machine_default);
        preview.setImageInfoList(list);
        preview.setShowCloseButton(false);
        preview.setShowDownButton(false);
        preview.setEnableClickClose(true);
        preview.setEnableDragClose(true);
        // start comes after every setting.
        preview.start();
    }

    /**
     * 预览单图
     * @param path 单图的 url
     */
    public static void previewImage(Context context, String path) {
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(context);
        // Single-image version: the index is fixed at 0 and the path goes to setImage instead of a list
        // to setImageInfoList. The four flags match previewImages.
        preview.setIndex(0);
        preview.setImage(path);
        preview.setErrorPlaceHolder(R.drawable.bg_machine_default);
        preview.setShowCloseButton(false);
        preview.setShowDownButton(false);
        preview.setEnableClickClose(true);
        preview.setEnableDragClose(true);
        preview.start();
    }

    public static void previewImagesFromList(Context context, int index, List<String> urls) {
        // Uses the same index, default drawable and flags as previewImages.
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(context);
        preview.setIndex(index);
        preview.setImageList(urls);
        preview.setErrorPlaceHolder(R.drawable.bg_machine_default);
        preview.setShowCloseButton(false);
        preview.setShowDownButton(false);
        preview.setEnableClickClose(true);
        preview.setEnableDragClose(true);
        preview.start();
    }
}
