/*
 * Splits an "rgba(r,g,b,a)" string into four Number slots, and returns fixed values when the
 * string is empty.
 */
package com.zalvara.tgj.common.utils;

import android.text.TextUtils;

public class ColorParser {
    private static ColorParser instance;

    public static ColorParser getInstance(){
        if(instance == null){
            instance = new ColorParser();
        }
        return instance;
    }

    /**
     *这里只解析rgba类型颜色
     */
    public Number[] parseRgba(String rgba){
        Number[] numbers = new Number[4];
        // Empty or null input yields 25, 82, 158, 255.
        if(TextUtils.isEmpty(rgba)){
            numbers[0] = 25;
            numbers[1] = 82;
            numbers[2] = 158;
            numbers[3] = 255;
            return numbers;
        }
        //这里只考虑rgb类型的，rgba(r,g,b,a)
        String rgb = rgba.substring(5, rgba.length() - 1);
        String[] fields = rgb.split(",");
        // The text between "rgba(" and ")" is split on commas. Fields 0 to 2 are parsed into slots
        // 1 to 3, and a fourth field sets slot 0 to 25 without being read. So "rgba(10,20,30,0.5)"
        // gives [25, 10, 20, 30], and with only three fields slot 0 stays null.
        for(int i = 0;i<fields.length;i++){
            if(i == 3){
                numbers[0] = Integer.valueOf(25);
            }else {
                numbers[i+1] = Integer.parseInt(fields[i].trim());
            }
        }
        return numbers;
    }
}
