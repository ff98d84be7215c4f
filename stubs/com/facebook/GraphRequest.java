package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Facebook's SDK and its Graph service. The answers are read from the JSON file
 * that the system property facebook.graph names: one object whose keys are graph paths without
 * the leading slash ("me", "42/friends") and whose values are their answers. A request fails
 * (its JSON object is null) without a token, a setting, a readable file or the path.
 */
public class GraphRequest {
    public static final String GRAPH_PROPERTY = "facebook.graph";

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;

    /**
     * Unlike Facebook's SDK, this stub ignores the parameters and the HTTP method.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    /** Answers on the main looper, after the caller's current work. */
    public void executeAsync() {
        // Unlike Facebook's SDK, which calls the Graph service on a background thread, this stub
        // reads the local file on the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(new GraphResponse(answer()));
            }
        });
    }

    private JSONObject answer() {
        String file = System.getProperty(GRAPH_PROPERTY);
        if (accessToken == null || file == null) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            return new JSONObject(text).optJSONObject(graphPath);
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
