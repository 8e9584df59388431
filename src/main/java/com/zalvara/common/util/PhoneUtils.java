/*
 * Checks phone-number text by shape only: it accepts any 11-character string that begins with "1"
 * and rejects null or empty input.
 */
package com.zalvara.common.util;

import android.text.TextUtils;

public class PhoneUtils {
    /**
     * 判断手机号是否有效
     *
     * @param phone
     * @return boolean 正确时返回true；不正确时返回false
     */
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else if (phone.length() != 11) {
            return false;
        } else if (!phone.startsWith("1")) {
            return false;
        } else {
            return true;
        }
    }
}
