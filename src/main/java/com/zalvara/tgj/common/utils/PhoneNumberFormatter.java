/*
 * Reduces a phone string to its first 11 ASCII digits, dropping every other character, and groups
 * them 3-4-4 with spaces; null or empty input gives "".
 */
package com.zalvara.tgj.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberFormatter {
    public static String formatPhoneNumber(String phone) {
        if(phone == null || phone.length() == 0) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for(int i=0;i<phone.length() && str.length() < 11;i++) {
            Pattern pattern = Pattern.compile("^[0-9]*$");
            Matcher isNum = pattern.matcher(String.valueOf(phone.charAt(i)));
            if(phone.charAt(i) == ' '){
                continue;
            }
            if(isNum.matches()) {
                str.append(phone.charAt(i));
            }
        }
        // Inserting at 3 first shifts the later digits, so index 8 falls right after the second
        // group: "138-0013-8000" becomes "138 0013 8000".
        if(str.length() > 3) {
            str.insert(3, ' ');
        }
        if(str.length() > 8) {
            str.insert(8, ' ');
        }
        return new String(str);
    }
}
