/*
 * Static accessors for two settings kept in Prefs: the work WiFi SSID and the start time as a
 * string of epoch milliseconds. Both getters return an empty string when nothing has been saved.
 */
package com.calrivo.tinybox.countdown.wizard;

import android.content.Context;

import com.calrivo.tinybox.countdown.util.Prefs;

/**
 * 设置向导保存的内容：上班WIFI和上班点
 */
public class WizardPrefs {
    static final String KEY_START_TIME = "start_time";
    static final String KEY_SSID = "ssid";

    /**
     * 上班点，毫秒数的字符串，未设置时为""
     */
    public static String getStartTime(Context context) {
        return (String) Prefs.getInstance(context).get(KEY_START_TIME, "");
    }

    /**
     * The string is stored as given. WifiConnectReceiver parses it with Long.parseLong and treats
     * a value that fails to parse as having no start yet.
     */
    public static void saveStartTime(Context context, String time) {
        Prefs.getInstance(context).put(KEY_START_TIME, time);
    }

    /**
     * SplashActivity treats an empty result as setup not done, and WifiConnectReceiver compares
     * the connected network's name against it.
     */
    public static String getSsid(Context context) {
        return (String) Prefs.getInstance(context).get(KEY_SSID, "");
    }

    public static void saveSsid(Context context, String ssid) {
        Prefs.getInstance(context).put(KEY_SSID, ssid);
    }
}
