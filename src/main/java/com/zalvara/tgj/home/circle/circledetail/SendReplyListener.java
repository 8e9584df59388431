/*
 * Sends a reply: hides the keyboard for fragment.input_text, then calls sendComment on the
 * fragment's presenter, cast to CircleDetailPresenter, with the stored circle id, parent id and
 * the current input text. Clicks pass through onClickWithThrottle first, so a second tap inside
 * the configured gap sends nothing. The join-point static part is built once in the static
 * initializer and reused by every onClick.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendReplyListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;

    final String circleId;
    final CircleDetailFragment fragment;
    /**
     * Passed unchanged as the second argument of sendComment.
     */
    final String parentId;

    static {
        initJoinPoints();
    }

    SendReplyListener(CircleDetailFragment fragment, String circleId, String parentId) {
        this.fragment = fragment;
        this.circleId = circleId;
        this.parentId = parentId;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleDetailFragment.java", SendReplyListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circledetail.CircleDetailFragment$25", "android.view.View", "v", "", "void"), 1531);
    }

    private static final void onClickBody(SendReplyListener listener, View v, JoinPoint joinPoint) {
        // The keyboard is hidden first; the text is read afterwards and is not cleared in this
        // class.
        KeyboardUtils.hideKeyboard(listener.fragment.input_text);
        ((CircleDetailPresenter) listener.fragment.presenter).sendComment(listener.circleId, listener.parentId, listener.fragment.input_text.getText().toString());
    }

    // 防重复点击：间隔内的重复点击被忽略，其余点击经过滤器后执行
    private static final void onClickWithThrottle(SendReplyListener sendReplyListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With ClickConfig off every tap sends, repeats included.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(sendReplyListener, view, proceedingJoinPoint);
            } else {
                View targetView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                    // A tap on the same view within the gap is dropped and still refreshes the
                    // last time: with a gap of 500, taps at 0, 300 and 700 ms send only once.
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    // When no view has been recorded yet, elapsed time alone decides.
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                // An accepted tap records the view and time and reloads the gap and filter from
                // ClickConfig before sending.
                AspectClickUtils.setClickedView(aspectClickUtils, targetView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    onClickBody(sendReplyListener, view, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                    onClickBody(sendReplyListener, view, proceedingJoinPoint);
                }
            }
        } catch (Throwable th) {
            // A Throwable from sendComment or the checks is printed and not rethrown, so it never
            // leaves onClick.
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithThrottle(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
