/*
 * Resolves country flags by building a drawable name from the location text at run time, and reads
 * the device's system locale.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.Locale;


/**
 * The app's country-flag and locale helpers.
 */
public final class FlagHelper {

    /**
     * Flag of a server location: drawable ic_flag_<location>, e.g. "United States" gives
     * ic_flag_united_states; an unknown location gives ic_flag_unknown_mali. Both styles use it.
     */
    public static Drawable getFlag(Context context, int style, String location) {
        Resources res = context.getResources();
        // String.valueOf turns a null location into "null", which has no drawable and so takes the
        // fallback.
        String name = "ic_flag_" + String.valueOf(location).trim().toLowerCase(Locale.ROOT).replace(' ', '_');
        int id = res.getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable has the name; for example, " Narnia " gives
        // ic_flag_narnia, which is not found and falls back.
        if (id == 0) {
            id = res.getIdentifier("ic_flag_unknown_mali", "drawable", context.getPackageName());
        }
        return AppLogger.getDrawable(context, id);
    }

    public static Locale getSystemLocale() {
        // This reads the system configuration, so a locale override set at the app level is not
        // seen.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
