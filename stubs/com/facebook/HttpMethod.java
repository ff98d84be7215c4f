package com.facebook;

/**
 * Stand-in for Facebook's SDK: the method of a Graph request.
 */
public enum HttpMethod {
    GET, POST, DELETE
}
