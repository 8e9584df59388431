/*
 * PasswordUtils under the name the set-password screen uses.
 */
package com.zalvara.common.util;

public class EncryptUtils extends PasswordUtils {
}
