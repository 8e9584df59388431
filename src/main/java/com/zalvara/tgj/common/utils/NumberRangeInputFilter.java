/*
 * Rejects EditText edits whose resulting integer falls outside an inclusive range; the two bounds
 * may be given in either order.
 */
package com.zalvara.tgj.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberRangeInputFilter implements InputFilter {
    private int min, max;

    public NumberRangeInputFilter(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The candidate is the old text with the replaced range swapped for the new source. Unparsable or
            // overflowing text is rejected by returning "", while returning null keeps the edit.
            // With bounds 1 and 100, "10" plus "5" gives 105 and is refused.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString());
            if (isInRange(min, max, input))
                return null;
        } catch (Exception e) {
        }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
