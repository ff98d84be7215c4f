package com.facebook;

/**
 * Stand-in for Facebook's SDK: an error of a login, dialog or SDK call.
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
