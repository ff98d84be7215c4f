package com.facebook.share.model;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for Facebook's SDK: photos to share.
 */
public final class SharePhotoContent extends ShareContent {
    private final ArrayList<Bundle> photos = new ArrayList<>();

    private SharePhotoContent(Builder builder) {
        for (SharePhoto photo : builder.photos) {
            photos.add(photo.toBundle());
        }
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (!photos.isEmpty()) {
            bundle.putParcelableArrayList("photos", photos);
        }
        return bundle;
    }

    public static final class Builder {
        private final ArrayList<SharePhoto> photos = new ArrayList<>();

        public Builder addPhoto(SharePhoto photo) {
            if (photo != null) {
                photos.add(photo);
            }
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(this);
        }
    }
}
