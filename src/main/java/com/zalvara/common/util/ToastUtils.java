/*
 * ToastUtils2 under the name some callers use.
 */
package com.zalvara.common.util;

public class ToastUtils {

    public static ToastUtils2 getInstance() {
        return ToastUtils2.getInstance();
    }
}
