/*
 * Saves a PNG screenshot of the LongPicActivity window to external storage when clicked, behind
 * the same click throttle as the exit button. onClick builds a join point, aroundClick decides
 * from ClickConfig and the AspectClickUtils state whether the click counts, and proceedClick
 * captures the window and writes the file. The throttle state lives in the AspectClickUtils
 * instance, so it is shared with every listener that uses it.
 */
package com.zalvara.tgj.customer.detail.longpic;

import android.graphics.Bitmap;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.StorageUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.FileOutputStream;

class SaveClickListener implements View.OnClickListener {
	final LongPicActivity activity;

	SaveClickListener(LongPicActivity longPicActivity) {
		this.activity = longPicActivity;
	}

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("LongPicActivity.java", SaveClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.detail.longpic.LongPicActivity$2", "android.view.View", "v", "", "void"), 79);
	}

	// Saves a screenshot of the window as a PNG file.
	private static final void proceedClick(SaveClickListener saveClickListener, View view, JoinPoint joinPoint) {
		// The decor view's drawing cache is switched on so that getDrawingCache returns a bitmap
		// of the whole window as it is drawn now.
		saveClickListener.activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
		Bitmap bitmap = saveClickListener.activity.getWindow().getDecorView().getDrawingCache();
		// When the cache is null the save is skipped silently, with no toast.
		if(null != bitmap){
			try {
				// The file is named by the current time in milliseconds plus .png, so saves made
				// in different milliseconds never share a name.
				String imagePath = StorageUtils.getExternalStoragePath() + File.separator + System.currentTimeMillis() + ".png";
				File imageFile = new File(imagePath);
				FileOutputStream outStream = new FileOutputStream(imageFile);
				try {
					// PNG is lossless, so the quality value 100 does not change the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
					outStream.flush();
				} finally {
					outStream.close();
				}
				// The toast appears only after the write, flush and close have all succeeded.
				ToastUtils.getInstance().showToast(saveClickListener.activity, R.string.save_success, true);
			} catch (Exception e) {
				LogUtils.log("SaveClickListener", "save failed: " + e);
				e.printStackTrace();
				ToastUtils.getInstance().showToast(saveClickListener.activity, "保存失败", true);
			}
		}
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
		aroundClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
	}

	// Drops repeated clicks that come within the configured interval before running the click body.
	private static final void aroundClick(SaveClickListener saveClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
		LogUtils.log("ProceedingJoinPoint", "onClick");
		try {
			if (!ClickConfig.getInstance().isEnabled()) {
				proceedClick(saveClickListener, view, proceedingJoinPoint);
				return;
			}
			View clickedView = (View)proceedingJoinPoint.getArgs()[0];
			if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
				// A repeat click on the same view within the stored interval is dropped, and the
				// last time is refreshed.
				if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
					AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
					return;
				}
			} else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
				// When no view has been recorded yet, the interval check applies to a click on any
				// view.
				AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
				return;
			}
			AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
			AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
			AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
			AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
			if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
				// With no filter configured, the click runs once it has passed the interval check.
				proceedClick(saveClickListener, view, proceedingJoinPoint);
				return;
			}
			if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
				proceedClick(saveClickListener, view, proceedingJoinPoint);
			}
		}
		catch (Throwable throwable) {
			// Failures are printed here; errors from the file write never reach this point,
			// because proceedClick catches them itself.
			throwable.printStackTrace();
		}
	}

	/**
	 * The field has no initializer, so the value set by the static block is kept.
	 */
	private static JoinPoint.StaticPart onClickStaticPart;
}
