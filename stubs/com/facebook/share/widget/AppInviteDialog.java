package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.AppInviteContent;

/**
 * Stand-in for Facebook's SDK: the Facebook app's invite dialog.
 */
public final class AppInviteDialog extends FacebookDialogBase<AppInviteContent, AppInviteDialog.Result> {
    public static final String ACTION_APP_INVITE = "com.facebook.APP_INVITE";

    public static final class Result {
    }

    public AppInviteDialog(Activity activity) {
        super(activity, ACTION_APP_INVITE, 0xFB03, Result::new);
    }

    public static boolean canShow() {
        // Fixed true here, whereas the SDK checks whether a native or web dialog can show.
        return true;
    }

    public static void show(Activity activity, AppInviteContent content) {
        new AppInviteDialog(activity).show(content);
    }
}
