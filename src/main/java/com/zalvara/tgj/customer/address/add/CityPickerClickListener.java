/*
 * Opens ChooseCityDialog when the city field is tapped, after a throttle driven by ClickConfig and
 * the state kept in AspectClickUtils. onClick builds a value from the static joinPoint and passes
 * it to handleClickThrottled, which decides whether showCityDialog runs. The dialog then reports
 * through CityDialogLoadingListener and CitySelectListener.
 */
package com.zalvara.tgj.customer.address.add;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.dialog.ChooseCityDialog;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CityPickerClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final AddAddressFragment fragment;

    static {
        initJoinPoint();
    }

    CityPickerClickListener(AddAddressFragment fragment) {
        this.fragment=fragment;
    }

    /**
     * JoinPoint初始化
     */
     private static void initJoinPoint() {
        // Runs once from the static initializer; the stored joinPoint is reused by every onClick.
        Factory factory = new Factory("AddAddressFragment.java", CityPickerClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.address.add.AddAddressFragment$1", "android.view.View", "v", "", "void"), 74);
    }


    private static final void showCityDialog(CityPickerClickListener cityPickerClickListener, View view, JoinPoint joinPoint) {
        // A new dialog on every accepted tap, shown in the fragment's child fragment manager
        // without a tag; its listeners are attached after show.
        ChooseCityDialog chooseCityDialog = new ChooseCityDialog();
        chooseCityDialog.show(cityPickerClickListener.fragment.getChildFragmentManager(), null);
        chooseCityDialog.setLoadingListener(new CityDialogLoadingListener(cityPickerClickListener));
        chooseCityDialog.setCitySelectedListener(new CitySelectListener(cityPickerClickListener));
    }

    /**
     * 单击事件监听拦截方法
     */
    private final static void handleClickThrottled(CityPickerClickListener cityPickerClickListener, View view, JoinPoint joinPoint, AspectClickUtils clickUtils, ProceedingJoinPoint proceedingJoinPoint) {
               LogUtils.debug("ProceedingJoinPoint", "onClick");
        try {
            // Throttling off: every tap opens the dialog.
            if (!ClickConfig.getInstance().isEnabled()) {
                showCityDialog(cityPickerClickListener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(clickUtils) != null) {
                if (AspectClickUtils.getClickedView(clickUtils) == clickedView) {
                    // Milliseconds since the last recorded tap, compared with getClickCount as the
                    // window. E.g. window 500, last tap at 1000, this tap at 1300: 300 < 500, so
                    // the tap is dropped and the last time moves to 1300, meaning fast repeated
                    // taps keep pushing the window forward.
                    long currentTimeMillis = System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils);
                    if (currentTimeMillis < AspectClickUtils.getClickCount(clickUtils)) {
                         AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                        return;
                    }
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clickUtils) < AspectClickUtils.getClickCount(clickUtils)) {
                 AspectClickUtils.setLastClickTime(clickUtils, System.currentTimeMillis());
                return;
            }
            // A tap that passes becomes the reference, and window and filter are reloaded from
            // ClickConfig, taking effect from the next tap.
            AspectClickUtils.setClickedView(clickUtils,clickedView);
            AspectClickUtils.setLastClickTime(clickUtils,System.currentTimeMillis());
            AspectClickUtils.setClickCount(clickUtils,ClickConfig.getInstance().getMaxClicks());
            AspectClickUtils.setFilter(clickUtils,ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(clickUtils) == null) {
                showCityDialog(cityPickerClickListener, view, proceedingJoinPoint);
                return;
            } else if( AspectClickUtils.getFilter(clickUtils).accept(clickedView)) {
                showCityDialog(cityPickerClickListener, view, proceedingJoinPoint);
                return;
            } else {
                return;
            }
        } catch (Throwable th) {
            // Failures, including any from showCityDialog, are only printed.
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(CityPickerClickListener.joinPoint,this, this,view);
        handleClickThrottled(this, view, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
