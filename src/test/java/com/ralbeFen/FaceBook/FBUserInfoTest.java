/*
 * Checks FBUserInfo.parse without Android: a JSON object with both id and name succeeds and fills
 * every key, while null, empty, malformed or partial input fails and leaves retCode at 0.
 */
package com.ralbeFen.FaceBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

public class FBUserInfoTest {
    private static HashMap<String, String> map(FBUserInfo info) {
        HashMap<String, String> map = new HashMap<>();
        info.getHashMap(map);
        return map;
    }

    @Test
    public void parseReadsIdAndName() {
        FBUserInfo info = new FBUserInfo();
        assertTrue(info.parse("{\"id\":\"42\",\"name\":\"Ann\"}"));
        HashMap<String, String> expected = new HashMap<>();
        expected.put("retCode", "1");
        expected.put("reason", "获取用户信息成功");
        expected.put("openid", "42");
        expected.put("nickname", "Ann");
        // Fields the parsed JSON lacks are still put, as empty strings, with sex as 0, so a reader
        // finds every key.
        for (String empty : new String[] {"province", "city", "country", "headimgUrl", "unionid"}) {
            expected.put(empty, "");
        }
        expected.put("sex", "0");
        assertEquals(expected, map(info));
    }

    @Test
    public void parseRefusesMissingOrBadJson() {
        // Both id and name are required: either one alone fails, like null or non-JSON input.
        for (String json : new String[] {null, "", "{\"name\":\"Ann\"}", "{\"id\":\"42\"}", "not json"}) {
            FBUserInfo info = new FBUserInfo();
            assertFalse(json, info.parse(json));
            assertEquals("0", map(info).get("retCode"));
        }
    }
}
