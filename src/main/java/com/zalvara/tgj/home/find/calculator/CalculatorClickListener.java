/*
 * Handles taps on the calculator screen's explanation link, feedback link and submit button after
 * a shared repeat-tap check. onClick builds an AspectJ join point from a static part made once at
 * class load and passes it, with the AspectClickUtils aspect, to click. Accepted taps reach
 * onClickBody, which opens the explanation or feedback page, or validates the five inputs and
 * hands them to the fragment's presenter. The last view, time, interval and filter live on the
 * aspect, so taps here are weighed against taps on other listeners sharing it.
 */
package com.zalvara.tgj.home.find.calculator;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.opinion.OpinionViewActivity;
import com.zalvara.tgj.home.find.calculator.calculatorexplain.CalculatorExplainActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CalculatorClickListener implements View.OnClickListener {
     private static JoinPoint.StaticPart onClickStaticPart;
     /**
      * The fragment's fields are read when a tap is accepted, so they reflect what is on screen at
      * that moment.
      */
     final CalculatorFragment fragment;

    static {
        initJoinPoints();
    }

    CalculatorClickListener(CalculatorFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("CalculatorFragment.java", CalculatorClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.find.calculator.CalculatorFragment$7", "android.view.View",
                "v", "", "void"), 188);
    }

    private static final void onClickBody(CalculatorClickListener listener, View view, JoinPoint joinPoint) {
        CalculatorFragment fragment = listener.fragment;
        switch (view.getId()) {
            case R.id.use_explain:
                Intent intent = new Intent(fragment.getActivity(), CalculatorExplainActivity.class);
                fragment.startActivity(intent);
                break;
            case R.id.feekbook:
                Intent intent1 = new Intent(fragment.getActivity(), OpinionViewActivity.class);
                fragment.startActivity(intent1);
                break;
            case R.id.submit:
                // Clearing focus first triggers each field's focus handler, so the texts read
                // below are already in two-decimal form.
                fragment.clearAllFocus();
                // Submit is enabled only while all five fields are non-empty, so both values are
                // present here; a parse failure would be caught and printed by click. Example:
                // vehicle 4.00 with obstacle 4.00 is rejected (4.00 <= 4.00), while obstacle 4.01
                // goes on to the presenter.
                if(Double.valueOf(fragment.obstacleHeight.getText().toString())<=Double.valueOf(fragment.vehicleHeight.getText().toString())){
                    ToastUtils.getInstance().showToast(fragment.getActivity(),"建筑物/障碍物高度不能低于车辆高度",true);
                    return;
                }

                // Passes the raw texts in the order vehicle height, obstacle height, then the
                // three lengths, leaving conversion to the presenter.
                fragment.presenter.calculate(fragment.vehicleHeight.getText().toString(), fragment.obstacleHeight.getText().toString(), fragment.inputLength1.getText().toString(), fragment.inputLength2.getText().toString(), fragment.inputLength3.getText().toString());
                break;
            default:
                break;
        }
    }

    // 防重复点击：间隔时间内的重复点击被忽略
    private static final void click(CalculatorClickListener listener, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {

        LogUtils.log("ProceedingJoinPoint","onClick");
        try {
            // A disabled config skips every check and leaves the stored view and time untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Example with an interval of 800 ms: tapping submit at 0 and again at 300 drops the
            // second tap. Tapping feedback at 300 instead is accepted, because the view differs.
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
            // Recorded only for accepted taps. The interval and filter fetched here govern the
            // taps that follow.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // A tap the filter rejects is ignored, though its view and time are already stored.
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable from the checks or from onClickBody is printed here and does not
            // propagate.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
       // A new join point per tap carries this listener and the view as its only argument, which
       // click reads back from index 0.
       JoinPoint joinPoint = Factory.makeJP(onClickStaticPart,this,this,view);
       click(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
