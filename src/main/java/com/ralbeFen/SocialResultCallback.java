/*
 * Agents hand each request's SocialResult to this single method.
 */
package com.ralbeFen;

/**
 * Receives the answer of a social agent's request.
 */
public interface SocialResultCallback {
    void onResult(SocialResult result);
}
