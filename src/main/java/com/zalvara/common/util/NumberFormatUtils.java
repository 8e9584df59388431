/*
 * Turns numbers or numeric text into display strings with fixed decimals, thousands grouping or a
 * ¥ prefix, and parses such strings back into doubles rounded to two places. The formatters pass
 * input through String.valueOf and Double.parseDouble, so empty text or a lone "." gets a fallback
 * value, while any other non-numeric text throws NumberFormatException. DecimalFormat rounds
 * half-even and uses the default locale's symbols.
 */
package com.zalvara.common.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    /**
     * 保留一位小数
     */
    public static String formatOneDecimal(Object input) {
        double n;
        // A lone "." is what a user has typed before any digit. Null becomes the text "null",
        // which passes this check and then throws.
        if (TextUtils.isEmpty(String.valueOf(input))
                || (String.valueOf(input).equals("."))) {
            return "0.0";
        } else {
            n = Double.parseDouble(String.valueOf(input));
        }
        // The 0 in the pattern forces an integer digit, e.g. 1.26 gives "1.3" and .5 gives "0.5".
        DecimalFormat formater = new DecimalFormat("#0.0");
        return formater.format(n);
    }

    /**
     * 保留两位小数
     */
    public static String formatTwoDecimals(Object input) {
        double n;
        if (TextUtils.isEmpty(String.valueOf(input))
                || (String.valueOf(input).equals("."))) {
            return "";
        } else {
            n = Double.parseDouble(String.valueOf(input));
        }
        DecimalFormat formater = new DecimalFormat("#0.00");
        return formater.format(n);
    }

    public static String formatThousands(double input) {
        // Example: 1234567.891 gives "1,234,567.89".
        DecimalFormat formater = new DecimalFormat("###,##0.00");
        return formater.format(input);
    }

    public static String formatCurrency(Object input) {

        if (null == input) {
            return "";
        }

        if (((input instanceof String)) && (String.valueOf(input).equals("."))) {// 当用户直接输入点
            return "";
        }

        // An empty String gets past both checks and throws here. A Double such as 1234.5 becomes
        // "¥1,234.50".
        double n = Double.parseDouble(String.valueOf(input));
        DecimalFormat formater = new DecimalFormat("\u00A5,###,##0.00");
        return formater.format(n);
    }

    public static Double parseMoneyOrZero(String input) {
        if (TextUtils.isEmpty(input)) {
            return 0d;
        } else if (input.equals(".")) {
            return 0d;
        } else {
            DecimalFormat formater = new DecimalFormat("#0.00");
            // Removes the ¥ and the commas that formatCurrency adds, so "¥1,234.567" becomes
            // "1234.567", is rounded to "1234.57" and is returned as 1234.57. Text made only of
            // those symbols ends up empty and gives 0.
            input = input.replaceAll("\u00A5", "");
            input = input.replaceAll(",", "");
            if (TextUtils.isEmpty(input)) {
                return 0d;
            } else {
                return Double.valueOf(formater.format(Double.parseDouble(input)));
            }
        }
    }

    /**
     * 将字符串转换成保留2位小数的双精度型数字
     */
    public static Double parseMoney(String input) {
        // Follows the same steps as parseMoneyOrZero, but every empty case gives null, so callers
        // can tell "no amount" from zero.
        if (TextUtils.isEmpty(input)) {
            return null;
        } else if (input.equals(".")) {
            return null;
        } else {
            DecimalFormat formater = new DecimalFormat("#0.00");
            input = input.replaceAll("\u00A5", "");
            input = input.replaceAll(",", "");
            if (TextUtils.isEmpty(input)) {
                return null;
            } else {
                return Double.valueOf(formater.format(Double.parseDouble(input)));
            }
        }
    }

    public static String formatTwoDecimalsOrZero(Object input) {
        if (TextUtils.isEmpty(String.valueOf(input))
                || (String.valueOf(input).equals("."))) {
            return "0.00";
        } else {
            double n = Double.parseDouble(String.valueOf(input));
            DecimalFormat formater = new DecimalFormat("#0.00");
            return formater.format(n);
        }
    }

}
