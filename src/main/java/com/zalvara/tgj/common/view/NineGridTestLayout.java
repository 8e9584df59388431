/*
 * Supplies NineGridLayout's image loading through ImageLoadUtils, sizes a single image from its
 * bitmap's proportions, and on click passes the URLs and the clicked position to
 * cc.shinichi.library.a.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.zalvara.tgj.common.utils.ImageLoadUtils;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class NineGridTestLayout extends NineGridLayout {

	public NineGridTestLayout(Context context) {
		super(context);
	}

	public NineGridTestLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void previewImages(int position, List<String> urlList)
	{
		// One ImageInfo per URL, with the same URL as both origin and thumbnail.
		List<ImageInfo> mediaList = new ArrayList<>();
		for(String url : urlList) {
			ImageInfo media = new ImageInfo();

			media.setOriginUrl(url);
			media.setThumbnailUrl(url);
			mediaList.add(media);
		}

		ImagePreview imagePreview = ImagePreview.getInstance();
		imagePreview.setContext(context);
		imagePreview.setIndex(position);
		imagePreview.setImageInfoList(mediaList);
		imagePreview.setShowCloseButton(false);
		imagePreview.setShowDownButton(false);
		imagePreview.setEnableClickClose(true);
		imagePreview.setEnableDragClose(true);
		// start is called last, after all the other settings.
		imagePreview.start();
	}


	@Override
	protected void displayImage(RatioImageView imageView, String url) {
		ImageLoadUtils.getImageLoader(context).displayImage(url,imageView, ImageLoadUtils.buildDisplayOptions());
	}

    @Override
    protected boolean loadImageSize(final RatioImageView imageView, String url,final int size) {
		ImageLoadUtils.displayImage(context, imageView, url, ImageLoadUtils.buildDisplayOptions(), new ImageLoadingListener() {
			@Override
			public void onLoadingComplete(String s1, View view, Bitmap bitmap) {

				int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int finalW = 0;
                int finalH = 0;
                if (h > w * 3) {// 图片竖向太长
                    finalW = size / 2;
                    finalH = finalW * 5 / 3;
                } else if (h < w) {// 图片横向
                    finalW = size * 2 / 3;
                    finalH = finalW * 2 / 3;
                } else {
                    finalW = size / 2;
                    finalH = h * finalW / w;
                }
                setImageSize(imageView,finalW,finalH);
			}

			// The other callbacks do nothing, so the cell-sized square set by populate stays in
			// place unless onLoadingComplete runs.
			@Override
			public void onLoadingStarted(String s, View view) {
			}

			@Override
			public void onLoadingFailed(String s, View view, FailReason b) {
			}

			@Override
			public void onLoadingCancelled(String s, View view) {
			}
		});
        return false;
    }

	@Override
	protected void onItemClick(int position, String url, List<String> urlList) {
		previewImages(position, urlList);
	}
}
