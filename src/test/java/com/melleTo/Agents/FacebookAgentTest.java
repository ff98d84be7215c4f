/*
 * Checks FacebookAgent by the lines that Robolectric's ShadowLog captured under AppEventsLogger's
 * tag: the event name, then user=, then the parameters. setUp signs the agent of a fresh
 * GameActivity in as p1, so expected lines carry user=p1 unless a test signs in again.
 */
package com.melleTo.Agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.appevents.AppEventsLogger;
import com.melleTo.BaseTJAgent;
import com.melleTo.example.GameActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookAgentTest {
    private GameActivity activity;
    private BaseTJAgent agent;

    @Before
    public void setUp() {
        // setup() runs onCreate through onResume, and neither that nor the sign-in below logs a
        // line.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        agent = activity.tjAgent;
        agent.profileSignIn("p1");
    }

    /**
     * Tests compare whole lists, so any extra logged line fails them.
     */
    private static List<String> events() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppEventsLogger.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void initSetsUpTheLogger() {
        FacebookAgent fresh = new FacebookAgent();
        assertTrue(fresh.init(activity));
        fresh.event(activity, "A");
        // Still p1: the signed-in user is not held per agent.
        assertEquals(Arrays.asList("A user=p1"), events());
    }

    @Test
    public void profileSignInSetsTheUserOfLaterEvents() {
        // p2 replaces p1, and profileSignOff neither logs a line nor clears the user.
        agent.profileSignIn("google", "p2");
        agent.profileSignOff();
        agent.setPlayerLevel(1);
        assertEquals(Arrays.asList("PLAYER_LEVEL user=p2 PLAYER_LEVEL=1"), events());
    }

    @Test
    public void payLogsUsdPurchases() {
        // Money is in cents: 499 gives 4.99, 250 gives 2.5 and price 150 gives 1.5.
        agent.pay(499, 100, 120);
        agent.pay(250, "gem", 3, 150, 1);
        assertEquals(Arrays.asList(
                "fb_mobile_purchase user=p1 amount=4.99 currency=USD PAY_CHANNEL=70 PAY_COIN=100.0 PAY_MONEY=4.99",
                "fb_mobile_purchase user=p1 amount=2.5 currency=USD PAY_CHANNEL=21 PAY_ITEM=gem PAY_MONEY=2.5 PAY_NUMBER=3 PAY_PRICE=1.5"),
                events());
    }

    @Test
    public void payChannelKeepsItsRanges() {
        // Sources 1 to 29 gain 20, 100 to 149 lose 50 (120 gives 70 in the pay test), and the
        // other tested sources give 1.
        int[][] sourceToChannel = {{0, 1}, {1, 21}, {29, 49}, {30, 1}, {99, 1}, {100, 50}, {149, 99}, {150, 1}, {-5, 1}};
        for (int[] pair : sourceToChannel) {
            agent.pay(100, 0, pair[0]);
            // The spaces around the match keep channel 1 from matching 12 or 21.
            String line = events().get(events().size() - 1);
            assertTrue(pair[0] + ": " + line, line.contains(" PAY_CHANNEL=" + pair[1] + " "));
        }
    }

    @Test
    public void buyUseAndBonusLogTheirEvents() {
        // buy shares pay's fb_mobile_purchase name but has no amount or currency; the source
        // argument of bonus becomes BONUS_TRIGGER.
        agent.buy("gem", 2, 1.5);
        agent.use("gem", 1, 0.5);
        agent.bonus(10, 2);
        agent.bonus("gem", 1, 0.5, 3);
        assertEquals(Arrays.asList(
                "fb_mobile_purchase user=p1 BUY_ITEM=gem BUY_NUM=2 BUY_PRICE=1.5",
                "WB_USE user=p1 USE_ITEM=gem USE_NUM=1 USE_PRICE=0.5",
                "WB_BONUS user=p1 BONUS_COIN=10.0 BONUS_TRIGGER=2",
                "WB_BONUS user=p1 BONUS_ITEM=gem BONUS_NUM=1 BONUS_PRICE=0.5 BONUS_TRIGGER=3"), events());
    }

    @Test
    public void levelsLogTheirEvents() {
        // finishLevel logs two events; startLevel and failLevel share fb_level and are told apart
        // by LEVEL_STATUS.
        agent.startLevel("3");
        agent.finishLevel("3", "900");
        agent.failLevel("4", "10");
        agent.setPlayerLevel(7);
        assertEquals(Arrays.asList(
                "fb_level user=p1 LEVEL=3 LEVEL_STATUS=START_LEVEL",
                "FINISH_LEVEL user=p1 LEVEL=3 SCORE=900",
                "fb_mobile_level_achieved user=p1 LEVEL=3 SCORE=900",
                "fb_level user=p1 LEVEL=4 LEVEL_STATUS=FAIL_LEVEL SCORE=10",
                "PLAYER_LEVEL user=p1 PLAYER_LEVEL=7"), events());
    }

    @Test
    public void customEventsCarryLabelMapAndValue() {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("k", "v");
        attributes.put("duration", "9");
        agent.event(activity, "A");
        agent.event(activity, "B", "x");
        agent.event(activity, "C", attributes);
        // eventValue logs value 5 as duration, in place of the map's 9; a label is logged as
        // VALUE.
        agent.eventValue(activity, "D", attributes, 5);
        assertEquals(Arrays.asList("A user=p1", "B user=p1 VALUE=x", "C user=p1 duration=9 k=v", "D user=p1 duration=5 k=v"),
                events());
    }

    @Test
    public void adsLogImpressionAndClick() {
        // The provider becomes sid, the position id adPositionName, the position type type, and
        // disp param.
        agent.adShowTJ("vungle", "home", "video", "x");
        agent.adClickTJ("vungle", "home", "video", "x");
        assertEquals(Arrays.asList(
                "AdImpression user=p1 adPositionName=home param=x sid=vungle type=video",
                "AdClick user=p1 adPositionName=home param=x sid=vungle type=video"), events());
    }
}
