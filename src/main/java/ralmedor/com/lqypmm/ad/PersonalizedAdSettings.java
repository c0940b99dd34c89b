/*
 * Reads and writes one boolean, the personalized-recommendation switch, in the app-private
 * "settings" preferences file.
 */
package ralmedor.com.lqypmm.ad;

import android.content.Context;
import android.content.SharedPreferences;

import ralmedor.com.lqypmm.App;

/**
 * The stored personalized-recommendation flag, on by default.
 */
public final class PersonalizedAdSettings {
    private static final String KEY = "personalized";

    private static SharedPreferences preferences() {
        // Goes through App.getInstance, so it works only after the Application's onCreate has run.
        return App.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalized() {
        // Returns true until a value has been stored.
        return preferences().getBoolean(KEY, true);
    }

    public static void setPersonalized(boolean personalized) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences().edit().putBoolean(KEY, personalized).apply();
    }
}
