/*
 * Saves the drawn signature as an image file when the confirm button is tapped, using the same
 * debounce check as the clear button. onClick wraps the view in an AspectJ join point.
 * debounceClick filters out repeated taps using the shared AspectClickUtils state and ClickConfig.
 * Only then does saveSignature write the path view into the storage directory.
 */
package com.zalvara.tgj.customer.electronsign;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.circlemodel.StoragePaths;

import java.io.File;
import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SaveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final ElectronSignFragment fragment;

    SaveClickListener(ElectronSignFragment fragment) {
        this.fragment = fragment;
    }
    static {
        // The join point's static part is built once, when the class loads, and reused for every
        // tap.
        initStaticPart();
    }
    private static void initStaticPart() {
        Factory factory = new Factory("ElectronSignFragment.java", SaveClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.electronsign.ElectronSignFragment$2", "android.view.View", "v", "", "void"), 92);
    }
    private static final void saveSignature(SaveClickListener listener, View view, JoinPoint joinPoint) {
        try {
            String dirPathStr = StoragePaths.electronSignDir;
            File dirFile = new File(dirPathStr);
            // The directory is created on the first save so that saveToFile has a place to write.
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            // Every save targets the same name, sign.png, in that directory. An IOException is
            // printed and reported to the user with a short message.
            listener.fragment.pathView.saveToFile(dirPathStr + "/sign.png", true, 10);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.getInstance().showToast(view.getContext(), "签名保存失败", false);
        }

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        debounceClick(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    private static final void debounceClick(SaveClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.debug("ProceedingJoinPoint", "onClick");

        try {
            if (!ClickConfig.getInstance().isDeBounceEnabled()) {
                saveSignature(listener, view, proceedingJoinPoint);
            } else {
                Object[] args = proceedingJoinPoint.getArgs();
                // The tapped view comes back as the first argument of the join point, which is the
                // view that onClick passed to makeJP.
                View clickedView = (View) args[0];
                // a repeated click within the configured interval is dropped
                if (AspectClickUtils.getClickedView(clickUtils) != null) {
                    // When a view is remembered, only a repeat tap on that same view (compared by
                    // identity) inside the interval is dropped. A quick tap on a different view
                    // still passes.
                    if (AspectClickUtils.getClickedView(clickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                        AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                    // When no view is remembered, any tap inside the interval is dropped, and, as
                    // above, the drop pushes the stored time forward.
                    AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                    return;
                }

                // An accepted tap records its view, its time, the current interval and the current
                // filter for the next comparison.
                AspectClickUtils.setClickedView(clickUtils, clickedView);
                AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(clickUtils, ClickConfig.getInstance().getClickInterval());
                AspectClickUtils.setFilter(clickUtils, ClickConfig.getInstance().getFilter());
                // With no filter, every accepted tap saves. Otherwise the filter's accept decides,
                // and a rejected tap still counts as accepted for timing.
                if (AspectClickUtils.getFilter(clickUtils) == null) {
                    saveSignature(listener, view, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                    saveSignature(listener, view, proceedingJoinPoint);
                }
            }
        } catch (Throwable e) {
            // Throwables from the check or from saving are printed and swallowed, so the tap fails
            // silently.
            e.printStackTrace();
        }

    }
}
