package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.GameRequestContent;

/**
 * Stand-in for Facebook's SDK: the Facebook app's game request dialog.
 */
public final class GameRequestDialog extends FacebookDialogBase<GameRequestContent, GameRequestDialog.Result> {
    public static final String ACTION_GAME_REQUEST = "com.facebook.GAME_REQUEST";

    /**
     * Empty in this stub, unlike the SDK's result, which gives the request id and recipients.
     */
    public static final class Result {
    }

    public GameRequestDialog(Activity activity) {
        super(activity, ACTION_GAME_REQUEST, 0xFB04, Result::new);
    }
}
