/*
 * DateUtils2 under the name some callers use.
 */
package com.zalvara.common.util;

public class DateUtils extends DateUtils2 {
}
