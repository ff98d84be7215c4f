/*
 * Builds both agents and starts them in onCreate, then hands the analytics agent its resume, pause
 * and destroy calls, and both agents every activity result. socialReady turns true only when the
 * social agent runs the Runnable given to its init.
 */
package com.melleTo.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melleTo.Agents.FacebookAgent;
import com.melleTo.BaseTJAgent;
import com.ralbeFen.BaseSocialAgent;
import com.ralbeFen.FaceBook.FBSocialAgent;

/**
 * The example host: the game's Activity that creates both agents, sets them going and hands its
 * lifecycle and activity results on to them.
 */
public class GameActivity extends Activity {
    public BaseTJAgent tjAgent;
    public BaseSocialAgent socialAgent;
    public boolean socialReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tjAgent = new FacebookAgent();
        socialAgent = new FBSocialAgent();
        tjAgent.init(this);
        socialAgent.init(this, new Runnable() {
            @Override
            public void run() {
                socialReady = true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The agent hears resume after the framework's own, but pause and destroy before it.
        tjAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        tjAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        tjAgent.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        tjAgent.onActivityResult(this, requestCode, resultCode, data);
        // Both agents get every result, whatever the request code, and the social agent's logins
        // and dialogs complete only through this call.
        socialAgent.onActivityResult(this, requestCode, resultCode, data);
    }
}
