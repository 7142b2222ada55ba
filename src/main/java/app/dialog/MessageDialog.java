package app.dialog;

import app.util.AppLogger;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.DialogButtonsBinding;

/**
 * Two-button message dialog at 80% of screen width. Outside touches are ignored, but back closes
 * it unless setCancelable(false) is used.
 */
public final class MessageDialog {
    public DialogButtonsBinding binding;
    public Context context;
    public Dialog dialog;

    public MessageDialog(Context context2) {
        this.context = context2;
        View content = LayoutInflater.from(context2).inflate(2131558465, null);
        // missingId is set before each check, so the thrown exception names the first absent
        // child.
        int missingId = 2131362031;
        AppCompatButton button = (AppCompatButton) AppLogger.findChildViewById(2131362031, content);
        if (button != null) {
            missingId = 2131362032;
            AppCompatButton button1 = (AppCompatButton) AppLogger.findChildViewById(2131362032, content);
            if (button1 != null) {
                missingId = 2131362566;
                // This image is only checked for presence.
                if ((ImageView) AppLogger.findChildViewById(2131362566, content) != null) {
                    ConstraintLayout layout = (ConstraintLayout) content;
                    missingId = 2131362568;
                    View divider = AppLogger.findChildViewById(2131362568, content);
                    if (divider != null) {
                        missingId = 2131362569;
                        TextView message = (TextView) AppLogger.findChildViewById(2131362569, content);
                        if (message != null) {
                            this.binding = new DialogButtonsBinding(button, button1, layout, divider, message);
                            (this.dialog = new Dialog(context2, 2131952794)).setContentView(content);
                            this.dialog.setCanceledOnTouchOutside(false);
                            // Width example: a 1080 px screen gives 864. Height -2 wraps the
                            // content.
                            int w = (int) (context2.getResources().getDisplayMetrics().widthPixels * 0.8);
                            this.binding.root.setLayoutParams(new FrameLayout.LayoutParams(w, -2));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = content.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 8 is GONE, so the negative button takes no space. The positive button's background changes
     * with it, each state having its own drawable.
     */
    public final void setNegativeButtonHidden(boolean hide) {
        DialogButtonsBinding dialogButtonsBinding = this.binding;
        if (dialogButtonsBinding != null) {
            if (hide) {
                dialogButtonsBinding.negativeButton.setVisibility(8);
                this.binding.positiveButton.setBackground(AppLogger.getDrawable(context, 2131230890));
            } else {
                dialogButtonsBinding.negativeButton.setVisibility(0);
                this.binding.positiveButton.setBackground(AppLogger.getDrawable(context, 2131230891));
            }
        }
    }

    /**
     * A null text leaves the current message in place.
     */
    public final void setTitleText(String messageText) {
        DialogButtonsBinding dialogButtonsBinding = this.binding;
        if (dialogButtonsBinding != null && messageText != null) {
            dialogButtonsBinding.messageText.setText(messageText);
        }
    }

    /**
     * Null text keeps the layout's label. The listener is always installed and dismisses after
     * eventFunc runs.
     */
    public final void setNegativeButton(String buttonText, View.OnClickListener eventFunc) {
        DialogButtonsBinding dialogButtonsBinding = this.binding;
        if (dialogButtonsBinding != null) {
            if (buttonText != null) {
                dialogButtonsBinding.negativeButton.setText(buttonText);
            }
            this.binding.negativeButton.setOnClickListener(new DialogClickListener(this, eventFunc));
        }
    }

    /**
     * eventListener decides whether a click also dismisses. eventFunc may be null.
     */
    public final void setPositiveButton(String buttonText, boolean eventListener, View.OnClickListener eventFunc) {
        DialogButtonsBinding dialogButtonsBinding = this.binding;
        if (dialogButtonsBinding != null) {
            if (buttonText != null) {
                dialogButtonsBinding.positiveButton.setText(buttonText);
            }
            this.binding.positiveButton.setOnClickListener(new DismissingClickListener(this, eventFunc, eventListener));
        }
    }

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

    /**
     * Controls whether the back key closes the dialog.
     */
    public final void setCancelable(boolean s) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setCancelable(s);
        }
    }

    /**
     * Must be called to display the dialog, because the constructor does not show it.
     */
    public final void show() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }
}
