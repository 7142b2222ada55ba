/*
 * Thin static wrappers over App.prefs, so callers need not build editors. Writes use apply(),
 * which updates the in-memory values at once and saves to disk in the background, so a read right
 * after a write already sees the new value.
 */
package app.prefs;

import com.branevo.extrefastvpn.App;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes the app's preferences (App.prefs), which other classes also read directly.
 */
public final class PrefsHelper {

    public static String getString(String key) {
        // Returns null when the key is absent.
        return App.prefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        App.prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        App.prefs.edit().putBoolean(key, value).apply();
    }

    /** Stores a copy, so later changes to the caller's set are not shared with the prefs. */
    public static void putStringSet(String key, Set<String> value) {
        App.prefs.edit().putStringSet(key, new HashSet<>(value)).apply();
    }

    private PrefsHelper() {
    }
}
