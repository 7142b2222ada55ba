package app.dialog;

import app.util.AppLogger;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import viewbindings.LoadingDialogBinding;

/**
 * Full-screen loading overlay that cannot be cancelled. The constructor builds it but does not
 * show it.
 */
public final class LoadingDialog {
    public LoadingDialogBinding binding;
    public Dialog dialog;

    public LoadingDialog(Context context) {
        View view2 = LayoutInflater.from(context).inflate(2131558479, null);
        LottieAnimationView animationView = (LottieAnimationView) AppLogger.findChildViewById(2131362236, view2);
        // The animation view is the only required child. Without it the exception names its ID.
        if (animationView == null) {
            String resourceName = view2.getResources().getResourceName(2131362236);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) view2;
        this.binding = new LoadingDialogBinding(layout, animationView, layout);
        (this.dialog = new Dialog(context, 2131952794)).setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setContentView((ConstraintLayout) this.binding.root, new LinearLayout.LayoutParams(-1, -1));
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT on both axes, so the overlay covers the screen, centred by gravity
        // 17.
        attributes.width = -1;
        attributes.height = -1;
        window.setGravity(17);
        window.setAttributes(attributes);
    }

    /**
     * Exceptions from dismiss are swallowed. The message is read but not logged.
     */
    public final void dismiss() {
        try {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
