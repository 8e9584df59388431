/*
 * Acts on taps on the toolbar's right text. In mode 2 it hands the document path back to the
 * calling activity and closes; in other modes it shares the document link through
 * WechatShareHelper. Each tap goes from onClick into onClickAdvice, the repeat-click guard built
 * on the AspectClickUtils aspect instance, and only an accepted tap reaches onRightTextClicked.
 * The fragment's type and url are read at click time, so the action follows whatever the fragment
 * holds at that moment.
 */
package com.zalvara.tgj.customer.pdfview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.WechatShareHelper;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightTextClickListener implements View.OnClickListener {
    /**
     * Built once at class initialization by initStaticPart.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final PdfViewPreviewFragment fragment;

    static {
        initStaticPart();
    }

    RightTextClickListener(PdfViewPreviewFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PdfViewPreviewFragment.java", RightTextClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.pdfview.PdfViewPreviewFragment$5", "android.view.View", "v", "", "void"), 188);
    }

    private static final void onRightTextClicked(RightTextClickListener rightTextClickListener, View view, JoinPoint joinPoint) {

        // Mode 2 is the confirm mode whose right text is set in onCreateView. The else branch
        // effectively serves mode 0, because mode 8 and signing mode hide the text.
        if (rightTextClickListener.fragment.type == 2) {
            Intent intent = new Intent();
            // url is returned exactly as given, so a remote address comes back as an address, not
            // as a local path.
            intent.putExtra("filePath", rightTextClickListener.fragment.url);
            // The result is set before finish so the caller receives RESULT_OK along with the
            // filePath extra.
            rightTextClickListener.fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            rightTextClickListener.fragment.requireActivity().finish();
        } else {

            // Shares the url string with fixed title and description strings; for a local document
            // the shared value is the path itself.
            WechatShareHelper.getInstance().shareWithContent(rightTextClickListener.fragment.url, rightTextClickListener.fragment.getContext(), "机械租赁合同", "点击查看下载");
        }

    }

    // Skips clicks that repeat within the configured interval, then runs the click body
    private static final void onClickAdvice(RightTextClickListener rightTextClickListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {

            // Logs before the guard runs, so rejected taps are logged too.
            LogUtils.log("ProceedingJoinPoint", "onClick");
            try {
                // With the guard disabled, each tap goes straight to onRightTextClicked.
                if(!ClickConfig.getInstance().isEnabled()){
                    onRightTextClicked(rightTextClickListener, view, proceedingJoinPoint); return;
                }
                View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                if(AspectClickUtils.getClickedView(aspectClickUtils) != null){
                    // A tap on a different view from the last accepted one is not held back by
                    // time.
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView) {
                        // Example with 800 ms: share tapped at 10000 and again at 10500 is
                        // dropped, and the stored time moves to 10500.
                        if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                            return;
                        }
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)){
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                // Stores this tap's view and time and reads the interval and filter from
                // ClickConfig again for the next comparison.
                AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if(AspectClickUtils.getFilter(aspectClickUtils) == null){
                    onRightTextClicked(rightTextClickListener, view, proceedingJoinPoint);
                }
                else{
                    // With a filter set, the body runs only if the filter accepts the view.
                    if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                        onRightTextClicked(rightTextClickListener, view, proceedingJoinPoint);
                    }
                }
            } catch (Throwable e) {
                // Failures from the share helper or from finishing the activity are printed and
                // not rethrown.
                e.printStackTrace();
            }

    }

    @Override
    public void onClick(View v) {
        // A new JoinPoint is built for each tap; onClickAdvice receives it twice, once as the
        // ProceedingJoinPoint it reads the arguments from.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
