/*
 * Handles a tap on a PDF row. The tap is wrapped in an AspectJ join point and passed through a
 * throttle that drops repeated taps arriving within a configured interval. A tap that gets through
 * toggles single selection across the adapter's list. The last clicked view, the last click time,
 * the interval and the filter are kept in the object returned by AspectClickUtils.getInstance(),
 * which is fetched on every tap, so this state carries over from one listener instance to the
 * next. An accepted tap clears every other entry, toggles the tapped one, notifies the listener
 * when the entry becomes selected, and redraws all rows.
 */
package com.zalvara.tgj.common.pdfSearch.adapter;

import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener{
    final PdfFileAdapter adapter;
    final int position;

    public ItemClickListener(PdfFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    /**
     * Built once, when the class loads, and reused for every tap. It describes the execution of
     * the method that each join point in onClick refers to.
     */
    private static JoinPoint.StaticPart staticPart;
    static {
        initStaticPart();
    }
    private static void initStaticPart() {
        Factory factory = new Factory("PDFAdapter.java", ItemClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.common.pdfSearch.adapter.PDFAdapter$1", "android.view.View", "v", "", "void"), 74);
    }

    @Override
    public void onClick(View v) {
        // The join point holds this listener and the tapped view as its only argument. The
        // throttle reads the view back through getArgs.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops repeated clicks that arrive within the configured interval
    private static final void onClickAround(ItemClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint){
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is turned off in ClickConfig, the tap goes straight to the selection
            // logic and none of the stored click state is updated.
            if (!ClickConfig.getInstance().isEnabled()) {
                onItemClicked(listener, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (aspectClickUtils.getClickedView() != null) {
                // The same view tapped again less than getClickCount() milliseconds after the last
                // tap is dropped, and that last time is moved forward. For example, with a 500 ms
                // interval, an accepted tap at 1000 and a repeat at 1300 give 300 < 500, so the
                // repeat is dropped and the last time becomes 1300. A further tap at 1700 is then
                // dropped as well. A different view passes straight through.
                if (aspectClickUtils.getClickedView() == clickedView && System.currentTimeMillis() - aspectClickUtils.getLastClickTime() < aspectClickUtils.getClickCount()) {
                    aspectClickUtils.setLastClickTime(System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - aspectClickUtils.getLastClickTime() < aspectClickUtils.getClickCount()) {
                aspectClickUtils.setLastClickTime(System.currentTimeMillis());
                return;
            }
            // Stores the accepted tap and reloads the interval and the filter from ClickConfig, so
            // a change in the configuration takes effect from the next tap.
            aspectClickUtils.setClickedView(clickedView);
            aspectClickUtils.setLastClickTime(System.currentTimeMillis());
            aspectClickUtils.setClickCount(ClickConfig.getInstance().getInterval());
            aspectClickUtils.setFilter(ClickConfig.getInstance().getFilter());
            // With no filter, every tap is accepted. Otherwise the filter decides for each view,
            // and a rejected tap is still recorded as the last click.
            if (aspectClickUtils.getFilter() == null) {
                onItemClicked(listener, view, proceedingJoinPoint);
            } else if (aspectClickUtils.getFilter().accept(clickedView)) {
                onItemClicked(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    private static final void onItemClicked(ItemClickListener listener, View view, JoinPoint joinPoint) {
        // Visits every entry so that at most one stays selected. For example, with three files
        // where entry 1 is selected, tapping entry 2 clears entry 1, selects entry 2 and passes
        // entry 2 to the listener. Tapping entry 2 again only deselects it.
        for (int i = 0; i < listener.adapter.files.size(); i++) {
            if (i == listener.position) {
                if (listener.adapter.files.get(listener.position).isSelected()) {
                    listener.adapter.files.get(listener.position).setSelected(false);
                } else {
                    listener.adapter.files.get(listener.position).setSelected(true);
                    if (listener.adapter.itemSelectListener != null) {
                        listener.adapter.itemSelectListener.onFileSelected(listener.adapter.files.get(listener.position));
                    }
                }
            } else {
                listener.adapter.files.get(i).setSelected(false);
            }
        }
        // Redraws every row, so the cleared marks and the new mark all appear, and each row gets a
        // new listener.
        listener.adapter.notifyDataSetChanged();
    }
}
