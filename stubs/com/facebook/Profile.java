package com.facebook;

import android.net.Uri;

import com.facebook.internal.ImageRequest;

/**
 * Stand-in for Facebook's SDK: the profile of the user who logged in last.
 */
public final class Profile {
    private static Profile currentProfile;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    /**
     * Only the static field changes here, whereas the SDK also caches the new profile and
     * broadcasts the change.
     */
    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return ImageRequest.getProfilePictureUri(id, width, height);
    }
}
