/*
 * Handles the submit button of AddCollectionActivity. onClick builds a join point from a static
 * description and passes it, with the AspectClickUtils instance, to filterClick. filterClick drops
 * repeated clicks and otherwise calls performClick. performClick checks the required fields in a
 * fixed order, stops at the first empty one with a toast, and submits through the activity's
 * presenter. The listener reads the activity's binding, imageUrl and projectId directly, so it
 * must be attached only after initData has created the binding.
 */
package com.zalvara.tgj.machineowner.collection.addcollection;

import android.text.TextUtils;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener{

    /**
     * Set once, in the static initializer, before any click can happen.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final AddCollectionActivity activity;

    static {
        initStaticPart();
    }

    SubmitClickListener(AddCollectionActivity activity){
        this.activity = activity;
    }

    // Join point description used by the click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("AddCollectionActivity.java", SubmitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.collection.addcollection.AddCollectionActivity$2",
                        "android.view.View", "v", "", "void"), 159);
    }

    /**
     * Checks run in this order: payment method, date, amount, voucher. Only the first missing one
     * is reported. The date text is parsed with parseDateMillis and the amount text with
     * parseMoneyOrZero, so both depend on the formats the activity writes into those views.
     */
    private static final void performClick(SubmitClickListener listener, View v, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(listener.activity.binding.currencyTypeView.getText())) {
            ToastUtils.getInstance().showToast(listener.activity, "请选择支付方式", false);
            return;
        }
        if (TextUtils.isEmpty(listener.activity.binding.typeView.getText())) {
            ToastUtils.getInstance().showToast(listener.activity, "请选择支付时间", false);
            return;
        }
        if (TextUtils.isEmpty(listener.activity.binding.amountEdit.getText())) {
            ToastUtils.getInstance().showToast(listener.activity, "请输入支付金额", false);
            return;
        }
        if (TextUtils.isEmpty(listener.activity.imageUrl)) {
            ToastUtils.getInstance().showToast(listener.activity, "请上传支付凭证", false);
            return;
        }
        String description = TextUtils.isEmpty(listener.activity.binding.descriptionEdit.getText()) ? "" : listener.activity.binding.descriptionEdit.getText().toString();
        listener.activity.presenter.submitCollection(listener.activity.projectId,
                DateUtils.parseDateMillis(listener.activity.binding.typeView.getText().toString()),
                NumberFormatUtils.parseMoneyOrZero(listener.activity.binding.amountEdit.getText().toString()),
                listener.activity.binding.currencyTypeView.getText() + "",
                listener.activity.imageUrl,
                description);
    }

    // Drops repeated clicks that come within the configured interval
    private static final void filterClick(SubmitClickListener listener, View v, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isFilterEnabled()) {
                performClick(listener, v, proceedingJoinPoint);
                return;
            }
            // The first element of proceedingJoinPoint.a() is taken as the clicked view.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A repeat click on the same view within the interval is dropped, and the dropped
            // click still resets the time, so steady rapid tapping keeps being dropped. Example:
            // with a 500 ms interval, clicks at 1000, 1300 and 1700 ms on the same view let only
            // the first through. Before any view is recorded, any click within the interval is
            // dropped.
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            // The interval and filter are refreshed from ClickConfig only after a click passes, so
            // a changed interval takes effect from the following click.
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                performClick(listener, v, proceedingJoinPoint);
                return;
            }
            // When a filter is set, the click runs only if accept returns true.
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                performClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any exception, including one thrown while submitting, is printed here and not
            // rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        filterClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
