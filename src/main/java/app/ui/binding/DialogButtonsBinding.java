/*
 * Holds a two-button dialog's views: positive and negative buttons, root layout, divider and
 * message text. Each is stored as given, with no null check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogButtonsBinding {

    public final AppCompatButton positiveButton, negativeButton;
    public final ConstraintLayout root;
    public final View divider;
    public final TextView messageText;

    /**
     * The two buttons come before root in the argument order, so callers must follow this exact
     * sequence.
     */
    public DialogButtonsBinding(
            AppCompatButton positiveButton,
            AppCompatButton negativeButton,
            ConstraintLayout root,
            View divider,
            TextView messageText
    ) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.root = root;
        this.divider = divider;
        this.messageText = messageText;
    }

}
