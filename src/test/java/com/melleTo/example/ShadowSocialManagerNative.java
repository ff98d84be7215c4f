/*
 * Lets tests run without the game's native code and read what each call was given. The fields are
 * static and shared by every test; Robolectric runs the @Resetter between tests, putting them back
 * to -1 and null so that nothing carries over.
 */
package com.melleTo.example;

import android.util.Log;

import com.ralbeFen.SocialManagerNative;

import java.util.HashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in, under Robolectric, for the game's native side of SocialManagerNative: it writes
 * each call to logcat and keeps the last call of each method.
 */
@Implements(SocialManagerNative.class)
public class ShadowSocialManagerNative {
    private static final String TAG = "SocialManagerNative";
    public static int friendType = -1;
    public static HashMap<String, String> friendInfo;
    public static int inviteFriendType = -1;
    public static HashMap<String, String> inviteFriendInfo;

    @Implementation
    protected static void nativeOnUpdateFriendInfoFinish(int type, HashMap<String, String> info) {
        Log.i(TAG, "friends type=" + type + " " + info);
        friendType = type;
        // The map is kept by reference, not copied.
        friendInfo = info;
    }

    @Implementation
    protected static void nativeOnUpdateInviteFriendInfoFinish(int type, HashMap<String, String> info) {
        Log.i(TAG, "invitable friends type=" + type + " " + info);
        inviteFriendType = type;
        inviteFriendInfo = info;
    }

    @Resetter
    public static void reset() {
        friendType = -1;
        friendInfo = null;
        inviteFriendType = -1;
        inviteFriendInfo = null;
    }
}
