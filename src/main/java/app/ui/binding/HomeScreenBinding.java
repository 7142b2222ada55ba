package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the home screen: toolbar, drawer, status card, banner, button row, footer and
 * the two icons.
 */
public final class HomeScreenBinding {

    public final LinearLayout toolbar, drawer;
    public final TextView titleText;
    public final ConstraintLayout statusCard;
    public final TextView subtitleText;
    public final ImageView logoImage;
    public final LinearLayout contentLayout, bannerLayout;
    public final FrameLayout bannerFrame;
    public final LinearLayout buttonRow;
    public final TextView buttonText;
    public final LinearLayout footerLayout;
    public final TextView versionText, statusLabel;
    public final ImageView connectIcon, shieldIcon;

    /**
     * Every argument is stored in parameter order with no checks. Several parameters share a type,
     * so swapping two LinearLayout or TextView arguments compiles but wires the wrong view.
     */
    public HomeScreenBinding(
            LinearLayout toolbar,
            LinearLayout drawer,
            TextView titleText,
            ConstraintLayout statusCard,
            TextView subtitleText,
            ImageView logoImage,
            LinearLayout contentLayout,
            LinearLayout bannerLayout,
            FrameLayout bannerFrame,
            LinearLayout buttonRow,
            TextView buttonText,
            LinearLayout footerLayout,
            TextView versionText,
            TextView statusLabel,
            ImageView connectIcon,
            ImageView shieldIcon
    ) {
        this.toolbar = toolbar;
        this.drawer = drawer;
        this.titleText = titleText;
        this.statusCard = statusCard;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.bannerLayout = bannerLayout;
        this.bannerFrame = bannerFrame;
        this.buttonRow = buttonRow;
        this.buttonText = buttonText;
        this.footerLayout = footerLayout;
        this.versionText = versionText;
        this.statusLabel = statusLabel;
        this.connectIcon = connectIcon;
        this.shieldIcon = shieldIcon;
    }

}
