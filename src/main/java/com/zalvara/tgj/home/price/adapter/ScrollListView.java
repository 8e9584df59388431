/*
 * A ListView that swallows a touch-up or cancel when the finger ends on a different row than the
 * one it went down on. It can also refuse drag moves so the list stops scrolling. Both behaviours
 * live in dispatchTouchEvent, and setScrollEnable switches the scroll part.
 */
package com.zalvara.tgj.home.price.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollListView extends ListView {
    /**
     * Read only for ACTION_MOVE; starts true, so the list scrolls normally until
     * setScrollEnable(false).
     */
    private boolean scrollEnabled=true;
    /**
     * Row under the last ACTION_DOWN, from pointToPosition; it is -1 (INVALID_POSITION) when the
     * press hit no row.
     */
    private int pressedPosition=0;
    public  ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs){
        super(context, attrs);
    }


    public ScrollListView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /*抬起时若手指已不在按下的条目上则取消按压状态；禁止滚动时拦截移动事件*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch(ev.getActionMasked() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                pressedPosition=pointToPosition((int)ev.getX(),(int)ev.getY());
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int currentPosition=pointToPosition((int)ev.getX(),(int)ev.getY());
                // E.g. pressed on row 3 and lifted over row 5: 5 != 3, so the press highlight is
                // cleared and the list itself never receives this event; lifting over no row gives
                // -1 and is swallowed the same way.
                if(currentPosition!=pressedPosition){
                    setPressed(false);
                    invalidate();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
        }
        // With scrolling switched off, moves are reported as handled without reaching the list, so
        // it cannot scroll.
        if ((ev.getActionMasked() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE && !scrollEnabled) {
            return true;
        }

        return super.dispatchTouchEvent(ev);

    }

    public void setScrollEnable(boolean enable){
        scrollEnabled=enable;
    }
}
