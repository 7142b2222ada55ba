/*
 * Builds a two-button message dialog from an inflated layout. It exposes setters for the message
 * text, each button's label and click behaviour, the negative button's visibility, cancelability
 * and showing. The constructor requires five child views and throws a NullPointerException that
 * names the first one absent; it stores four of them plus the root in the binding. Each setter
 * checks that the binding or dialog exists and otherwise does nothing. Button clicks go through
 * DialogClickListener or DismissingClickListener, which call back into dismiss.
 */
package app.dialog;

import app.util.AppLogger;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.DialogButtonsBinding;
import com.branevo.extrefastvpn.R;

public final class MessageDialog {
    public DialogButtonsBinding binding;
    public Context context;
    public Dialog dialog;

    public MessageDialog(Context context) {
        this.context = context;
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        // missingId is moved to each ID just before its lookup, so on failure it holds the view
        // that was not found. The image view is only checked for presence and is not kept.
        int missingId = R.id.dialog_button_cancel;
        // The view with ID dialog_button_cancel becomes positiveButton and dialog_button_ok
        // becomes negativeButton; the setters below act on these bindings.
        AppCompatButton positiveButton = (AppCompatButton) AppLogger.findChildViewById(R.id.dialog_button_cancel, content);
        if (positiveButton != null) {
            missingId = R.id.dialog_button_ok;
            AppCompatButton negativeButton = (AppCompatButton) AppLogger.findChildViewById(R.id.dialog_button_ok, content);
            if (negativeButton != null) {
                missingId = R.id.view_dialog_image;
                if (AppLogger.findChildViewById(R.id.view_dialog_image, content) != null) {
                    ConstraintLayout layout = (ConstraintLayout) content;
                    missingId = R.id.view_dialog_line;
                    View divider = AppLogger.findChildViewById(R.id.view_dialog_line, content);
                    if (divider != null) {
                        missingId = R.id.view_dialog_text;
                        TextView message = (TextView) AppLogger.findChildViewById(R.id.view_dialog_text, content);
                        if (message != null) {
                            this.binding = new DialogButtonsBinding(positiveButton, negativeButton, layout, divider, message);
                            (this.dialog = new Dialog(context, R.style.dialog_style)).setContentView(content);
                            // Outside touches do not close it, but cancelability stays at the
                            // dialog's default until setCancelable is called.
                            this.dialog.setCanceledOnTouchOutside(false);
                            // Width example: a 1080 px screen gives 864.
                            int w = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
                            this.binding.root.setLayoutParams(new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT));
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
     * A hidden negative button is GONE, so it takes no space. The positive button's background
     * changes with it, each state having its own drawable.
     */
    public final void setNegativeButtonHidden(boolean hide) {
        if (binding != null) {
            if (hide) {
                binding.negativeButton.setVisibility(View.GONE);
                this.binding.positiveButton.setBackground(AppLogger.getDrawable(context, R.drawable.dialog_info_background));
            } else {
                binding.negativeButton.setVisibility(View.VISIBLE);
                this.binding.positiveButton.setBackground(AppLogger.getDrawable(context, R.drawable.dialog_ok_background));
            }
        }
    }

    public final void setTitleText(String messageText) {
        // Sets the message text view; a null string or a missing binding leaves it unchanged.
        if (binding != null && messageText != null) {
            binding.messageText.setText(messageText);
        }
    }

    /**
     * Null text keeps the layout's label. The listener is always installed and dismisses after
     * listener runs.
     */
    public final void setNegativeButton(String buttonText, View.OnClickListener listener) {
        if (binding != null) {
            if (buttonText != null) {
                binding.negativeButton.setText(buttonText);
            }
            // A new wrapper replaces any earlier click listener, so repeated calls keep only the
            // last one.
            this.binding.negativeButton.setOnClickListener(new DialogClickListener(this, listener));
        }
    }

    /**
     * dismissOnClick decides whether a click also dismisses. listener may be null.
     */
    public final void setPositiveButton(String buttonText, boolean dismissOnClick, View.OnClickListener listener) {
        if (binding != null) {
            if (buttonText != null) {
                binding.positiveButton.setText(buttonText);
            }
            // The dismissOnClick flag is captured now; changing it needs another call.
            this.binding.positiveButton.setOnClickListener(new DismissingClickListener(this, listener, dismissOnClick));
        }
    }

    public final void dismiss() {
        // Exceptions from dismiss are caught and discarded, so they do not propagate to the
        // caller.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public final void show() {
        // The constructor either creates the dialog or throws, so this check only matters if the
        // field is cleared later.
        if (dialog != null) {
            dialog.show();
        }
    }
}
