/*
 * Starts GameActivity under Robolectric and checks that the social agent has run its ready
 * Runnable by the end of setup. It also checks that a custom event from the analytics agent is the
 * one line under AppEventsLogger's tag and begins with the event's name.
 */
package com.melleTo.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.appevents.AppEventsLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void startsBothAgents() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(activity.socialReady);
        activity.tjAgent.event(activity, "GAME_START");
        assertEquals(1, ShadowLog.getLogsForTag(AppEventsLogger.TAG).size());
        assertTrue(ShadowLog.getLogsForTag(AppEventsLogger.TAG).get(0).msg.startsWith("GAME_START "));
    }
}
