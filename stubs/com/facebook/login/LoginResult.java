package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Stand-in for Facebook's SDK: the token of a successful login.
 */
public class LoginResult {
    /**
     * Holds the token alone, without the granted or denied permission sets.
     */
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
