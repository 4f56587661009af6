/*
 * Wraps one private preferences file, reopened by name on each call, with string and integer
 * getters and setters keyed by the caller.
 */
package in.co.telmebex.mycity.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings (chosen city, user id, onboarding step) in one private
 * preferences file.
 */
public class SharedPreferenceUtil {
    private static final String PREFS_NAME = "mycity_prefs";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply() writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getInteger(Context context, String key, int defaultValue) {
        // getInt throws ClassCastException if the key holds a string, so each key must keep one
        // type.
        return preferences(context).getInt(key, defaultValue);
    }

    public static void setInteger(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}
