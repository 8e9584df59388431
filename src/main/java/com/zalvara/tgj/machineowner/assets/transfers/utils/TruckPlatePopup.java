/*
 * Plate-number keypad for a vehicle plate field. attach() keeps the system keyboard away from the
 * field; show() opens a popup at the bottom of the window with the province abbreviations while
 * the field is empty, and letters and digits after that. Each key appends its text to the field,
 * the delete key removes the last character, and the done key closes the popup.
 */
package com.zalvara.tgj.machineowner.assets.transfers.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TruckPlatePopup {

    private static final String[] PROVINCES = {
            "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋",
            "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"};
    private static final String[] CHARACTERS = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "Q", "W", "E", "R", "T", "Y", "U", "P", "A", "S",
            "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C",
            "V", "B", "N", "M", "挂", "学"};
    private static final String DELETE = "删除";
    private static final String DONE = "完成";
    private static final int COLUMNS = 10;

    private final Activity activity;
    private final EditText editText;
    private final GridLayout keys;
    private final PopupWindow popupWindow;
    private boolean showingProvinces;

    public TruckPlatePopup(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        keys = new GridLayout(activity);
        keys.setColumnCount(COLUMNS);
        keys.setBackgroundColor(Color.parseColor("#FFD1D5DB"));
        popupWindow = new PopupWindow(keys, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
    }

    /**
     * Stops the field from opening the system keyboard and hides it if it is already up.
     */
    public void attach() {
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void show() {
        fillKeys(editText.length() == 0);
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void fillKeys(boolean provinces) {
        if (provinces == showingProvinces && keys.getChildCount() > 0) {
            return;
        }
        showingProvinces = provinces;
        keys.removeAllViews();
        for (String key : provinces ? PROVINCES : CHARACTERS) {
            keys.addView(createKey(key, Color.WHITE));
        }
        keys.addView(createKey(DELETE, Color.parseColor("#FFFFAE05")));
        keys.addView(createKey(DONE, Color.parseColor("#FF0091FF")));
    }

    private TextView createKey(String text, int background) {
        int width = activity.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        TextView key = new TextView(activity);
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(16);
        key.setTextColor(background == Color.WHITE ? Color.BLACK : Color.WHITE);
        key.setBackgroundColor(background);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = width - 4;
        params.height = width;
        params.setMargins(2, 2, 2, 2);
        key.setLayoutParams(params);
        key.setOnClickListener(v -> onKey(text));
        return key;
    }

    private void onKey(String text) {
        Editable editable = editText.getText();
        if (DONE.equals(text)) {
            dismiss();
            return;
        }
        if (DELETE.equals(text)) {
            if (editable.length() > 0) {
                editable.delete(editable.length() - 1, editable.length());
            }
        } else {
            editable.append(text);
        }
        editText.setSelection(editable.length());
        fillKeys(editable.length() == 0);
    }
}
