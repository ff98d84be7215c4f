/*
 * Declares, with no state and no bodies, every call the host makes on its analytics agent;
 * GameActivity creates a FacebookAgent as one and hands it its resume, pause, destroy and activity
 * results. Each agent decides how it records these calls, so the behaviour noted below is
 * FacebookAgent's, as FacebookAgentTest checks it.
 */
package com.melleTo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * An analytics agent of the game: the host creates it, calls init once, then reports the
 * player's sign-in, payments, items, levels, custom events and ads, and hands on the activity's
 * lifecycle.
 */
public abstract class BaseTJAgent {
	public abstract boolean init(Activity c);

	/**
	 * In FacebookAgent the last signed-in user id tags every event logged afterward, and the
	 * provider form replaces it just as this one does.
	 */
	public abstract void profileSignIn(String userId);
	public abstract void profileSignIn(String provider, String userId);
	public abstract void profileSignOff();

	/**
	 * FacebookAgent reads money in cents, so pay(499, ...) logs 4.99 USD, and it turns paySource
	 * into a pay channel.
	 */
	public abstract void pay(double money, double coin, int paySource);
	public abstract void pay(double money, String item, int number, double price, int paySource);
	public abstract void buy(String item, int amount, double price);
	public abstract void use(String item, int amount, double price);
	public abstract void bonus(double coin, int source);
	public abstract void bonus(String item, int amount, double price, int source);

	public abstract void startLevel(String level);
	/**
	 * success carries the score, not a flag: finishLevel("3", "900") logs SCORE=900.
	 */
	public abstract void finishLevel(String level, String success);
	public abstract void failLevel(String level, String success);
	public abstract void setPlayerLevel(int level);

	public abstract void event(Context c, String eventId);
	public abstract void event(Context c, String eventId, String label);
	public abstract void event(Context c, String eventId, HashMap<String, String> attributes);
	public abstract void eventValue(Context c, String eventId, HashMap<String, String> attributes, int value);

	public abstract void onPause(Activity c);
	public abstract void onResume(Activity c);
	public abstract void onActivityResult(Activity cxt, int requestCode, int resultCode, Intent data);
	public abstract void onDestroy(Activity c);
	public abstract void onCreate(Activity c);
	public abstract void setDebugMode(boolean isDebug);
	public abstract void setOpenGLContext(GL10 gl);

	public abstract void adShowTJ(String adProvider, String adPositionId, String adPositionType, String disp);
	public abstract void adClickTJ(String adProvider, String adPositionId, String adPositionType, String disp);
}
