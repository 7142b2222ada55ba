package app.ui.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of the detail screen: traffic and duration texts, native-ad frame, refresh and
 * return buttons, server city, country and flag, and the map web view.
 */
public final class DetailScreenBinding {

    public final TextView downloadText, uploadText, durationText;
    public final FrameLayout nativeFrame;
    public final ImageView refreshImage;
    public final LinearLayout refreshLayout, returnLayout, root;
    public final TextView cityText, countryText;
    public final ImageView flagImage;
    public final FrameLayout webViewFrame;
    public final WebView webView;

    /**
     * The root root comes first, then the fields in declaration order. Arguments are stored
     * without null checks, so a missing view stays null until it is used.
     */
    public DetailScreenBinding(
            LinearLayout root,
            TextView downloadText,
            TextView uploadText,
            TextView durationText,
            FrameLayout nativeFrame,
            ImageView refreshImage,
            LinearLayout refreshLayout,
            LinearLayout returnLayout,
            TextView cityText,
            TextView countryText,
            ImageView flagImage,
            FrameLayout webViewFrame,
            WebView webView
    ) {
        this.root = root;
        this.downloadText = downloadText;
        this.uploadText = uploadText;
        this.durationText = durationText;
        this.nativeFrame = nativeFrame;
        this.refreshImage = refreshImage;
        this.refreshLayout = refreshLayout;
        this.returnLayout = returnLayout;
        this.cityText = cityText;
        this.countryText = countryText;
        this.flagImage = flagImage;
        this.webViewFrame = webViewFrame;
        this.webView = webView;
    }

}
