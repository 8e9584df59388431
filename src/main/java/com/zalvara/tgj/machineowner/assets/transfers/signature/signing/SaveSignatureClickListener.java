/*
 * Turns the drawn signature into a local PNG and starts its upload, behind the same throttling
 * step as the clear button. onClick wraps the click in an AspectJ join point, and the advice
 * checks the interval and filter state in AspectClickUtils before running the body. The body
 * rejects an empty pad and makes sure a signature directory exists under the app's files dir. It
 * then writes a timestamped file, records its path on the activity and calls submitSignature,
 * which leads to onSignatureUploaded once the upload succeeds.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.signing;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.IOException;

class SaveSignatureClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final SignatureActivity signatureActivity;

    SaveSignatureClickListener(SignatureActivity signatureActivity) {
        this.signatureActivity = signatureActivity;
    }
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithFilter(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    static {
        // onClickStaticPart is built once, when the class loads, and every later onClick reads it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("SignatureActivity.java", SaveSignatureClickListener.class);
        // Describes onClick as a method execution with one View argument. This is what
        // getArgs()[0] returns in the advice.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.assets.transfers.signature.signing.SignatureActivity$2", "android.view.View", "v", "", "void"), 63);
    }

    private static final void onClickBody(SaveSignatureClickListener saveSignatureClickListener, View view, JoinPoint joinPoint) {
        try {
            // With an empty pad, the user gets a toast asking them to sign, and nothing is saved
            // or uploaded.
            if (!saveSignatureClickListener.signatureActivity.binding.pathView.hasSignature()) {
                ToastUtils.getInstance().showToast(saveSignatureClickListener.signatureActivity, "请签写您的姓名", false);
                return;
            }
            // The directory lies in the app's private files area. The result of mkdirs is not
            // checked before saving.
            File fileN = new File(saveSignatureClickListener.signatureActivity.getFilesDir() + File.separator + "signature" + File.separator);
            if (!fileN.exists()) {
                fileN.mkdirs();
            }
            // Each file name gets a millisecond prefix. For example, time 123456 gives
            // ".../signature/123456IMG_sign.png", which keeps repeated saves apart.
            saveSignatureClickListener.signatureActivity.signaturePath = fileN.getAbsolutePath() + File.separator + System.currentTimeMillis() + "IMG_sign.png";
            // The path is stored on the activity before saving so that onDestroy can delete the
            // file even if the upload never reports back.
            saveSignatureClickListener.signatureActivity.binding.pathView.save(saveSignatureClickListener.signatureActivity.signaturePath, false, 10);
            // The upload starts only after save returns normally. On IOException the stack trace
            // is printed and no upload happens.
            saveSignatureClickListener.signatureActivity.submitSignature(saveSignatureClickListener.signatureActivity.signaturePath);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.getInstance().showToast(saveSignatureClickListener.signatureActivity, "签名保存失败，请重试", false);
        }
    }

    // Drops repeated clicks within the configured interval before running the click body
    private static final void onClickWithFilter(SaveSignatureClickListener saveSignatureClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.logInfo("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, the body runs immediately and the throttling state
            // stays untouched.
            if (!ClickConfig.getConfig().isEnabled()) {
                onClickBody(saveSignatureClickListener, view, proceedingJoinPoint);
                return;
            }
            View targetView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                // A repeat on the recorded view inside the interval is dropped. For example, with
                // an interval of 500 and the last click at 1000, a click at 1400 is ignored, but
                // one at 1600 passes.
                if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    // Refreshing the time on a dropped click means that rapid tapping never gets
                    // through until a full quiet interval has passed.
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            // Only accepted clicks update the recorded view and time. Each one also reloads the
            // interval and the filter from ClickConfig.
            AspectClickUtils.setClickedView(aspectClickUtils, targetView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getConfig().getCount());
            AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getConfig().getFilter());
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                onClickBody(saveSignatureClickListener, view, proceedingJoinPoint);
                return;
            }
            // When a filter is set, the body runs only if the filter accepts the clicked view. A
            // rejected click does nothing, although its time has already been recorded.
            if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                onClickBody(saveSignatureClickListener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
