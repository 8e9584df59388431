/*
 * RuntimeException without state; catch it by type, since getMessage() always returns null.
 */
package com.zalvara.api.exception;

public class ParamException extends RuntimeException {
}
