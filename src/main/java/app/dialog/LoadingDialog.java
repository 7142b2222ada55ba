/*
 * Wraps a full-screen, non-cancelable dialog showing an animation view from an inflated layout.
 * The constructor requires the animation view and throws a NullPointerException naming its ID if
 * it is absent. It then builds the binding, configures the dialog and stretches its window.
 * Callers show it through the public dialog field, since only dismiss is offered here.
 */
package app.dialog;

import app.util.AppLogger;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import viewbindings.LoadingDialogBinding;
import com.branevo.extrefastvpn.R;

public final class LoadingDialog {
    public LoadingDialogBinding binding;
    public Dialog dialog;

    public LoadingDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_view, null);
        LottieAnimationView animationView = (LottieAnimationView) AppLogger.findChildViewById(R.id.loading_lottie, view);
        if (animationView == null) {
            String resourceName = view.getResources().getResourceName(R.id.loading_lottie);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a ConstraintLayout; it is passed both as the binding's root
        // and as its container.
        ConstraintLayout layout = (ConstraintLayout) view;
        this.binding = new LoadingDialogBinding(layout, animationView, layout);
        (this.dialog = new Dialog(context, R.style.dialog_style)).setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setContentView(this.binding.root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // MATCH_PARENT on both axes, so the overlay covers the screen, centred.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
    }

    public final void dismiss() {
        // Exceptions from dismiss are caught and discarded.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
