/*
 * Saves the drawn signature as a PNG in the electronic signature directory when the confirm button
 * is tapped, after the shared repeat-click guard accepts the tap. onClick builds a JoinPoint from
 * the static part prepared at class initialization and calls onClickAdvice with the
 * AspectClickUtils aspect instance. An accepted tap reaches saveSignature, which makes sure the
 * directory exists and then has the fragment's pathView write the file. The guard's stored view,
 * time, interval and filter are shared with the other click listeners.
 */
package com.zalvara.tgj.customer.pdfview;

import android.view.View;
import android.widget.Toast;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.circlemodel.StoragePaths;

import java.io.File;
import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmButtonListener implements View.OnClickListener {
    /**
     * Set once in initStaticPart when the class is initialized.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final PdfViewPreviewFragment fragment;

    static {
        initStaticPart();
    }

    ConfirmButtonListener(PdfViewPreviewFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PdfViewPreviewFragment.java", ConfirmButtonListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.pdfview.PdfViewPreviewFragment$3", "android.view.View", "v", "", "void"), 139);
    }

    private static final void saveSignature(ConfirmButtonListener confirmButtonListener, View view, JoinPoint joinPoint) {

        try {
            // The directory comes from StoragePaths.electronSignDir.
            File file = new File(StoragePaths.electronSignDir);
            // mkdirs also creates any missing parent directories, so the directory exists before
            // the save below.
            if (!file.exists()) {
                // 如果文件不存在，批量创建路径
                file.mkdirs();
            }
            // The file name is fixed as sign.png, so every confirm writes to the same path in that
            // directory.
            confirmButtonListener.fragment.pathView.save(StoragePaths.electronSignDir + "/" + "sign.png", true, 10);

        } catch (IOException e) {
            // An IOException from saving is printed and the user is told the signature was not saved.
            e.printStackTrace();
            Toast.makeText(view.getContext(), "签名保存失败", Toast.LENGTH_SHORT).show();
        }

    }

    // Skips clicks that repeat within the configured interval, then runs the click body
    private static final void onClickAdvice(ConfirmButtonListener confirmButtonListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {

            // Logged for every tap, before the guard decides.
            LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // With the guard disabled, saveSignature runs on every tap and the stored state is
                // not touched.
                if(!ClickConfig.getInstance().isEnabled()){
                    saveSignature(confirmButtonListener, view, proceedingJoinPoint); return;
                }
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                if(AspectClickUtils.getClickedView(aspectClickUtils) != null){
                    // The elapsed time is compared only when the tap is on the same view as the
                    // last accepted one.
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView) {
                        // Example: interval 1000, confirm accepted at 5000, a second confirm at
                        // 5600 falls within 1000 ms and is dropped, so the file is not written
                        // twice.
                        if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                            return;
                        }
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)){
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                // Only accepted taps get here, and each one becomes the reference for the next
                // tap.
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getInterval());
                // The filter is read again on every accepted tap; null means no filtering.
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if(AspectClickUtils.getFilter(aspectClickUtils) == null){
                    saveSignature(confirmButtonListener, view, proceedingJoinPoint);
                }
                else{
                    if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                        saveSignature(confirmButtonListener, view, proceedingJoinPoint);
                    }
                }
            } catch (Throwable e) {
                // Throwables other than the IOException already handled in saveSignature end up
                // here.
                e.printStackTrace();
            }

    }

    @Override
    public void onClick(View v) {
        // Each tap builds a new JoinPoint; only the static part is shared between taps.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
