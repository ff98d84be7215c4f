package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareModel;

import java.util.function.Supplier;

/**
 * Stand-in for Facebook's SDK: a dialog of the Facebook app. show opens it for a result with the
 * content's values as extras; its answer, RESULT_OK, RESULT_CANCELED or an error extra, reaches
 * the callback registered for the dialog's request code.
 */
public abstract class FacebookDialogBase<CONTENT extends ShareModel, RESULT> {
    private final Activity activity;
    private final String action;
    private final Supplier<RESULT> results;
    private int requestCode;

    protected FacebookDialogBase(Activity activity, String action, int requestCode, Supplier<RESULT> results) {
        this.activity = activity;
        this.action = action;
        this.requestCode = requestCode;
        this.results = results;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
        registerCallback(callbackManager, callback, requestCode);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<RESULT> callback, int requestCode) {
        this.requestCode = requestCode;
        callbackManager.registerCallback(requestCode, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                String error = data == null ? null : data.getStringExtra("error");
                if (error != null) {
                    callback.onError(new FacebookException(error));
                } else if (resultCode == Activity.RESULT_OK) {
                    // The result never carries data from the answer, unlike the SDK's results,
                    // such as a share's post id.
                    callback.onSuccess(results.get());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onError(new FacebookException("Unknown result code " + resultCode));
                }
            }
        });
    }

    /**
     * Only an intent with the dialog's action is started, whereas the SDK picks the Facebook app
     * or a web dialog.
     */
    public void show(CONTENT content) {
        activity.startActivityForResult(new Intent(action).putExtras(content.toBundle()), requestCode);
    }
}
