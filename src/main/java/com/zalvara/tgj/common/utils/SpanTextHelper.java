/*
 * Builds a SpannableStringBuilder in which every occurrence of a separator is painted in one
 * color, reached through a volatile, double-checked lazy singleton. colorSeparatedText counts
 * separators from the split result, finds each one with indexOf and then applies one span per
 * recorded range.
 */
package com.zalvara.tgj.common.utils;

import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class SpanTextHelper {
    private volatile static SpanTextHelper singleton = null;

    public class Range {
        public int start;
        public int end;

        @Override
        public String toString() {
            return "Entity{" +
                    "start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    public static SpanTextHelper getInstance() {
        if (singleton == null) {
            synchronized (SpanTextHelper.class) {
                if (singleton == null) {
                    singleton = new SpanTextHelper();
                }
            }
        }
        return singleton;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public SpannableStringBuilder colorSeparatedText(String text, String separated, int color) {

        ArrayList<Range> textList = null;
        // separated is quoted so that split reads it literally, just as indexOf does.
        String[] texts = text.split(Pattern.quote(separated), -1);
        textList = new ArrayList<>(texts.length);
        // split with a negative limit keeps trailing empty pieces, so "a,b,c" with "," gives 3 pieces
        // and 2 separators, and "a,b," gives 3 pieces and also 2 separators.
        int sz = texts.length-1;
        for(int i=0;i<sz;i++) {
            Range entity = new Range();
            // Searching from the previous range's end finds the next separator without reusing
            // one; for "a,b,c" the ranges are [1,2) and [3,4).
            entity.start = i==0 ? text.indexOf(separated) : text.indexOf(separated, textList.get(i - 1).end);
            entity.end = entity.start + separated.length();
            textList.add(entity);
        }

        SpannableStringBuilder style = new SpannableStringBuilder(text);

        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);

        for(int i=0;i<textList.size();i++){
            style.setSpan(new ForegroundColorSpan(color), textList.get(i).start, textList.get(i).end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return style;
    }
}
