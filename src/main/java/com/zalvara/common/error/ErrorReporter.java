/*
 * com.zalvara.common.util.ErrorReporter under the package some callers import it from.
 */
package com.zalvara.common.error;

public class ErrorReporter extends com.zalvara.common.util.ErrorReporter {
}
