/*
 * com.zalvara.common.util.DateUtils2 under the name and package the circle screen uses.
 */
package com.zalvara.common.utils;

public class TimeUtils extends com.zalvara.common.util.DateUtils2 {
}
