/*
 * Stateless unchecked exception; its class alone distinguishes it, because it carries no data.
 */
package com.zalvara.api.exception;

public class LoginExpiredException extends RuntimeException{
}
