/*
 * Thrown by RequestSignInterceptor, after reporting to CrashHandler, when no udid is stored.
 */
package com.zalvara.api.exception;

public class UdidMissingException extends RuntimeException{
}
