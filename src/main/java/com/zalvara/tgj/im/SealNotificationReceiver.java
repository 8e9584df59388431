/*
 * Declares an empty class with no fields or behaviour.
 */
package com.zalvara.tgj.im;

public class SealNotificationReceiver {
}
