/*
 * Draws a vertical A–Z index and turns touches on it into letter selections. The constructor
 * measures one letter to get the row pitch and the total track height. dispatchTouchEvent uses
 * that height to map the touch y to a letter, stores the result in selectedIndex and pressed, and
 * notifies the TrackListener. onDraw reads the same two fields to highlight the chosen row and,
 * while a finger is down, to draw a large bubble showing the letter.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;

/**
 * 索引的A-Z字母以及弹窗的控件
 */
public class MyTrackView extends View {

    /**
     * The array order defines the mapping from row index to letter, both for hit-testing and for
     * drawing.
     */
    private String[] letters = {"A","B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X","Y", "Z"};
    /**
     * selectedIndex is -1 when nothing is chosen; itemHeight is the pixel height of "A" at
     * textSize; trackHeight is letters.length row pitches.
     */
    private int normalTextColor,selectedTextColor,itemHeight,selectedIndex = -1,trackHeight;
    private float textSize,selectedTextSize,itemSpacing;
    private boolean pressed = false;
    private TrackListener listener;
    private Paint paint = new Paint();

    public MyTrackView(Context context) {
        this(context,null);
    }

    public MyTrackView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTrackView,0,0);
        // itemSpacing is passed through DensityUtils.dpToPx every time it is used, both here and
        // in onDraw.
        itemSpacing = typedArray.getDimension(4,4);
        typedArray.getColor(5,0);
        normalTextColor = typedArray.getColor(2,Color.DKGRAY);
        selectedTextColor = typedArray.getColor(0,Color.BLACK);
        textSize = typedArray.getDimension(3, 12);
        selectedTextSize = typedArray.getDimension(1, 14);
        typedArray.recycle();

        Rect bounds = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(letters[0],0,1,bounds);
        itemHeight = bounds.height();
        // Row pitch is itemHeight plus the converted spacing. For example, a 9 px letter plus 12
        // px of spacing gives a 21 px pitch and a trackHeight of 26 × 21 = 546.
        trackHeight = (int) (letters.length*(itemHeight+ DensityUtils.dpToPx(getResources(),itemSpacing)));
    }

    /**
     * 控件点击事件
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final float x = event.getX();
        // Touches left of x = 90 px clear the selection and return false, so the view does not
        // take the gesture.
        if(x < 90)
        {
            pressed = false;
            selectedIndex = -1;
            invalidate();
            return false;
        }
        Log.i("TAG", "dispatchTouchEvent: " + x);
        float y = event.getY()-getPaddingTop()-getStatusBarHeight();
        // The index is rounded from the touch's share of the track. With trackHeight 546, y = 210
        // gives 10.0 + 0.5, which is index 10, "K". The int cast truncates toward zero, so y = -30
        // gives -0.93 and still lands on index 0.
        int index = (int)(y/trackHeight*letters.length+0.5);
        if(index<0){
            pressed = false;
            selectedIndex = -1;
            invalidate();
            return false;
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Indexes past Z are ignored here, but the event is still consumed.
                if (index < letters.length) {
                    pressed = true;
                    selectedIndex = index;
                    invalidate();
                    if (listener!=null) {
                        // The listener fires on every DOWN or MOVE event inside the track,
                        // including repeats of the same letter.
                        listener.onLetterSelected(letters[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (index < letters.length) {
                    pressed = true;
                    selectedIndex = index;
                    invalidate();
                    if (listener!=null) {
                        listener.onLetterSelected(letters[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                selectedIndex = -1;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * 获取屏幕状态栏高度
     * @return
     */
    public int getStatusBarHeight() {
        // Returns 0 when the platform dimen cannot be found, because getIdentifier then yields 0.
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        for(int i=0;i<letters.length;i++){
            paint.setTextSize(textSize);
            paint.setColor(normalTextColor);
            paint.setAntiAlias(true);
            // The width is measured at the normal size before the selected style is applied, so
            // every letter is centred using its normal width.
            float xPos = paint.measureText(letters[i]);
            if (i==selectedIndex){
                paint.setTextSize(selectedTextSize);
                paint.setColor(selectedTextColor);
                paint.setFakeBoldText(true);
                // The selected row gets a filled circle in selectedTextColor behind it, and its
                // letter is then drawn in white on top.
                canvas.drawCircle(DensityUtils.dpToPx(getResources(),70) - xPos,(i + 1)  *  (itemHeight + DensityUtils.dpToPx(getResources(),itemSpacing)) + getPaddingTop() - 10, DensityUtils.dpToPx(getResources(),7), paint );

                paint.setColor(getResources().getColor(R.color.white));
                paint.setAntiAlias(true);
            }
            // Row i has its baseline at (i + 1) × pitch + paddingTop, the same pitch that
            // dispatchTouchEvent divides by.
            canvas.drawText(letters[i],(getWidth()-xPos)/2 + DensityUtils.dpToPx(getResources(),27), ( i + 1 ) *  (itemHeight + DensityUtils.dpToPx(getResources(),itemSpacing)) + getPaddingTop(), paint);
            // Resetting the paint lets every letter start from default settings, so the selected
            // style does not leak into the next row.
            paint.reset();
        }

        //手指按下时显示小球
        if (pressed){
            /*** 画圆 ***/
            paint.setColor(getResources().getColor(R.color.F4D333));
            // pressed is only set together with a valid selectedIndex and is cleared together with
            // it, so the index below is never -1 here. The bubble has a 24 dp radius and is
            // centred 24 dp from the left edge.
            canvas.drawCircle(DensityUtils.dpToPx(getResources(),24) , (selectedIndex + 1 ) *  (itemHeight + DensityUtils.dpToPx(getResources(),itemSpacing)) + getPaddingTop(), DensityUtils.dpToPx(getResources(),24), paint );
            paint.reset();
            /****** 画字母 ******/
            String letter = letters[selectedIndex];
            paint.setTextSize(DensityUtils.spToPx(getResources(),26));
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            float xLetterPos = paint.measureText(letter);
            // The 26 sp letter is centred on the bubble's x; the extra 24 px lowers its baseline.
            canvas.drawText(letter,DensityUtils.dpToPx(getResources(),24)-xLetterPos/2, ( selectedIndex + 1 ) *  (itemHeight + DensityUtils.dpToPx(getResources(),itemSpacing)) + getPaddingTop() + 24 , paint);
            paint.reset();
        }

        super.onDraw(canvas);
    }


    /**
     * Holds a single listener; a new call replaces the old one, and null stops the callbacks.
     */
    public void setTrackListener(TrackListener listener) {
        this.listener = listener;
    }

    public interface TrackListener{
        void onLetterSelected(String letter);
    }
}
