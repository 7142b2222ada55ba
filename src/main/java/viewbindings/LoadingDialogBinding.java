/*
 * Keeps a loading view's root, its Lottie animation and an inner layout in final fields, passed in
 * already inflated.
 */
package viewbindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** View binding for layout loading_view. */
public final class LoadingDialogBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView loadingLottie;
    public final ConstraintLayout layout;

    public LoadingDialogBinding(ConstraintLayout root, LottieAnimationView loadingLottie, ConstraintLayout layout) {
        this.root = root;
        this.loadingLottie = loadingLottie;
        this.layout = layout;
    }
}
