/*
 * Validates the enterprise identifier when submit is tapped and starts the lookup. A tap that
 * passes throttling reaches onClickBody. It hides the keyboard, reads the field, and rejects empty
 * or wrong-length input with a toast; otherwise it calls the fragment presenter's queryLessee with
 * the upper-cased text. The answer comes back through the fragment's LesseeIdView methods. As in
 * the other listeners, onClick builds a join point and the throttling state is shared on the
 * AspectClickUtils aspect.
 */
package com.zalvara.tgj.home.me.lessee.id;

import android.text.TextUtils;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Locale;

class SubmitClickListener implements View.OnClickListener {
    /**
     * Static join point description, built once at class initialization.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Fragment whose etIdentifier and presenter fields are read directly, so the views must be
     * bound and the presenter created before a tap arrives.
     */
    final EnterpriseIDFragment fragment;

    static {
        initStaticPart();
    }

    SubmitClickListener(EnterpriseIDFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("EnterpriseIDFragment.java", SubmitClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.me.lessee.id.EnterpriseIDFragment$3", "android.view.View",
                "v", "", "void"), 103);
    }

    private static final void onClickBody(SubmitClickListener listener, View view, JoinPoint joinPoint) {
        EnterpriseIDFragment fragment = listener.fragment;
        //----------------点击提交按钮----------------
        KeyboardUtils.hideActivityKeyboard(fragment.requireActivity());
        //1. 先检查是否为空
        String codeStr = "" + fragment.etIdentifier.getText();
        // Concatenating with "" turns the Editable into a String. Input made only of spaces is not
        // empty, so it passes this check.
        if (TextUtils.isEmpty(codeStr)) {
            //请输入企业识别码
            ToastUtils.getInstance().showToast(fragment.requireContext(), "请输入企业识别码", false);
            return;
        }

        //2. 识别码须为6位，再查询企业
        if (fragment.etIdentifier.getText().length() != 6) {
            // Length is checked on the raw text, spaces included: "ab12cd" passes, while "ab 12cd"
            // has 7 characters and is refused with the same toast as a not-found lookup.
            ToastUtils.getInstance().showToast(fragment.getActivity(), "输入的企业识别码有误，请重新输入", false);
            return;
        } else {
            // Upper-casing turns "ab12cd" into the query "AB12CD". toUpperCase uses Locale.ROOT,
            // so the result does not depend on the device's default locale.
            fragment.presenter.queryLessee(codeStr.toUpperCase(Locale.ROOT));
        }
    }

    // Click throttling: skips repeated clicks within the configured interval
    private static final void onClickAroundAdvice(SubmitClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling disabled, every tap validates and may query again; no last-click
            // state is kept.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Example with a 1000 ms interval: a submit accepted at t=0 sends a query. A tap at
            // t=300 is dropped and moves the stamp to 300, so further taps stay blocked until 1000
            // ms pass with no tap on this button. This keeps quick repeat taps from calling
            // queryLessee more than once.
            if (AspectClickUtils.getLastClickView(aspect) != null) {
                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // Recording the view before the body runs means a tap that fails validation still
            // starts the interval.
            AspectClickUtils.setLastClickView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // No filter means the validation and query run; a filter that refuses the view skips
            // them.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).allowClick(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The join point holds this listener as this and target, and the tapped view as the single
        // argument the advice reads.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAroundAdvice(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
