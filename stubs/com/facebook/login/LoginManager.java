package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Stand-in for Facebook's SDK and its sign-in service. A login opens the Facebook login screen
 * for a result; the screen answers RESULT_OK with the extras access_token, user_id,
 * application_id, and name and expires_in (seconds) when it has them, RESULT_CANCELED, or an
 * error extra. The answer reaches the callback registered through a CallbackManager.
 */
public class LoginManager {
    public static final int REQUEST_CODE = 0xFB01;
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";

    private static final LoginManager instance = new LoginManager();

    private ArrayList<String> permissions = new ArrayList<>();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    /**
     * Permissions go through unchecked, whereas the SDK throws FacebookException when a read login
     * asks for a publish permission, or a publish login for a read one.
     */
    private void logIn(Activity activity, Collection<String> asked) {
        permissions = new ArrayList<>(asked);
        activity.startActivityForResult(new Intent(ACTION_LOGIN).putStringArrayListExtra(EXTRA_PERMISSIONS, permissions), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                onLoginAnswer(resultCode, data, callback);
            }
        });
    }

    private void onLoginAnswer(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String error = data == null ? null : data.getStringExtra("error");
        if (resultCode == Activity.RESULT_CANCELED && error == null) {
            callback.onCancel();
            return;
        }
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode != Activity.RESULT_OK || error != null || token == null) {
            callback.onError(new FacebookException(error != null ? error : "The login answer holds no access token"));
            return;
        }
        long expiresIn = data.getLongExtra("expires_in", 0);
        AccessToken accessToken = new AccessToken(token, data.getStringExtra("application_id"),
                data.getStringExtra("user_id"), permissions,
                expiresIn > 0 ? new Date(System.currentTimeMillis() + expiresIn * 1000) : null);
        AccessToken.setCurrentAccessToken(accessToken);
        Profile.setCurrentProfile(new Profile(accessToken.getUserId(), data.getStringExtra("name")));
        callback.onSuccess(new LoginResult(accessToken));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
