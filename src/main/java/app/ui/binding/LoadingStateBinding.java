package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.views.spinkit.SpinKitView;

import app.util.AppLogger;

public final class LoadingStateBinding {
    public final ImageView logo, icon;
    public final TextView title, subtitle;

    public final SpinKitView loadingView;
    public LoadingStateBinding(
            SpinKitView loadingView,
            ImageView logo,
            ImageView icon,
            TextView title,
            TextView subtitle
    ) {
        this.loadingView = loadingView;
        this.logo = logo;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    // Looks up every child view; the first one missing is reported by its resource name.
    public static LoadingStateBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup. After a break, id therefore names the view that was
        // missing.
        missingId:
        {
            // The lookup order decides which missing view is reported when several are absent.
            id = R.id.country_item_anim;
            SpinKitView loadingView = (SpinKitView) AppLogger.findChildViewById(id, rootView);
            if (loadingView == null) break missingId;

            id = R.id.country_item_flag;
            ImageView logo = (ImageView) AppLogger.findChildViewById(id, rootView);
            if (logo == null) break missingId;

            id = R.id.country_item_icon;
            ImageView icon = (ImageView) AppLogger.findChildViewById(id, rootView);
            if (icon == null) break missingId;

            id = R.id.country_item_speed;
            TextView title = (TextView) AppLogger.findChildViewById(id, rootView);
            if (title == null) break missingId;

            id = R.id.country_item_text;
            TextView subtitle = (TextView) AppLogger.findChildViewById(id, rootView);
            if (subtitle == null) break missingId;

            // This cast throws ClassCastException if rootView is not a LinearLayout, even when
            // every child view was found.
            LinearLayout root = (LinearLayout) rootView;
            return new LoadingStateBinding(loadingView, logo, icon, title, subtitle);
        }
        // The message carries the resource name, not the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
