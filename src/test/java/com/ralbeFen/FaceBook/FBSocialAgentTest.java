/*
 * Drives FBSocialAgent through the Facebook classes under stubs, with no network. Each login or
 * dialog starts a screen for result, which answer() completes by replying through
 * GameActivity.onActivityResult. Graph reads come from the JSON file that graph() writes and names
 * in the facebook.graph property, and their answers are posted to the main looper, so tests idle
 * it before checking. Every SocialResult delivered is recorded in results, so each test checks the
 * full sequence of answers.
 */
package com.ralbeFen.FaceBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;

import com.melleTo.example.GameActivity;
import com.melleTo.example.ShadowSocialManagerNative;
import com.ralbeFen.SocialResult;
import com.ralbeFen.SocialResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FBSocialAgentTest {
    /**
     * The failure reason of a user info update, compared as an exact string.
     */
    private static final String ERROR = "更新用户信息错误";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GameActivity activity;
    private FBSocialAgent agent;
    private final List<String> results = new ArrayList<>();
    private final SocialResultCallback callback = new SocialResultCallback() {
        @Override
        public void onResult(SocialResult result) {
            // Each answer becomes one "retCode reason" line, so an empty reason leaves a trailing
            // space, as in "1 ".
            results.add(map(result).get("retCode") + " " + map(result).get("reason"));
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        agent = (FBSocialAgent) activity.socialAgent;
        // Each test starts signed out, whatever an earlier test left.
        agent.logout();
    }

    private static HashMap<String, String> map(SocialResult result) {
        HashMap<String, String> map = new HashMap<>();
        result.getHashMap(map);
        return map;
    }

    /** Answers the screen that the agent started last, as the game's activity gets it. */
    private Intent answer(int resultCode, Intent data) {
        // Takes the newest screen started for result and replies to it; with none started this
        // fails, since the shadow then gives null.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
        return started;
    }

    private Intent login() {
        agent.login(callback);
        // Carries token t, user id 42, application id app1 and name Ann, as a successful login
        // reply does.
        return answer(Activity.RESULT_OK, new Intent().putExtra("access_token", "t").putExtra("user_id", "42")
                .putExtra("application_id", "app1").putExtra("name", "Ann"));
    }

    private void graph(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Requests read the file when they run, so each call to graph() changes the answers of
        // requests made after it.
        System.setProperty("facebook.graph", file.getPath());
    }

    private static HashMap<String, String> link() {
        HashMap<String, String> infos = new HashMap<>();
        infos.put("url", "https://game.example/play");
        infos.put("imageUrl", "");
        infos.put("imagePath", "");
        return infos;
    }

    @Test
    public void initRegistersTheDialogsBeforeReady() {
        final FBSocialAgent fresh = new FBSocialAgent();
        // Set on the activity so that GameActivity.onActivityResult forwards the reply to this
        // fresh agent.
        activity.socialAgent = fresh;
        fresh.init(activity, new Runnable() {
            @Override
            public void run() {
                // The share starts from inside the ready Runnable, so its answer arrives only if
                // init registered the share dialog's handler before running it.
                fresh.share(link(), callback);
            }
        });
        answer(Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("1 "), results);
    }

    @Test
    public void loginSetsTokenAndUserInfo() {
        Intent started = login();
        // Plain login asks only for public_profile.
        assertEquals(Arrays.asList("public_profile"), started.getStringArrayListExtra("permissions"));
        assertEquals(Arrays.asList("1 "), results);
        assertTrue(agent.isLogined());
        assertEquals("app1", agent.getAppid());
        assertEquals("app1", agent.getBaseInfo().get("APP_ID"));
        assertEquals("1", map(agent.getLoginResult()).get("retCode"));
        HashMap<String, String> user = map(agent.getUserInfo());
        assertEquals("42", user.get("openid"));
        assertEquals("Ann", user.get("nickname"));
        // Login alone fills the user info from the reply and builds the picture URL from user id
        // 42.
        assertEquals("https://graph.facebook.com/42/picture?width=500&height=500", user.get("headimgUrl"));
    }

    @Test
    public void loginCancelAndErrorGiveTwoAndZero() {
        agent.login(callback);
        answer(Activity.RESULT_CANCELED, null);
        agent.login(callback);
        answer(Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
        assertEquals(Arrays.asList("2 ", "0 "), results);
        assertFalse(agent.isLogined());
    }

    @Test
    public void loginByShareAsksPublishActions() {
        login();
        // A login without publish_actions is not a share login; loginByShare starts a second login
        // that asks for it.
        assertFalse(agent.isShareLogined());
        agent.loginByShare();
        Intent started = answer(Activity.RESULT_OK, new Intent().putExtra("access_token", "t2")
                .putExtra("user_id", "42").putExtra("application_id", "app1"));
        assertEquals(Arrays.asList("publish_actions"), started.getStringArrayListExtra("permissions"));
        assertTrue(agent.isShareLogined());
    }

    @Test
    public void logoutForgetsTheToken() {
        login();
        agent.logout();
        assertFalse(agent.isLogined());
        // Once signed out, getAppid gives an empty string, not null.
        assertEquals("", agent.getAppid());
    }

    @Test
    public void updateUserInfoReadsMeAndFriends() throws Exception {
        login();
        // The me answer has id 4242, while friends are read under the login's id 42, as the path
        // key shows.
        graph("{\"me\":{\"id\":\"4242\",\"name\":\"Ann Lee\"},\"42/friends\":{\"data\":[{\"id\":\"7\",\"name\":\"Bob\"}]}}");
        agent.updateUserInfo(callback);
        // Runs the Graph answers posted to the main looper; before this, none has arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann Lee", map(agent.getUserInfo()).get("nickname"));
        assertEquals("https://graph.facebook.com/4242/picture?width=500&height=500", map(agent.getUserInfo()).get("headimgUrl"));
        // The agent passes kind 3 and a map from friend id to name.
        assertEquals(3, ShadowSocialManagerNative.friendType);
        assertEquals(Collections.singletonMap("7", "Bob"), ShadowSocialManagerNative.friendInfo);
        // Login's answer, then the update's, whose reason is the one FBUserInfo gives on a
        // successful parse.
        assertEquals(Arrays.asList("1 ", "1 获取用户信息成功"), results);
    }

    @Test
    public void updateUserInfoTypeOneReadsInvitableFriends() throws Exception {
        login();
        graph("{\"me\":{\"id\":\"42\",\"name\":\"Ann\"},"
                + "\"42/invitable_friends\":{\"data\":[{\"id\":\"8\",\"name\":\"Cy\",\"picture\":{\"data\":{\"url\":\"u\"}}}]}}");
        agent.updateUserInfo(callback, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ShadowSocialManagerNative.inviteFriendType);
        // Each invitable value joins the name and the picture URL with nothing between them: Cy
        // and u give Cyu.
        assertEquals(Collections.singletonMap("8", "Cyu"), ShadowSocialManagerNative.inviteFriendInfo);
        assertEquals("1", map(agent.getUserInfo()).get("retCode"));
    }

    @Test
    public void updateUserInfoWithMissingOrBadAnswerGivesError() throws Exception {
        login();
        // Three failing graphs in turn: no friends path, a friend without a name, and no me
        // answer.
        graph("{\"me\":{\"id\":\"42\",\"name\":\"Ann\"}}");
        agent.updateUserInfo(callback, 0);
        shadowOf(Looper.getMainLooper()).idle();
        graph("{\"me\":{\"id\":\"42\",\"name\":\"Ann\"},\"42/friends\":{\"data\":[{\"id\":\"7\"}]}}");
        agent.updateUserInfo(callback, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // A friend without a name keeps the whole list from native code.
        assertNull(ShadowSocialManagerNative.friendInfo);
        graph("{\"42/friends\":{\"data\":[]}}");
        agent.updateUserInfo(callback, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The first two cases each give 0 with the error reason; the last gives two answers, 0
        // then 1, both with that reason.
        assertEquals(Arrays.asList("1 ", "0 " + ERROR, "0 " + ERROR, "0 " + ERROR, "1 " + ERROR), results);
    }

    @Test
    public void shareSendsAPhotoOnlyWithTheFacebookApp() throws Exception {
        HashMap<String, String> infos = link();
        File image = folder.newFile("a.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4 by 4 PNG, so the file at imagePath holds an image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        infos.put("imageUrl", "https://game.example/a.png");
        infos.put("imagePath", image.getPath());
        agent.share(infos, callback);
        // Without the Facebook app, the share goes out as a link, with url as contentUrl.
        Intent started = answer(Activity.RESULT_OK, null);
        assertEquals("https://game.example/play", started.getStringExtra("contentUrl"));

        // A launchable com.facebook.katana activity counts as the Facebook app being installed;
        // the same share then sends one photo and no link.
        ComponentName app = new ComponentName("com.facebook.katana", "com.facebook.katana.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        agent.share(infos, callback);
        // A cancelled dialog answers 2.
        started = answer(Activity.RESULT_CANCELED, null);
        assertNull(started.getStringExtra("contentUrl"));
        assertEquals(1, started.getParcelableArrayListExtra("photos").size());
        assertEquals(Arrays.asList("1 ", "2 "), results);
    }

    @Test
    public void inviteSendsTheLinkAndImage() {
        HashMap<String, String> infos = link();
        infos.remove("imagePath");
        infos.put("imageUrl", "https://game.example/a.png");
        assertTrue(agent.inviteEnable());
        agent.invite(infos, callback);
        Intent started = answer(Activity.RESULT_OK, null);
        // url goes out as applinkUrl and imageUrl as previewImageUrl.
        assertEquals("https://game.example/play", started.getStringExtra("applinkUrl"));
        assertEquals("https://game.example/a.png", started.getStringExtra("previewImageUrl"));
        assertEquals(Arrays.asList("1 "), results);
    }

    @Test
    public void inviteWithFewerThanTwoEntriesKeepsThePendingCallback() {
        HashMap<String, String> infos = link();
        infos.remove("imagePath");
        // Two entries, url and imageUrl, are enough to start the invite screen, which stays
        // unanswered for now.
        agent.invite(infos, callback);
        infos.remove("imageUrl");
        // One entry is too few, so no screen starts and the earlier callback stays pending; the
        // cancel below reaches it, and the null callback is never used.
        agent.invite(infos, null);
        answer(Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Arrays.asList("2 "), results);
    }

    @Test
    public void askSendsAGameRequest() {
        agent.askPeopleForSomething(0, new String[] {"7", "8"}, "hi", "obj1", callback);
        Intent started = answer(Activity.RESULT_OK, null);
        // The people go out as the to list and objectid as object_id.
        assertEquals(Arrays.asList("7", "8"), started.getStringArrayListExtra("to"));
        assertEquals("obj1", started.getStringExtra("object_id"));
        agent.askPeopleForSomething(0, new String[] {"7"}, "hi", "", callback);
        started = answer(Activity.RESULT_OK, new Intent().putExtra("error", "failed"));
        // An empty objectid leaves object_id out, and an error extra in the reply gives 0.
        assertFalse(started.hasExtra("object_id"));
        assertEquals(Arrays.asList("1 ", "0 "), results);
    }
}
