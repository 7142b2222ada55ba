/*
 * Static helpers with no state of their own. The string helpers read from App.instance, so they
 * need the application object to be set first. Every list they return is a new, mutable ArrayList.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Small shared helpers: view lookup in a binding's root, drawables, logging, the day key of the
 * stored failed params and the FAQ texts.
 */
public final class AppLogger {

    /** The first view with this id among root's children (depth first), or null. */
    public static View findChildViewById(int id, View root) {
        // A plain View, or null, gives null, since there is nothing below it to search.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child's findViewById checks the child itself and then its subtree. Children are
            // tried in index order and the first hit wins; the root's own id is never compared.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findChildView(int id, View root) {
        // This is the same lookup under a second name, and it gives identical results.
        return findChildViewById(id, root);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static void log(String message) {
        Log.v("ExtreVPN", message);
    }

    /** Today as yyyyMMdd, e.g. "20261215". */
    public static String getDateKey() {
        // Locale.US keeps the digits ASCII whatever the device language. The day follows the
        // default time zone, so the key changes at local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static ArrayList<String> getFaqHeaders() {
        Context c = App.instance;
        // The returned list keeps this order, with tag_01 first.
        int[] ids = {R.string.tag_01, R.string.tag_02, R.string.tag_03, R.string.tag_04, R.string.tag_05,
                R.string.tag_06, R.string.tag_07, R.string.tag_08, R.string.tag_09};
        ArrayList<String> headers = new ArrayList<>();
        for (int id : ids) {
            headers.add(c.getString(id));
        }
        return headers;
    }

    /** faq_text holds the nine answers, one per paragraph. */
    public static ArrayList<String> getFaqBodies() {
        // Paragraphs are split on exactly two newlines. split drops trailing empty pieces, and a
        // paragraph that follows three newlines starts with a newline.
        return new ArrayList<>(Arrays.asList(App.instance.getString(R.string.faq_text).split("\n\n")));
    }

    private AppLogger() {
    }
}
