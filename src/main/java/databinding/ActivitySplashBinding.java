/*
 * Keeps the splash layout's root and three of its child views, all handed in ready-made. The
 * fields are final, so a binding stays tied to the views it was built with.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** View binding for layout activity_splash. */
public final class ActivitySplashBinding {
    public final ConstraintLayout root;
    public final ImageView logo;
    public final LottieAnimationView animationView;
    public final TextView versionText;

    /**
     * No argument is checked, so a missing view is stored as null.
     */
    public ActivitySplashBinding(ConstraintLayout root, ImageView logo, LottieAnimationView animationView, TextView versionText) {
        this.root = root;
        this.logo = logo;
        this.animationView = animationView;
        this.versionText = versionText;
    }
}
