package com.facebook;

import org.json.JSONObject;

/**
 * Stand-in for Facebook's SDK: a Graph answer; its JSON object is null when the request failed.
 */
public class GraphResponse {
    /**
     * Unlike Facebook's SDK, carries no error.
     */
    private final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
