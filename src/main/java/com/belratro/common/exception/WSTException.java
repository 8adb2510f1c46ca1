/*
 * Checked exception that carries only a message given by the caller, with no cause.
 */
package com.belratro.common.exception;

public class WSTException extends Exception {
        public WSTException(String message) {
                super(message);
        }
}
