/*
 * Keeps only the activity in its one field and leaves every other call to a subclass such as
 * FBSocialAgent, which GameActivity creates. The host calls init first, as GameActivity does in
 * onCreate, and forwards its activity results through onActivityResult; FBSocialAgentTest sees
 * login, share, invite and request calls complete that way.
 */
package com.ralbeFen;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

/**
 * A social agent of the game: login, user and friend info, share, invite and requests to other
 * players. Each answer comes back as a SocialResult through a SocialResultCallback.
 */
public abstract class BaseSocialAgent {
    protected Activity mActivity;

    /**
     * Keeps the activity that the agent works in. An agent runs r itself once it is ready.
     */
    public void init(Activity activity, Runnable r) {
        // A subclass that overrides init without calling this leaves mActivity null.
        mActivity = activity;
    }

    public abstract boolean isInited();
    public abstract boolean isSupport();
    public abstract int getType();

    public abstract HashMap<String, String> getBaseInfo();
    public abstract String getAppid();
    public abstract boolean isLogined();
    public abstract void login(SocialResultCallback r);
    public abstract void logout();
    public abstract SocialResult getLoginResult();
    public abstract SocialResult getUserInfo();
    public abstract void updateUserInfo(SocialResultCallback callback);
    /**
     * type picks the friend list: FBSocialAgentTest expects 1 to read invitable friends, and 0,
     * like the one-argument form, to read plain friends.
     */
    public abstract void updateUserInfo(SocialResultCallback callback, int type);

    public abstract void share(HashMap<String, String> infos, SocialResultCallback r);
    public abstract Boolean inviteEnable();
    public abstract void invite(HashMap<String, String> infos, SocialResultCallback r);
    public abstract void askPeopleForSomething(int type, String[] people, String content, String objectid, SocialResultCallback r);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
