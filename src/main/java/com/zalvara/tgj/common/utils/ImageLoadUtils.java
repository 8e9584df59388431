/*
 * Routes image display calls to the object returned by ImageLoader.getInstance() and builds one
 * shared option set for it. getImageLoader ignores its Context, and displayImage passes uri, view,
 * options and listener unchanged to displayImage.
 */
package com.zalvara.tgj.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalvara.tgj.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoadUtils {

    public static void displayImage(Context ctx, ImageView view, String uri, DisplayImageOptions options, ImageLoadingListener listener){
        getImageLoader(ctx).displayImage(uri, view, options, listener);
    }

    public static ImageLoader getImageLoader(Context ctx) {
        return ImageLoader.getInstance();
    }

    public static DisplayImageOptions buildDisplayOptions(){
        // RGB_565 stores 2 bytes per pixel with no alpha channel; bg_machine_default is passed to
        // three different setters.
        DisplayImageOptions result = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.bg_machine_default)
                .showImageOnFail(R.drawable.bg_machine_default)
                .showImageOnLoading(R.drawable.bg_machine_default)
                .imageScaleType(ImageScaleType.NONE_SAFE)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(18))
                .build();
        return result;
    }

}
