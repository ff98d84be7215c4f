package com.facebook.share.model;

import android.os.Bundle;

/**
 * Stand-in for Facebook's SDK: content that a dialog carries to the Facebook app as extras.
 */
public interface ShareModel {
    /**
     * The SDK's ShareModel extends Parcelable and has no such method.
     */
    Bundle toBundle();
}
