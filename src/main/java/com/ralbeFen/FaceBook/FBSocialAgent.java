/*
 * Bridges the Facebook SDK to the shared social-agent interface: login, profile and friend-list
 * fetches, link or photo sharing, app invites and game requests. init builds the three dialogs and
 * their CallbackManagers, and those managers only learn of results when onActivityResult forwards
 * activity results to them. Each share, invite and ask stores its caller's callback in a field,
 * and the matching SDK callback reports 1 for success, 2 for cancel or 0 for error through a
 * reused SocialResult. Friend lists go to native code through SocialManagerNative, keyed by
 * getType(), and mFbUserInfo is the one user record shared by login, updateUserInfo and
 * getUserInfo.
 */
package com.ralbeFen.FaceBook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.internal.ImageRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.ralbeFen.BaseSocialAgent;
import com.ralbeFen.SocialManagerNative;
import com.ralbeFen.SocialResult;
import com.ralbeFen.SocialResultCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FBSocialAgent extends BaseSocialAgent {
    private final String TAG = "FBSocialAgent";
    /**
     * Shared by the invite dialog and by every LoginManager callback that login registers.
     */
    CallbackManager callbackManager = null;
    CallbackManager shareCallbackManager = null;
    CallbackManager gameRequestCallbackManager = null;
    /**
     * One reused result object per operation kind; each report overwrites only its retCode before
     * handing the same instance to the callback.
     */
    SocialResult mLoginResult = new SocialResult();
    SocialResult mShareResult = new SocialResult();
    SocialResult mInviteResult = new SocialResult();
    SocialResult mAskResult = new SocialResult();
    /**
     * Pending one-shot callbacks; each is set when its operation starts and cleared once the SDK
     * reports an outcome, so a later outcome cannot reach an earlier caller.
     */
    SocialResultCallback socialShareResultCallback;
    SocialResultCallback socialInviteResultCallback;
    SocialResultCallback socialAskResultCallback;
    SocialResultCallback socialResultCallback;
    ShareDialog mShareDialog = null;
    AppInviteDialog mInviteDialog = null;
    /**
     * Replaced by a fresh instance on fetch failures, so callers should re-read it through
     * getUserInfo rather than keep a reference.
     */
    FBUserInfo mFbUserInfo = new FBUserInfo();
    GameRequestDialog mRequestDialog = null;
    /**
     * Must run before share, invite or askPeopleForSomething, which use the dialogs built here; r
     * runs only after all three dialogs have their callbacks registered.
     */
    @Override
    public void init(Activity activity, Runnable r) {
        super.init(activity, r);

        Log.i(TAG, "FBSocialAgent init");
        callbackManager = CallbackManager.Factory.create();
        shareCallbackManager = CallbackManager.Factory.create();
        mShareDialog = new ShareDialog(activity);

        // Registered with the explicit request code 199007, and bound to shareCallbackManager so
        // onActivityResult can route share results to it.
        mShareDialog.registerCallback(shareCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                mShareResult.setRetCode(1);
                if (null != socialShareResultCallback){
                    socialShareResultCallback.onResult(mShareResult);
                    // Cleared after delivery so a second SDK outcome finds no caller and is
                    // dropped.
                    socialShareResultCallback = null;
                }
            }

            @Override
            public void onCancel() {
                mShareResult.setRetCode(2);
                if (null != socialShareResultCallback){
                    socialShareResultCallback.onResult(mShareResult);
                    socialShareResultCallback = null;
                }
            }

            @Override
            public void onError(FacebookException error) {
                mShareResult.setRetCode(0);
                if (null != socialShareResultCallback){
                    socialShareResultCallback.onResult(mShareResult);
                    socialShareResultCallback = null;
                }
            }
        }, 199007);

        mInviteDialog = new AppInviteDialog(activity);
        // Uses callbackManager, the same manager that login later registers its LoginManager
        // callback on.
        mInviteDialog.registerCallback(callbackManager, new FacebookCallback<AppInviteDialog.Result>() {
            @Override
            public void onSuccess(AppInviteDialog.Result result) {
                mInviteResult.setRetCode(1);
                if (null != socialInviteResultCallback){
                    socialInviteResultCallback.onResult(mInviteResult);
                    socialInviteResultCallback = null;
                }
            }

            @Override
            public void onCancel() {
                mInviteResult.setRetCode(2);
                if (null != socialInviteResultCallback){
                    socialInviteResultCallback.onResult(mInviteResult);
                    socialInviteResultCallback = null;
                }
            }

            @Override
            public void onError(FacebookException error) {
                mInviteResult.setRetCode(0);
                if (null != socialInviteResultCallback){
                    socialInviteResultCallback.onResult(mInviteResult);
                    socialInviteResultCallback = null;
                }
            }
        });
        mRequestDialog = new GameRequestDialog(activity);
        gameRequestCallbackManager = CallbackManager.Factory.create();
        // Game-request outcomes reach socialAskResultCallback, which askPeopleForSomething sets
        // just before showing the dialog.
        mRequestDialog.registerCallback(gameRequestCallbackManager, new FacebookCallback<GameRequestDialog.Result>() {
            @Override
            public void onSuccess(GameRequestDialog.Result result){
                mAskResult.setRetCode(1);
                if (null != socialAskResultCallback){
                    socialAskResultCallback.onResult(mAskResult);
                    socialAskResultCallback = null;
                }
            }

            @Override
            public void onCancel() {
                mAskResult.setRetCode(2);
                if (null != socialAskResultCallback){
                    socialAskResultCallback.onResult(mAskResult);
                    socialAskResultCallback = null;
                }
            }

            @Override
            public void onError(FacebookException error) {
                mAskResult.setRetCode(0);
                if (null != socialAskResultCallback){
                    socialAskResultCallback.onResult(mAskResult);
                    socialAskResultCallback = null;
                }
            }
        });
        r.run();
    }

    @Override
    public boolean isInited() {
        return false;
    }

    @Override
    public boolean isSupport() {
        return true;
    }

    /**
     * Only APP_ID carries a value, read from the current access token; the other keys are present
     * with empty strings.
     */
    @Override
    public HashMap<String, String> getBaseInfo() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("APP_ID", AccessToken.getCurrentAccessToken().getApplicationId());
        map.put("APP_SECRET", "");
        map.put("MCH_ID", "");
        map.put("API_KEY", "");
        map.put("NOTIFYURL", "");
        return map;
    }

    @Override
    public String getAppid() {
        // Guarded so an app id is read only while a current token exists; otherwise the empty
        // string is returned.
        if (isLogined()) {
            return AccessToken.getCurrentAccessToken().getApplicationId();
        }
        return "";
    }

    @Override
    public boolean isLogined() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            // The isExpired result is not used, so any current token, expired or not, makes this
            // return true.
            accessToken.isExpired();
        }
        return AccessToken.getCurrentAccessToken() != null;
    }
    public boolean isShareLogined() {
        // Needs both a current token and the publish_actions permission granted on it, which
        // loginByShare requests.
        return isLogined() && AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");
    }

    @Override
    public void login(final SocialResultCallback r) {
        // The login flow starts here, and its outcome comes back later through onActivityResult to
        // callbackManager, where the callback below is registered.
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.i(TAG, "login success");
                        AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                        // The profile can be null right after login, in which case the name,
                        // openid and picture fields keep their earlier values.
                        Profile profile = Profile.getCurrentProfile();
                        if (null != profile) {
                            mFbUserInfo.setName(profile.getName());
                            mFbUserInfo.setOpenid(profile.getId());
                            // Picture URI is requested at 500 by 500, the same size updateUserInfo
                            // uses.
                            mFbUserInfo.setHeadimgUrl(profile.getProfilePictureUri(500, 500).toString());
                        }
                        mLoginResult.setRetCode(1);
                        if (null != r) {
                            r.onResult(mLoginResult);
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.w(TAG, "login cancel");
                        mLoginResult.setRetCode(2);
                        if (null != r) {
                            r.onResult(mLoginResult);
                        }
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.e(TAG, "login error:" + exception.getMessage());
                        mLoginResult.setRetCode(0);
                        if (null != r) {
                            r.onResult(mLoginResult);
                        }
                    }
                });
    }
    /**
     * Requests publish permission without registering its own callback; any outcome goes to
     * whatever LoginManager callback is registered on callbackManager.
     */
    public void loginByShare() {
        LoginManager.getInstance().logInWithPublishPermissions(mActivity, Arrays.asList("publish_actions"));
    }
    @Override
    public void logout() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public SocialResult getUserInfo() {
        return mFbUserInfo;
    }

    /**
     * Fetches the user's friends edge asynchronously and hands an id-to-name map to native code
     * before notifying the callback on the UI thread.
     */
    public void updateFriendInfo(final SocialResultCallback updateUserInfoCallback) {
        System.out.println("/" + AccessToken.getCurrentAccessToken().getUserId() + "/friends");
        GraphRequest fbrequest = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + AccessToken.getCurrentAccessToken().getUserId() + "/friends",
                null,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                         if (response != null && response.getJSONObject() != null) {
                            try {
                                // A response whose JSON has no "data" array throws here and takes
                                // the error path below.
                                JSONArray data =  response.getJSONObject().getJSONArray("data");
                                HashMap<String, String> retmap = new HashMap<String, String>();
                                for (int i = 0; i < data.length(); i++) {
                                    String name = data.getJSONObject(i).getString("name");
                                    // Keyed by friend id, so a repeated id keeps only the last
                                    // name seen.
                                    retmap.put(data.getJSONObject(i).getString("id"), name);
                                }
                                // Native code gets the map before the Java callback runs; an empty
                                // "data" array sends an empty map and still counts as success.
                                SocialManagerNative.nativeOnUpdateFriendInfoFinish(getType(),retmap);
                                mFbUserInfo.setRetCode(1);
                                // The callback is posted to the UI thread only on success; both
                                // error paths below call it on the request's callback thread.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != updateUserInfoCallback) {
                                            updateUserInfoCallback.onResult(mFbUserInfo);
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A new FBUserInfo replaces the old one, so fields filled by login
                                // or the me request are lost on this failure.
                                mFbUserInfo = new FBUserInfo();
                                mFbUserInfo.setRetCode(0);
                                mFbUserInfo.setReason("更新用户信息错误");
                                updateUserInfoCallback.onResult(mFbUserInfo);
                            }
                        } else {
                            mFbUserInfo = new FBUserInfo();
                            mFbUserInfo.setRetCode(0);
                            mFbUserInfo.setReason("更新用户信息错误");
                            updateUserInfoCallback.onResult(mFbUserInfo);
                        }
                    }
                });
        fbrequest.executeAsync();
    }
    /**
     * Same flow as updateFriendInfo but on the invitable_friends edge, with each entry's picture
     * URL added.
     */
    public void updateInviteFriendInfo(final SocialResultCallback updateUserInfoCallback) {
        System.out.println("/" + AccessToken.getCurrentAccessToken().getUserId() + "/invitable_friends");
        GraphRequest fbrequest = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + AccessToken.getCurrentAccessToken().getUserId() + "/invitable_friends",
                null,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        if (response != null && response.getJSONObject() != null) {
                            try {
                                JSONArray data =  response.getJSONObject().getJSONArray("data");
                                HashMap<String, String> retmap = new HashMap<String, String>();
                                for (int i = 0; i < data.length(); i++) {
                                    String name = data.getJSONObject(i).getString("name");
                                    // Each entry must hold picture.data.url; one missing entry
                                    // makes the whole list fail through the JSONException path.
                                    String photo = data.getJSONObject(i).getJSONObject("picture")
                                            .getJSONObject("data").getString("url");
                                    // Name and URL are joined with no separator: name "Ann" and
                                    // url "U" give the value "AnnU".
                                    retmap.put(data.getJSONObject(i).getString("id"),name+photo);
                                }
                                SocialManagerNative.nativeOnUpdateInviteFriendInfoFinish(getType(),retmap);
                                mFbUserInfo.setRetCode(1);
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != updateUserInfoCallback) {
                                            updateUserInfoCallback.onResult(mFbUserInfo);
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mFbUserInfo = new FBUserInfo();
                                mFbUserInfo.setRetCode(0);
                                mFbUserInfo.setReason("更新用户信息错误");
                                updateUserInfoCallback.onResult(mFbUserInfo);
                            }
                        } else {
                            mFbUserInfo = new FBUserInfo();
                            mFbUserInfo.setRetCode(0);
                            mFbUserInfo.setReason("更新用户信息错误");
                            updateUserInfoCallback.onResult(mFbUserInfo);
                        }
                    }
                });
        fbrequest.executeAsync();
    }
    @Override
    public void updateUserInfo(SocialResultCallback callback){
        // Defaults to type 0, the plain friends list.
        updateUserInfo(callback, 0);
    }
    @Override
    public void updateUserInfo(final SocialResultCallback updateUserInfoCallback, int type) {

        if (this.isLogined()) {
            // Does nothing when no token exists, so the callback is never called in that case.
            GraphRequest fbrequest = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            if (object != null) {
                                // On success this only fills the existing record; the callback is
                                // not called here, since the friend-list request reports success.
                                if (mFbUserInfo != null) {
                                    mFbUserInfo.parse(object.toString());
                                    // The picture URL is built from the openid that parse just
                                    // set.
                                    mFbUserInfo.setHeadimgUrl(ImageRequest.getProfilePictureUri(mFbUserInfo.getOpenid(), 500, 500).toString());
                                }
                            } else  {
                                mFbUserInfo = new FBUserInfo();
                                mFbUserInfo.setRetCode(0);
                                mFbUserInfo.setReason("更新用户信息错误");

                                updateUserInfoCallback.onResult(mFbUserInfo);
                            }
                        }
                    });
            // Both requests run in parallel, so the friend-list callback can fire before the me
            // request has filled mFbUserInfo; any type other than 0 or 1 starts only the me
            // request.
            fbrequest.executeAsync();
            // 0: friends list, 1: invitable friends list
            if (type == 0) {
                updateFriendInfo(updateUserInfoCallback);
            } else if (type == 1){
                updateInviteFriendInfo(updateUserInfoCallback);
            }
        }

    }

    /**
     * type and content are not read; the message text is always the fixed string below.
     */
    @Override
    public void askPeopleForSomething(int type,String[] people, String content, String objectid,SocialResultCallback r) {
        socialAskResultCallback = r;
        List<String> recipients = Arrays.asList(people);
        GameRequestContent requestContent;
        // An empty objectid builds the request without an object id.
        if (objectid.length() > 0)
            requestContent = new GameRequestContent.Builder()
                    .setMessage("Come play this game with me")
                    .setRecipients(recipients)
                    .setObjectId(objectid)
                    .build();
        else
            requestContent = new GameRequestContent.Builder()
                    .setMessage("Come play this game with me")
                    .setRecipients(recipients)
                    .build();

        mRequestDialog.show(requestContent);
    }

    @Override
    public SocialResult getLoginResult() {
        return mLoginResult;
    }

    /**
     * Detects the package by asking for its launch intent, which is null when the package is
     * absent.
     */
    private boolean isInstalled() {
        boolean installed = false;
        PackageManager pm = mActivity.getPackageManager();
        if (pm.getLaunchIntentForPackage("com.facebook.katana") != null) {
            installed = true;
        }
        return installed;
    }

    /**
     * Expects the url, imageUrl and imagePath keys; the photo path is taken only when both image
     * values are non-empty, the package is found and the file decodes.
     */
    @Override
    public void share(HashMap<String, String> infos, SocialResultCallback r) {
        socialShareResultCallback = r;

        ShareContent shareContent = null;
        String contentUrl = infos.get("url");
        String image_url = infos.get("imageUrl");
        String img_file_path = infos.get("imagePath");
        // Photo sharing needs the Facebook app; otherwise fall back to a link
        if (image_url.length() > 0 && img_file_path.length() > 0 && isInstalled()) {
            // decodeFile returns null for a missing or unreadable file, which leaves shareContent
            // null and falls through to the link share.
            Bitmap image = BitmapFactory.decodeFile(img_file_path);
            if (image != null) {
                SharePhoto photo = new SharePhoto.Builder()
                        .setImageUrl(Uri.parse(image_url))
                        .setBitmap(image)
                        .setUserGenerated(false)
                        .build();
                shareContent = new SharePhotoContent.Builder()
                        .addPhoto(photo)
                        .build();
            }
        }
        // Link sharing uses only the url entry.
        if (shareContent == null) {
            shareContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(contentUrl))
                    .build();
        }
        // When the dialog cannot show this content, nothing is shown and socialShareResultCallback
        // stays pending until a later share replaces it.
        if (mShareDialog.canShow(shareContent)) {
            mShareDialog.show(shareContent);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                Log.i(TAG,"onActivityResult,resultCode="+requestCode);
		// Every result goes to all three managers, so whichever one registered that request code
		// can deliver its outcome.
		if (callbackManager != null)
		{
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
        if (shareCallbackManager != null)
        {
            shareCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (gameRequestCallbackManager != null)
        {
            gameRequestCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Boolean inviteEnable() {
        // Answers from the SDK's static check, not from the mInviteDialog instance.
        return AppInviteDialog.canShow();
    }

    @Override
    public void invite(HashMap<String, String> infos, SocialResultCallback socialResultCallback) {
        // Fewer than two entries returns before the callback is stored, so the caller is never
        // notified.
        if (null == infos || infos.size() < 2)
            return;
        this.socialInviteResultCallback = socialResultCallback;
        String url = infos.get("url");
        String imgurl = infos.get("imageUrl");
        // With invites unavailable or a key missing, the callback stays stored but no dialog is
        // shown.
        if (inviteEnable() && null != url && null != imgurl) {
            final AppInviteContent inviteContent = new AppInviteContent.Builder()
                    .setApplinkUrl(url)
                    .setPreviewImageUrl(imgurl)
                    .build();
            AppInviteDialog.show(mActivity,inviteContent);
        }
    }

    @Override
    public int getType() {
        // Fixed type id passed with the friend maps to native code.
        return 3;
    }
}
