/*
 * Handles taps on a row's detail button by opening DetailActivity for that row's sponsor, behind
 * the same click throttle CallClickListener uses. onClick builds a join point carrying the tapped
 * view and passes it to throttleClick. throttleClick checks the shared AspectClickUtils state to
 * decide whether the tap goes on to openDetail.
 */
package com.zalvara.tgj.home.message.chat.MeSponsor;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Sponsor;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.detail.DetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailClickListener implements View.OnClickListener{
    /**
     * Captured per row by CommonAdapter.convert. Only fragment and sponsor are read.
     */
    final MeSponsorFragment.CommonAdapter sponsorAdapter;
    final MeSponsorFragment fragment;
    final Sponsor sponsor;

    DetailClickListener(MeSponsorFragment.CommonAdapter sponsorAdapter, MeSponsorFragment fragment, Sponsor sponsor) {
        this.sponsorAdapter = sponsorAdapter;
        this.fragment = fragment;
        this.sponsor = sponsor;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(factory, this, this, v);
        throttleClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Built once during class setup by initJoinPoint and shared by all instances of this listener.
     */
    private static JoinPoint.StaticPart factory;

    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory sjpFactory = new Factory("MeSponsorFragment.java", DetailClickListener.class);
        factory = sjpFactory.makeSJP("method-execution",sjpFactory.makeMethodSig("1", "onClick","com.zalvara.tgj.home.message.chat.MeSponsor.MeSponsorFragment$CommonAdapter$2",
                "android.view.View", "v", "", "void"), 240);

    }
    private static final void openDetail(DetailClickListener detail, View v, JoinPoint joinPoint) {
        // Passes getMid as the "id" extra, not the getId used for calls and deletes. The Intent
        // uses the fragment's activity as its context.
        String detailId = detail.sponsor.getMid();
        Intent intent = new Intent(detail.fragment.getActivity(), DetailActivity.class);
        intent.putExtra("id", detailId);
        detail.fragment.startActivity(intent);
    }
    /**
     * Uses the same rules as the call button's throttle. Example: with a window of 1000 ms, a call
     * tap at 0 then a detail tap at 200 passes, because a recorded view that differs is never
     * blocked. A second detail tap at 700 is dropped, since it hits the same view only 500 ms
     * later.
     */
    private static final void throttleClick(DetailClickListener detail, View v, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint pdj){
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                openDetail(detail, v, pdj);
                return;
            }
            // The view is read back from the join point arguments, which onClick filled with v, so
            // it is the same object as v.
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

            AspectClickUtils.setClickedView(aspect,view);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspect,  ClickConfig.getInstance().getFilter());

            //过滤器判断
            if(AspectClickUtils.getFilter(aspect) ==null){
                openDetail(detail, v, pdj);
            }else{
                if( AspectClickUtils.getFilter(aspect).accept(view)){
                    openDetail(detail, v, pdj);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including one while starting the activity, is printed and swallowed.
            throwable.printStackTrace();
        }
    }

}
