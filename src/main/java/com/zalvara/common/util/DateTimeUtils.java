/*
 * DateUtils under the name the authentication screen uses.
 */
package com.zalvara.common.util;

public class DateTimeUtils extends DateUtils {
}
