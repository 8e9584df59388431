/*
 * Thrown by RequestSignInterceptor when no active or connecting network is found.
 */
package com.zalvara.api.exception;

public class NetworkUnavailableException extends RuntimeException {
}
