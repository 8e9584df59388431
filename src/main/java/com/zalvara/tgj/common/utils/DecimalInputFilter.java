/*
 * Returning "" rejects the typed text and any other return value replaces it. Besides the format
 * rules, values above 10000 are refused.
 */
package com.zalvara.tgj.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 匹配数字和小数点
 * 小数点位数最多2位
 */

public class DecimalInputFilter implements InputFilter {

    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();   //即将输入的字符串
        String destText = dest.toString();       //原内容
        // An empty source is a deletion; returning "" lets it go through.
        if(TextUtils.isEmpty(sourceText)){
            return "";
        }
        Matcher matcher = numberPattern.matcher(source);
        if(destText.contains(".")){
            if(!matcher.matches()){
                return "";
            }else{
                if(".".equals(source.toString())){
                    return "";
                }else{
                    // Distance from the dot to the edit end. Dest "1.23" with the cursor at the
                    // end gives 4 - 1 = 3, which is over 2, so the insertion is refused; digits
                    // typed before the dot give a negative value and pass.
                    int length = dend -destText.indexOf(".");
                    if (length > 2) {
                        return dest.subSequence(dstart, dend);
                    }
                }

            }
        }else{
            if(!matcher.matches()){
                return "";
            }else{
                // A leading dot into empty text is refused, and after a lone "0" only a dot may
                // follow, so "05" cannot be typed.
                if(".".equals(source.toString()) && TextUtils.isEmpty(destText)){
                    return "";
                }else if(! ".".equals(source.toString()) && "0".equals(destText)){
                    return "";
                }
            }
        }

        // The source is checked as if appended at the end: "1000"+"0" gives 10000 and passes,
        // while "10000"+"0" is refused. For an insertion dstart equals dend, so the returns become
        // "" or the source itself.
        if(Double.parseDouble(destText+sourceText) > 10000d){
            return dest.subSequence(dstart, dend);
        }else{
            return  dest.subSequence(dstart, dend)+sourceText;
        }
    }
}
