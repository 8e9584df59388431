/*
 * Handles the submit tap on the order detail screen, behind a debounce step that drops repeated
 * clicks within the configured interval. The body checks the driver name and phone held by the
 * fragment. Incomplete info shows the fragment's tip dialog, and an invalid phone shows a toast. A
 * valid entry opens the confirm dialog and attaches a DriverInfoConfirmCallback bound to this
 * listener. The static join point descriptor is built once when the class loads, before any click
 * can reach onClick.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.PhoneUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 确认提交
class SubmitClickListener implements View.OnClickListener{

    private static JoinPoint.StaticPart onClickStaticPart;
    final NewOrderDetailFragment fragment;

    static {
        // Runs at class load so the descriptor field is set before the first onClick builds a join
        // point from it.
        initStaticPart();
    }

    SubmitClickListener(NewOrderDetailFragment newOrderDetailFragment) {
        this.fragment = newOrderDetailFragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("NewOrderDetailFragment.java", SubmitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order2.detail.NewOrderDetailFragment$5", "android.view.View", "v", "", "void"), 330);
    }

    /**
     * The raw phone text goes to isInfoIncomplete, but the validation below uses it with spaces
     * removed, so '1 2 3' is checked as '123'. The join point argument is not read.
     */
    private static final void performClick(SubmitClickListener listener, View v, JoinPoint joinPoint) {
        if (!listener.fragment.presenter.isInfoIncomplete(listener.fragment.driverName.getText()+"",listener.fragment.driverPhone.getText()+"")){
            if (!PhoneUtils.isValidPhone(listener.fragment.driverPhone.getText().toString().replaceAll(" ", ""))) {
                ToastUtils.getInstance().showToast(listener.fragment.getContext(),"请输入正确得手机号码",false);
                return;
            }
            // The callback is set right after showConfirmDialog() because it is attached to the
            // fragment's confirmDialog field, which must be non-null once that call returns.
            listener.fragment.showConfirmDialog();
            listener.fragment.confirmDialog.setConfirmListener(new DriverInfoConfirmCallback(listener));
        }else {
            listener.fragment.showTipDialog();
        }
    }

    // Ignores repeated clicks within the configured interval before running the click body
    private static final void aroundClick(SubmitClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                performClick(listener, v, proceedingJoinPoint);
                return;
            }
            View view = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspect) != null) {
                // For the same view within the interval, the click is dropped and the timestamp
                // moved forward, so steady tapping stays blocked. With a 500 ms interval, taps at
                // 1000, 1300 and 1700 ms run only the first.
                if (AspectClickUtils.getClickedView(aspect) == view && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickCount(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspect, view);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval stored here is the one the next click is measured against, so a changed
            // ClickConfig interval takes effect one click later.
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                performClick(listener, v, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(aspect).accept(view)) {
                performClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The view is the join point's only argument, which is what the advice reads back with
        // getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        aroundClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
