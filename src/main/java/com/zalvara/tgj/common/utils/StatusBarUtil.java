/*
 * StatusBarUtils under the name the mine screen uses.
 */
package com.zalvara.tgj.common.utils;

public class StatusBarUtil {

    public static StatusBarUtils getInstance() {
        return StatusBarUtils.getInstance();
    }
}
