/*
 * Reads and writes one private SharedPreferences file named "config". put picks the typed setter
 * by the value's class and saves with apply. The getters return "", 0 or false for a missing key.
 * A key must be read with the getter matching how it was stored.
 */
package com.brivetra.module_utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local key/value cache on SharedPreferences. Integers and booleans keep their type, every other
 * value is stored as a string.
 */
public class SpUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Only Integer and Boolean keep their type; a Long such as 25L is stored as "25", and
        // getInt on that key then fails with a ClassCastException from SharedPreferences.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // null removes the key
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        editor.apply();
    }

    public static String getStr(Context context, String key) {
        // A missing key gives "" rather than null.
        return sp(context).getString(key, "");
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void clear(Context context) {
        // Removes every key in the file, not only one group of keys.
        sp(context).edit().clear().apply();
    }

    public static void clear(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
