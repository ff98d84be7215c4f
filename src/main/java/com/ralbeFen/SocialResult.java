/*
 * Starts as an error with an empty reason until an agent sets it, and gives its fields out only by
 * copying them into a caller's map.
 */
package com.ralbeFen;

import java.util.HashMap;

/**
 * The answer of a social agent: retCode 1 success, 2 cancel, 0 error, with a reason.
 */
public class SocialResult {
    private int retCode = 0;
    private String reason = "";

    public void setRetCode(int v) {
        retCode = v;
    }

    public void setReason(String refstr) {
        reason = refstr;
    }

    /**
     * Puts retCode as a decimal string, and reason.
     */
    public void getHashMap(HashMap<String, String> map) {
        // put overwrites any retCode or reason the map already holds.
        map.put("retCode", String.valueOf(retCode));
        map.put("reason", reason);
    }
}
