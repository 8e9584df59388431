/*
 * Click handler for the ShowMoreTextView toggle label, wrapped in click-throttling logic run
 * through the AspectJ runtime. When ClickConfig reports its click state off, the toggle runs at
 * once. Otherwise repeat clicks inside an interval are dropped, the interval and filter are
 * reloaded from ClickConfig, and the toggle runs only when there is no filter or the filter
 * accepts the view. Throttle state lives on the single AspectClickUtils aspect instance, so it is
 * shared by every click that passes through it.
 */
package com.zalvara.tgj.common.view;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExpandClickListener implements View.OnClickListener {

    /**
     * Owning view whose package-visible fields are read and changed directly.
     */
    final ShowMoreTextView textView;

    ExpandClickListener(ShowMoreTextView textView) {
        this.textView = textView;
    }

    /**
     * Static description of onClick, built once by the static initializer and combined with this
     * listener and the clicked view on each click.
     */
    private static JoinPoint.StaticPart staticPart;

    @Override
    public void onClick(View v) {
        // The join point carries v as its only argument, which is read back below as the clicked
        // view.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        AspectClickUtils aspect = AspectClickUtils.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With the click state off, no throttling applies. The toggle is a three-state cycle:
            // 0 and 1 both go to 2, setting the collapse text and a 1000-line limit, and 2 goes to
            // 1, restoring the expand text and a 5-line limit.
            if (!ClickConfig.getInstance().getClickState()) {
                if (textView.expandState == 0) {
                    textView.moreText.setText("收起");
                    textView.contentText.setMaxLines(1000);
                    textView.expandState = 2;
                } else if (textView.expandState == 2) {
                    textView.moreText.setText("全文");
                    textView.contentText.setMaxLines(5);
                    textView.expandState = 1;
                } else if (textView.expandState == 1) {
                    textView.moreText.setText("收起");
                    textView.contentText.setMaxLines(1000);
                    textView.expandState = 2;
                }
                return;
            }
            View view = (View) proceedingJoinPoint.getArgs()[0];
            // 防重复点击：间隔时间内的再次点击只刷新时间，不执行
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == view &&
                        System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                                < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }

            // A click that reaches this point becomes the new reference and reloads the interval
            // and filter, so ClickConfig changes take effect from the next click on.
            AspectClickUtils.setClickedView(aspect, view);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // Same three-state toggle, applied when there is no filter or the filter accepts the
            // view. A rejected view has still updated the stored view and time, but the text does
            // not change.
            if (AspectClickUtils.getFilter(aspect) == null) {
                if (textView.expandState == 0) {
                    textView.moreText.setText("收起");
                    textView.contentText.setMaxLines(1000);
                    textView.expandState = 2;
                } else if (textView.expandState == 2) {
                    textView.moreText.setText("全文");
                    textView.contentText.setMaxLines(5);
                    textView.expandState = 1;
                } else if (textView.expandState == 1) {
                    textView.moreText.setText("收起");
                    textView.contentText.setMaxLines(1000);
                    textView.expandState = 2;
                }
            } else if (AspectClickUtils.getFilter(aspect).accept(view)) {
                if (textView.expandState == 0) {
                    textView.moreText.setText("收起");
                    textView.contentText.setMaxLines(1000);
                    textView.expandState = 2;
                } else if (textView.expandState == 2) {
                    textView.moreText.setText("全文");
                    textView.contentText.setMaxLines(5);
                    textView.expandState = 1;
                } else if (textView.expandState == 1) {
                    textView.moreText.setText("收起");
                    textView.contentText.setMaxLines(1000);
                    textView.expandState = 2;
                }
            }
        } catch (Throwable e) {
            // Any failure, including one in the toggle, is printed and swallowed, so onClick never
            // throws.
            e.printStackTrace();
        }
    }

    /**
     * 创建onClick的AspectJ静态连接点
     */
    private static void initStaticPart() {
        // Runs once from the static block, before any click, so staticPart is already set when
        // onClick first builds its join point.
        Factory factory = new Factory("ShowMoreTextView.java", ExpandClickListener.class);
        ExpandClickListener.staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.zalvara.tgj.common.view.ShowMoreTextView$2",
                        "android.view.View",
                        "v",
                        "", "void"), 70);
    }

    static {
        initStaticPart();
    }

}
