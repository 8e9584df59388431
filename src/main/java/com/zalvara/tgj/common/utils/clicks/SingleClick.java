/*
 * Marks a click handler whose repeated clicks within the ClickConfig interval are dropped; the
 * woven listeners apply the check.
 */
package com.zalvara.tgj.common.utils.clicks;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
}
