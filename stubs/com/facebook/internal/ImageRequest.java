package com.facebook.internal;

import android.net.Uri;

/**
 * Stand-in for Facebook's SDK: the address of a user's picture on the Graph service.
 */
public final class ImageRequest {
    private ImageRequest() {
    }

    /**
     * Nothing is checked here, whereas the SDK throws on an empty userId.
     */
    public static Uri getProfilePictureUri(String userId, int width, int height) {
        return new Uri.Builder().scheme("https").authority("graph.facebook.com")
                .appendPath(userId).appendPath("picture")
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
