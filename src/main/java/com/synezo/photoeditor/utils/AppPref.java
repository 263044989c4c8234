/*
 * Reads and writes the app's persisted flags and saved URI in a single private SharedPreferences
 * file. Each call goes through the application context, so any Context can be passed. Getters fall
 * back to false, or to null for the saved URI, when a key was never written. Setters write with
 * commit, which blocks until the value is stored. The ad structure entry is only removed here,
 * with apply, through MyApp's static context, so MyApp.onCreate must have run first.
 */
package com.synezo.photoeditor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {
    /**
     * File name shared by every accessor; changing it or any key below leaves earlier stored
     * values unread.
     */
    static final String MyPref = "userPref";

    static final String AD_STRUCTURE = "AD_STRUCTURE";
    static final String IS_RATE_US = "IS_RATE_US";
    static final String IS_ADS_FREE = "IS_ADS_FREE";
    static final String IS_RATE_US_ACTION = "IS_RATE_US_ACTION";
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    static final String SAVED_URI = "savedUri";


    /**
     * Returns null until setSavedUri has stored a value.
     */
    public static String getSavedUri(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return pref.getString(SAVED_URI, null);
    }

    public static void setSavedUri(Context context, String savedUri) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SAVED_URI, savedUri);
        editor.commit();
    }

    public static boolean IsTermsAccept(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return pref.getBoolean(IS_TERMS_ACCEPT, false);
    }

    public static void setIsTermsAccept(Context context, boolean accepted) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_TERMS_ACCEPT, accepted);
        editor.commit();
    }

    public static boolean IsRateUs(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return pref.getBoolean(IS_RATE_US, false);
    }

    public static void setRateUs(Context context, boolean rateUs) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_RATE_US, rateUs);
        editor.commit();
    }

    /**
     * Read by the share helpers to decide whether to add promotional text. It defaults to false,
     * so that text is added until this flag is set to true.
     */
    public static boolean IsAdsFree(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        boolean isFirstLaunch = pref.getBoolean(IS_ADS_FREE, false);
        return isFirstLaunch;
    }

    public static void setIsAdsFree(Context context, boolean IsAdsFree) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_ADS_FREE, IsAdsFree);
        editor.commit();
    }

    public static boolean IsRateUsAction(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return pref.getBoolean(IS_RATE_US_ACTION, false);
    }

    public static void setRateUsAction(Context context, boolean rateUSAction) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_RATE_US_ACTION, rateUSAction);
        editor.commit();
    }

    /**
     * Uses apply, which writes in the background, unlike the setters above. MyApp.getContext
     * returns null before the application's onCreate has run.
     */
    public static void ClearAdStructurePref() {
        SharedPreferences prefs = MyApp.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(AD_STRUCTURE);
        editor.apply();
    }
}
