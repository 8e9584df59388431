/*
 * Spells a positive int in Chinese numerals by prefixing digit-plus-unit pairs from the lowest
 * digit up, then collapsing zeros; zero or a negative number gives "".
 */
package com.zalvara.tgj.common.utils;

public class ChineseNumberFormatter {
    public static String toChineseNumeral(int number) {
        String[] numerals = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] units = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String result = "";
        int unitIndex = 0;

        while (number > 0) {
            int digit = number % 10;
            result = numerals[digit] + units[unitIndex] + result;
            number /= 10;
            unitIndex++;
        }

        // For 10010, the raw "一万零千零百一十零" collapses to "一万零一十".
        result = result.replaceAll("零[千百十]", "零")
                .replaceAll("零+万", "万")
                .replaceAll("零+亿", "亿")
                .replaceAll("亿万", "亿零")
                .replaceAll("零+", "零")
                .replaceAll("零$", "");

        return result;
    }
}
