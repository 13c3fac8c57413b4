/*
 * Lazily created singleton around the default SharedPreferences, with a put that dispatches on the
 * value's runtime type and a get that dispatches on the default's type. Each getInstance call
 * rebinds the wrapped preferences to the given context, so the stored state is whatever the last
 * caller supplied.
 */
package com.calrivo.tinybox.countdown.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Device preferences, Gets and Sets
 */
public class Prefs {
    private static Prefs instance;
    private SharedPreferences prefs;

    private Prefs() {
    }

    /**
     * Synchronized so concurrent first calls create one instance; the rebinding below happens on
     * every call, not only the first.
     */
    public static synchronized Prefs getInstance(Context ctx) {
        if (Prefs.instance == null) {
            Prefs.instance = new Prefs();
        }
        Prefs.instance.prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        return Prefs.instance;
    }

    /**
     * String, Integer, Boolean, Float and Long keep their type; anything else is stored as its
     * toString() text, and a null value throws NullPointerException there. commit() writes
     * synchronously before returning.
     */
    public void put(String key, Object value) {
        //参数1，键;参数2,值
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();//提交修改
    }

    /**
     * The default's class picks the getter, so a value saved as put(k, 5L) must be read with a
     * Long default; an Integer default makes SharedPreferences throw ClassCastException. A null
     * default gives null.
     */
    public Object get(String key, Object defaultValue) {
        //返回保存好的值，类型不支持时返回 null
        return defaultValue instanceof String ? prefs.getString(key, (String) defaultValue) :
                defaultValue instanceof Integer ? Integer.valueOf(prefs.getInt(key, ((Integer) defaultValue).intValue())) :
                        defaultValue instanceof Boolean ? Boolean.valueOf(prefs.getBoolean(key, ((Boolean) defaultValue).booleanValue())) :
                                defaultValue instanceof Float ? (Object) Float.valueOf(prefs.getFloat(key, ((Float) defaultValue).floatValue())) :
                                        defaultValue instanceof Long ? Long.valueOf(prefs.getLong(key, ((Long) defaultValue).longValue())) : null;
    }
}
