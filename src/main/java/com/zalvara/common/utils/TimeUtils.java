/*
 * com.zalvara.common.util.DateUtils under the name and package the circle screen uses.
 */
package com.zalvara.common.utils;

public class TimeUtils extends com.zalvara.common.util.DateUtils {
}
