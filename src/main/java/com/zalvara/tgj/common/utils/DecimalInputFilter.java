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
        String resultText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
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
                    // Decimal places of the text after the edit. Dest "1.23" with a digit typed
                    // anywhere after the dot gives 3, which is over 2, so the insertion is refused;
                    // digits typed before the dot leave 2 places and pass, as does an edit that
                    // replaces the dot.
                    int length = resultText.contains(".") ? resultText.length() - resultText.indexOf(".") - 1 : 0;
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

        // The text after the edit is checked: "1000"+"0" gives 10000 and passes, while
        // "10000"+"0" is refused, as is text that is not a number. A refusal keeps the replaced
        // text ("" for an insertion); otherwise the source itself is returned.
        double value;
        try {
            value = Double.parseDouble(resultText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if(value > 10000d){
            return dest.subSequence(dstart, dend);
        }else{
            return  sourceText;
        }
    }
}
