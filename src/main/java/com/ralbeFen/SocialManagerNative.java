/*
 * Both static calls pass a friend-list kind and a map keyed by friend id to native code; under
 * Robolectric, ShadowSocialManagerNative takes them instead.
 */
package com.ralbeFen;

import java.util.HashMap;

/**
 * The Java side of the game's native bridge: social agents hand friend lists to the game's
 * native code through it. The bodies are the game's native code.
 */
public class SocialManagerNative {
    public static native void nativeOnUpdateFriendInfoFinish(int type, HashMap<String, String> info);
    public static native void nativeOnUpdateInviteFriendInfoFinish(int type, HashMap<String, String> info);
}
