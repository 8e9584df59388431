/*
 * Handles taps on a row's call button, dropping repeat taps inside a time window before opening
 * the call dialog for the row's sponsor. onClick wraps the view in an AspectJ join point whose
 * only argument is that view, and throttleClick reads it back from there. The throttle state lives
 * in the AspectClickUtils singleton, which DetailClickListener also uses. Taps on either button
 * therefore count against the same last-click time.
 */
package com.zalvara.tgj.home.message.chat.MeSponsor;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Sponsor;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallClickListener implements View.OnClickListener{
    /**
     * Captured per row by CommonAdapter.convert. Only fragment and sponsor are read.
     */
    final MeSponsorFragment.CommonAdapter sponsorAdapter;
    final MeSponsorFragment fragment;
    final Sponsor sponsor;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(factory, this, this, v);
        throttleClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);

    }

    CallClickListener(MeSponsorFragment.CommonAdapter sponsorAdapter, MeSponsorFragment fragment, Sponsor sponsor) {
        this.sponsorAdapter = sponsorAdapter;
        this.fragment = fragment;
        this.sponsor = sponsor;
    }

    /**
     * Built once during class setup by initJoinPoint and reused for every join point this class
     * creates.
     */
    private static JoinPoint.StaticPart factory;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory sjpFactory = new Factory("MeSponsorFragment.java", CallClickListener.class);
        factory = sjpFactory.makeSJP("method-execution",sjpFactory.makeMethodSig("1", "onClick","com.zalvara.tgj.home.message.chat.MeSponsor.MeSponsorFragment$CommonAdapter$1",
                "android.view.View", "v", "", "void"), 234);

    }

    /**
     * Uses only the sponsor id. v and joinPoint are ignored.
     */
    private static final void doCallPhone(CallClickListener call, View v, JoinPoint joinPoint) {
        call.fragment.showCallDialog(call.sponsor.getId());
    }
    /**
     * When throttling is off, the tap always proceeds. When it is on and a view is recorded, a tap
     * is dropped only if it is the same view and less time than getClickCount has passed since the
     * last tap. With no recorded view, any tap inside that window is dropped. A dropped tap still
     * moves the last-click time forward. With a window of 500, taps at 0, 300 and 700 ms all drop
     * after the first, because each gap is measured from the tap before it.
     */
    private static final void throttleClick(CallClickListener call, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint pdj){
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                doCallPhone(call, v, pdj);
                return;
            }
            View view = (View) pdj.getArgs()[0];
            //如果两次点击的不是同一个view则不拦截
            if(AspectClickUtils.getClickedView(aspect)!=null){
                if(AspectClickUtils.getClickedView(aspect)==view&&System.currentTimeMillis()- AspectClickUtils.getLastClickTime(aspect)<AspectClickUtils.getClickCount(aspect)) {//有效期以内点击
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            }else{
                if(System.currentTimeMillis()- AspectClickUtils.getLastClickTime(aspect)< AspectClickUtils.getClickCount(aspect)){//有效期以内点击
                    AspectClickUtils.setLastClickTime(aspect,System.currentTimeMillis());
                    return;
                }
            }

            // A passing tap records its view and time and reloads the window and filter from
            // ClickConfig. The check above therefore used the window stored by the previous
            // passing tap.
            AspectClickUtils.setClickedView(aspect,view);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect,  ClickConfig.getInstance().getFilter());

            //过滤器判断
            if(AspectClickUtils.getFilter(aspect) ==null){
                doCallPhone(call, v, pdj);
            }else{
                if( AspectClickUtils.getFilter(aspect).accept(view)){
                    doCallPhone(call, v, pdj);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including one in showCallDialog, is printed and swallowed, so the tap
            // simply does nothing.
            throwable.printStackTrace();
        }
    }

}
