/*
 * Reports game analytics to Facebook App Events. init starts the Facebook SDK and creates the
 * shared AppEventsLogger that every reporting method then writes to. Each reporting method packs
 * its arguments into a Bundle under fixed keys and logs it under an event name. Payments go
 * through logPurchase in USD after the amount is divided by 100, and convertPayType turns the pay
 * source into a channel id. Sign-in sets the SDK user id, while sign-off and the lifecycle, debug
 * and OpenGL hooks do nothing. init must run before any reporting call, because mLogger stays null
 * until then.
 */
package com.melleTo.Agents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.melleTo.BaseTJAgent;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public 	class FacebookAgent extends BaseTJAgent {
	private final String 	TAG 		= "FacebookAgent";
	/**
	 * Null until init runs; every reporting method uses it without a check, so a call made before
	 * init throws NullPointerException.
	 */
	private AppEventsLogger 	mLogger 	= null;
	private String				mApplicationId = "";
	
	public FacebookAgent()
	{
	}

	@Override
	public boolean init(Activity	c)
	{
		// Turns on auto-init and advertiser id collection around a forced full initialization;
		// init always returns true and has no failure path.
		FacebookSdk.setAutoInitEnabled(true);
		FacebookSdk.fullyInitialize();
		FacebookSdk.setAdvertiserIDCollectionEnabled(true);
		mLogger = AppEventsLogger.newLogger(c);
		return true;
	}
	
	@Override
	public void profileSignIn(String userId) {
		AppEventsLogger.setUserID(userId);
	}
	@Override
	public void profileSignIn(String provider, String userId) {
		// The provider is dropped, so only the user id reaches the SDK.
		profileSignIn(userId);
	}
	@Override
	public void profileSignOff() {
	}
	
	
	@Override
	public void pay(double money, double coin, int paySource) {
		Bundle params = new Bundle();
		// money is taken in hundredths: 499 becomes 4.99, which is both the PAY_MONEY param and
		// the USD purchase amount.
		double dollars = money / 100;
		params.putDouble("PAY_MONEY", dollars);
		params.putDouble("PAY_COIN", coin);
		params.putInt("PAY_CHANNEL", convertPayType(paySource));
		Log.i(TAG,"pay1" + params.toString());
		mLogger.logPurchase(BigDecimal.valueOf(dollars), Currency.getInstance("USD"), params);
	}
	@Override
	public void pay(double money, String item, int number, double price,
			int paySource) {
		Bundle params = new Bundle();
		double dollars = money / 100;
		params.putDouble("PAY_MONEY", dollars);
		params.putString("PAY_ITEM", item);
		params.putInt("PAY_NUMBER", number);
		// The unit price is scaled the same way as money, so 250 becomes 2.5; number is passed
		// through unchanged.
		params.putDouble("PAY_PRICE", price/100);
		params.putInt("PAY_CHANNEL", convertPayType(paySource));
		Log.i(TAG,"pay2" + params.toString());
		mLogger.logPurchase(BigDecimal.valueOf(dollars), Currency.getInstance("USD"), params);
	}
	@Override
	public void buy(String item, int amount, double price) {
		Bundle params = new Bundle();
		params.putString("BUY_ITEM", item);
		params.putInt("BUY_NUM", amount);
		// Unlike in pay, price here is logged as given, without dividing by 100.
		params.putDouble("BUY_PRICE", price);
		mLogger.logEvent("fb_mobile_purchase", params);
	}
	@Override
	public void use(String item, int amount, double price) {
		Bundle params = new Bundle();
		params.putString("USE_ITEM", item);
		params.putInt("USE_NUM", amount);
		params.putDouble("USE_PRICE", price);
		mLogger.logEvent("WB_USE", params);
	}
	@Override
	public void bonus(double coin, int source) {
		Bundle params = new Bundle();
		params.putDouble("BONUS_COIN", coin);
		params.putInt("BONUS_TRIGGER", source);
		mLogger.logEvent("WB_BONUS", params);
	}
	@Override
	public void bonus(String item, int amount, double price, int source) {
		Bundle params = new Bundle();
		params.putString("BONUS_ITEM", item);
		params.putInt("BONUS_NUM", amount);
		params.putDouble("BONUS_PRICE", price);
		params.putInt("BONUS_TRIGGER", source);
		mLogger.logEvent("WB_BONUS", params);
	}
	@Override
	public void startLevel(String level) {
		Bundle params = new Bundle();
		params.putString("LEVEL", level);
		// startLevel and failLevel share the fb_level event and differ only by LEVEL_STATUS;
		// failLevel also carries SCORE.
		params.putString("LEVEL_STATUS", "START_LEVEL");
		mLogger.logEvent("fb_level", params);
	}
	@Override
	public void finishLevel(String level, String success) {
		Bundle params = new Bundle();
		params.putString("LEVEL", level);
		params.putString("SCORE", success);
		// The same bundle is logged twice, under a custom name and under the SDK's level-achieved
		// name.
		mLogger.logEvent("FINISH_LEVEL", params);
		mLogger.logEvent("fb_mobile_level_achieved", params);
	}
	@Override
	public void failLevel(String level, String success) {
		Bundle params = new Bundle();
		params.putString("LEVEL", level);
		params.putString("SCORE", success);
		params.putString("LEVEL_STATUS", "FAIL_LEVEL");
		mLogger.logEvent("fb_level", params);
	}
	
	@Override
	public void setPlayerLevel(int level) {
		Bundle params = new Bundle();
		params.putInt("PLAYER_LEVEL", level);
		mLogger.logEvent("PLAYER_LEVEL", params);
	}
	
	@Override
	public void event(Context c, String eventId) {
		mLogger.logEvent(eventId);
	}
	@Override
	public void event(Context c, String eventId, String label) {
		Bundle params = new Bundle();
		params.putString("VALUE", label);
		mLogger.logEvent(eventId , params);   
	}
	@Override	
	public void event(Context c, String eventId, HashMap<String, String> attributes) {
		Bundle params = new Bundle();
		// Every attribute becomes a string param; an empty map logs the event with an empty
		// bundle.
		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			params.putString(entry.getKey(), entry.getValue());
		}              
		mLogger.logEvent(eventId , params);   
    }  
	@Override
	public void eventValue(Context c, String eventId, HashMap<String, String> attributes, int value) {
		Bundle params = new Bundle();
		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			params.putString(entry.getKey(), entry.getValue());
		}  
		// Written after the attribute copy, so it replaces any attribute that is also keyed
		// duration.
		params.putInt("duration", value);
		mLogger.logEvent(eventId , params);   
	}
	
	@Override
    public void onPause(Activity c) {
    }	
	@Override
    public void onResume(Activity c) {
    }
	@Override
	public void	onActivityResult(final Activity 	cxt, int requestCode, int resultCode, Intent data)
	{
	}
	
	// Maps a pay source to a channel id in 1..99; anything else falls back to 1.
	private static int convertPayType(int paySource)
	{
		// Worked examples: paySource 5 gives 25, 29 gives 49, 100 gives 50, 149 gives 99, and 0 or
		// 150 give 1.
		int ret = 1;
		if(paySource >= 1 && paySource <= 29)
		{
			ret = paySource + 20;
		}
		else if(paySource >= 100 && paySource < 150)
		{
			ret = paySource + 50 - 100;
		}
		else
		{
			ret = 1;
		}
		// A final range check keeps the result inside 1..99 whatever the branches above produce.
		if(ret <= 0 || ret >= 100) ret = 1;
		return ret;
	}

	@Override
	public void onDestroy(Activity c) {
	}
	@Override
	public void onCreate(Activity c) {
	}
	@Override
	public void  setDebugMode(boolean isDebug) {
	}
	
	@Override
	public void setOpenGLContext(GL10 gl) {
	}
	@Override
	public void adShowTJ(String adProvider,String adPositionId,String adPositionType,String disp){
		Bundle params = new Bundle();
		params.putString("sid", adProvider);
		params.putString("adPositionName", adPositionId);
		params.putString("type", adPositionType);
		params.putString("param", disp);
		// Impressions are also written to Logcat with their params; clicks are not.
		Log.i(TAG, "adShowTJ" + params.toString());
		mLogger.logEvent("AdImpression", params);
	}
	@Override
	public void adClickTJ(String adProvider,String adPositionId,String adPositionType,String disp)
	{
		Bundle params = new Bundle();
		// Uses the same four keys as adShowTJ, so impressions and clicks for one ad position can
		// be matched by sid and adPositionName.
		params.putString("sid", adProvider);
		params.putString("adPositionName", adPositionId);
		params.putString("type", adPositionType);
		params.putString("param", disp);
		mLogger.logEvent("AdClick", params);
	}


}
