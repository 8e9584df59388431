/*
 * Unchecked exception with no message, cause or fields; only its type informs callers.
 */
package com.zalvara.api.exception;

public class BusinessException extends RuntimeException {
}
