package com.facebook.share.model;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Facebook's SDK: a game request to some players, with an optional object id.
 */
public final class GameRequestContent implements ShareModel {
    private final String message;
    private final ArrayList<String> recipients;
    private final String objectId;

    private GameRequestContent(Builder builder) {
        message = builder.message;
        recipients = builder.recipients;
        objectId = builder.objectId;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putStringArrayList("to", recipients);
        if (objectId != null) {
            bundle.putString("object_id", objectId);
        }
        return bundle;
    }

    public static final class Builder {
        private String message;
        private ArrayList<String> recipients = new ArrayList<>();
        private String objectId;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRecipients(List<String> recipients) {
            this.recipients = new ArrayList<>(recipients);
            return this;
        }

        public Builder setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}
