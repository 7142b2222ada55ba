/*
 * Binding for a server list row. bind looks up the row's spinner, flag, icon, speed and name views
 * below a root view and wraps them, or throws an exception naming the first view it could not
 * find. An instance only holds the views it was given, and callers read its fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.views.spinkit.SpinKitView;

import app.util.AppLogger;

public final class CountryItemBinding {
    public final ImageView flagImage, icon;
    public final TextView speedText, nameText;

    public final SpinKitView loadingView;
    /**
     * The constructor stores the views as given, with no null checks; bind is the path that makes
     * sure all of them are present.
     */
    public CountryItemBinding(
            SpinKitView loadingView,
            ImageView flagImage,
            ImageView icon,
            TextView speedText,
            TextView nameText
    ) {
        this.loadingView = loadingView;
        this.flagImage = flagImage;
        this.icon = icon;
        this.speedText = speedText;
        this.nameText = nameText;
    }

    // Looks up every child view; the first one missing is reported by its resource name.
    public static CountryItemBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup. After a break, id therefore names the view that was
        // missing.
        missingId:
        {
            // The lookup order decides which missing view is reported when several are absent.
            id = R.id.country_item_anim;
            // findChildViewById searches only beneath rootView's children, so the root view itself
            // is never matched.
            SpinKitView loadingView = (SpinKitView) AppLogger.findChildViewById(id, rootView);
            if (loadingView == null) break missingId;

            id = R.id.country_item_flag;
            ImageView flagImage = (ImageView) AppLogger.findChildViewById(id, rootView);
            if (flagImage == null) break missingId;

            id = R.id.country_item_icon;
            ImageView icon = (ImageView) AppLogger.findChildViewById(id, rootView);
            if (icon == null) break missingId;

            id = R.id.country_item_speed;
            TextView speedText = (TextView) AppLogger.findChildViewById(id, rootView);
            if (speedText == null) break missingId;

            id = R.id.country_item_text;
            TextView nameText = (TextView) AppLogger.findChildViewById(id, rootView);
            if (nameText == null) break missingId;

            // This cast throws ClassCastException if rootView is not a LinearLayout, even when
            // every child view was found.
            LinearLayout root = (LinearLayout) rootView;
            return new CountryItemBinding(loadingView, flagImage, icon, speedText, nameText);
        }
        // The message carries the resource name, not the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws a NullPointerException rather than returning null. A layout that lacks one
        // of these views therefore fails when it is bound, not at some later use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
