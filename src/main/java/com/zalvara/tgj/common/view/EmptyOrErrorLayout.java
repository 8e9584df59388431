/*
 * The placeholder a list shows when it has nothing to show or its request failed: an image above
 * a line of text, centred. The screen sets the image and the text for the case at hand.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvara.tgj.R;

public class EmptyOrErrorLayout extends RelativeLayout {
    private final ImageView imageView;
    private final TextView tipView;

    public EmptyOrErrorLayout(Context context) {
        this(context, null);
    }

    public EmptyOrErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        imageView.setId(R.id.img);
        imageView.setImageResource(R.drawable.img_no_data);
        tipView = new TextView(context);
        tipView.setId(R.id.empty_tip_tv);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipView.setTextColor(0xFF999999);
        tipView.setGravity(Gravity.CENTER);
        content.addView(imageView);
        content.addView(tipView);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(content, params);
    }

    public void setImgRes(int resId) {
        imageView.setImageResource(resId);
    }

    public void setErrorInfo(String info) {
        tipView.setText(info);
    }
}
