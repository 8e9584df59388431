/*
 * Measures text with a TextView's own Paint, shortens text to fit the view's current width, and
 * moves an EditText cursor to the end.
 */
package com.zalvara.tgj.common.utils;

import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

public class TextViewUtils {
    /**
     * 文本缩略
     *
     * @param  text 文本
     */
    public static String ellipsize(String text, TextView tv) {
        float areaWidth = (float) tv.getWidth();
        int len = 1;
        String subStr = "";
        // Grows the prefix one char at a time until it is wider than the view; len then holds the
        // first overflowing length.
        for(; len <= text.length(); len++) {
            subStr = text.substring(0, len);
            if(measureTextWidth(subStr, tv) > areaWidth) {
                break;
            }
        }
        // A width of 0 means the view is not laid out yet, so the text is returned whole.
        // Otherwise an overflow at 10 chars yields the first 8 plus "...".
        if(len <= text.length() && areaWidth > 0.0f) {
            return subStr.substring(0, Math.max(0, subStr.length() - 2)) + "...";
        } else {
            return text;
        }
    }

    /**
     * 文本测量
     */
    public static float measureTextWidth(String text, TextView tv) {
        if(text == null || "".equals(text)) {
            return 0.0f;
        }
        Paint paint = tv.getPaint(); //得到TextView中的画笔
        return paint.measureText(text);
    }

    /**
     * 光标移动到现有文本末尾
     */
    public static void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().toString().length());
    }

}
