package app.ui.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of the detail screen, including the ad, media and web view containers.
 */
public final class DetailScreenBinding {

    public final TextView titleText, subtitleText, bodyText;
    public final FrameLayout adContainer;
    public final ImageView iconImage;
    public final LinearLayout footerLayout, headerLayout, container;
    public final TextView priceText, descriptionText;
    public final ImageView badgeImage;
    public final FrameLayout mediaFrame;
    public final WebView webView;

    /**
     * The root container comes first, then the fields in declaration order. Arguments are stored
     * without null checks, so a missing view stays null until it is used.
     */
    public DetailScreenBinding(
            LinearLayout container,
            TextView titleText,
            TextView subtitleText,
            TextView bodyText,
            FrameLayout adContainer,
            ImageView iconImage,
            LinearLayout footerLayout,
            LinearLayout headerLayout,
            TextView priceText,
            TextView descriptionText,
            ImageView badgeImage,
            FrameLayout mediaFrame,
            WebView webView
    ) {
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.adContainer = adContainer;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.badgeImage = badgeImage;
        this.mediaFrame = mediaFrame;
        this.webView = webView;
    }

}
