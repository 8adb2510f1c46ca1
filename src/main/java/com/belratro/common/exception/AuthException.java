/*
 * Checked exception with only the default constructor, so it carries no message or cause.
 */
package com.belratro.common.exception;

public class AuthException extends Exception{
}
