/*
 * Settings row inflated into this RelativeLayout, showing an icon, a title, a description and a
 * marker view. The icon, the texts and their colours come from the SettingMenu XML attributes,
 * read once in the constructor; afterwards the description and the marker can be changed through
 * the setters.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvara.tgj.R;

/**
 * 设置菜单
 */
public class SettingMenu extends RelativeLayout {

    private TextView desText;
    private TextView titleText;
    private ImageView iconImage;
    private View viewPoint;
    private View rootView;

    public SettingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent attaches the layout at once, so the findViewById calls
        // below can find its views.
        rootView = LayoutInflater.from(context).inflate(R.layout.setting_menu_layout, this);
        titleText = findViewById(R.id.title);
        desText = findViewById(R.id.des);
        iconImage = findViewById(R.id.icon);
        viewPoint = findViewById(R.id.view);
        //获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingMenu);
        // Attributes are read by raw index into the styleable array: 2 icon, 3 title, 4 title
        // colour, 0 description, 1 description colour. The colours fall back to the black_3 and
        // light_black_9 resources when absent.
        iconImage.setImageDrawable(ta.getDrawable(2));
        titleText.setText(ta.getText(3));
        titleText.setTextColor(ta.getColor(4,
                getResources().getColor(R.color.black_3)));
        desText.setText(ta.getText(0));
        desText.setTextColor(ta.getColor(1,
                getResources().getColor(R.color.light_black_9)));
        // The TypedArray must not be touched after recycle, so every read above has to come first.
        ta.recycle();
    }

    public void setDesText(String str) {
        desText.setText(str);
    }

    public void setDesTextColor(int color) {
        // Takes a colour resource id, not a colour value; it is resolved through getResources
        // before use.
        desText.setTextColor(getResources().getColor(color));
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setViewPointVisibility(int status) {
        viewPoint.setVisibility(status);
    }

}
