package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.TreeSet;

/**
 * Stand-in for Facebook's SDK and its App Events service: each event is written as one logcat
 * line under the tag AppEventsLogger, with the event name, the user id set last, a purchase's
 * amount and currency, and each parameter as key=value.
 */
public class AppEventsLogger {
    public static final String TAG = "AppEventsLogger";
    public static final String EVENT_NAME_PURCHASED = "fb_mobile_purchase";

    private static String userID;

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The SDK has not been initialized");
        }
        return new AppEventsLogger();
    }

    public static void setUserID(String userID) {
        AppEventsLogger.userID = userID;
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        write(eventName, "", parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        // A null amount or currency throws NullPointerException here, whereas the SDK reports a
        // developer error and logs nothing.
        write(EVENT_NAME_PURCHASED, " amount=" + purchaseAmount.toPlainString()
                + " currency=" + currency.getCurrencyCode(), parameters);
    }

    private static void write(String eventName, String purchase, Bundle parameters) {
        StringBuilder line = new StringBuilder(eventName).append(" user=").append(userID).append(purchase);
        if (parameters != null) {
            for (String key : new TreeSet<>(parameters.keySet())) {
                line.append(' ').append(key).append('=').append(parameters.get(key));
            }
        }
        Log.i(TAG, line.toString());
    }
}
