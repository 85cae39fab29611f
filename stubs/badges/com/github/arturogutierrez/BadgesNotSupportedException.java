/*
 * Stand-in for the exception of com.github.arturogutierrez:badges (see Badges): thrown when the
 * launcher takes no badge; its message says why.
 */
package com.github.arturogutierrez;

public class BadgesNotSupportedException extends Exception {

    public BadgesNotSupportedException(Throwable cause) {
        super(String.valueOf(cause.getMessage()), cause);
    }
}
