package com.facebook.share;

/**
 * Stand-in for Facebook's SDK: what a share dialog answers.
 */
public interface Sharer {
    /**
     * Empty here, whereas the SDK's holds the shared post's id.
     */
    final class Result {
    }
}
