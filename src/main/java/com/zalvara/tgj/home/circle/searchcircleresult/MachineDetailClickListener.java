/*
 * Opens DetailActivity for the machine attached to a row when its machine block is tapped. The
 * listener keeps the adapter and the row's machine, and aspectOnClick runs the shared throttle
 * check before openMachineDetail.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import android.content.Intent;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Machine;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.detail.DetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MachineDetailClickListener implements View.OnClickListener {

    final SearchCircleResultFragment.CircleAdapter adapter;
    /**
     * Captured at bind; this click can only happen while the machine block is visible, which
     * requires a machine with a non-empty mid.
     */
    final Machine machine;
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Runs once at class load; each click builds only its own join point.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SearchCircleResultFragment.java", MachineDetailClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment$CommonAdapter$5", "android.view.View", "v", "", "void"), 646);
    }

    MachineDetailClickListener(SearchCircleResultFragment.CircleAdapter adapter, Machine machine) {
        this.adapter = adapter;
        this.machine = machine;
    }

    @Override
    public void onClick(View v) {
        // The clicked view rides along as the join point's only argument for aspectOnClick.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        aspectOnClick(this, v, point, AspectClickUtils.getInstance(), (ProceedingJoinPoint) point);
    }
    private static final void openMachineDetail(MachineDetailClickListener listener,
                                                    View v, JoinPoint point) {
        // The machine's mid goes directly into the id extra, not into a nested bundle.
        Intent intent = new Intent(listener.adapter.fragment.getActivity(), DetailActivity.class);
        intent.putExtra("id", listener.machine.getMid());
        listener.adapter.fragment.startActivity(intent);
    }

    // Drops a click that follows the previous one within the configured time.
    private static final void aspectOnClick(MachineDetailClickListener listener, View v,
                       JoinPoint point, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {

        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // With throttling switched off, the detail screen opens at once and no click state
            // changes.
            if (!ClickConfig.getInstance().isEnabled()) {
                openMachineDetail(listener, v, point);
                return;
            }
            Object[] args = joinPoint.getArgs();


            View clickedView = (View) args[0];
            // Elapsed time is checked against getClickCount as a millisecond window. A repeat on
            // the same view inside it is ignored, but it resets the timestamp, so with 500, taps
            // at 0, 300 and 700 open one screen. Before any view is recorded, the window blocks
            // every view.
            if (aspect.getClickedView() != null) {
                if (aspect.getClickedView() == clickedView &&
                        System.currentTimeMillis() - aspect.getLastClickTime() < aspect.getClickCount()) {
                    aspect.setLastClickTime(System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - aspect.getLastClickTime()
                    < aspect.getClickCount()) {
                aspect.setLastClickTime(System.currentTimeMillis());
                return;
            }
            aspect.setClickedView(clickedView);
            aspect.setLastClickTime(System.currentTimeMillis());
            // These ClickConfig values are what the following click will be checked against.
            aspect.setClickCount(ClickConfig.getInstance().getClickCount());
            aspect.setFilter(ClickConfig.getInstance().getFilter());

            if (aspect.getFilter() == null) {
                openMachineDetail(listener, v, point);
            } else {
                if (aspect.getFilter().accept(clickedView)) {
                    openMachineDetail(listener, v, point);
                }
            }
        } catch (Throwable throwable) {
            // Anything thrown is printed; the click is dropped and onClick returns normally.
            throwable.printStackTrace();
        }

    }

}
