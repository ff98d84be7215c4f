package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

/**
 * Stand-in for Facebook's SDK: the Facebook app's share dialog.
 */
public final class ShareDialog extends FacebookDialogBase<ShareContent, Sharer.Result> {
    public static final String ACTION_SHARE = "com.facebook.SHARE";

    public ShareDialog(Activity activity) {
        super(activity, ACTION_SHARE, 0xFB02, Sharer.Result::new);
    }

    /** True when the content holds a link or a photo to share. */
    public boolean canShow(ShareContent content) {
        // The SDK instead asks whether any dialog mode supports this content type.
        return content != null && !content.toBundle().isEmpty();
    }
}
