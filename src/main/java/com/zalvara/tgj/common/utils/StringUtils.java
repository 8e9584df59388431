/*
 * StringTruncator under the name the circle comment box uses.
 */
package com.zalvara.tgj.common.utils;

public class StringUtils extends StringTruncator {
}
