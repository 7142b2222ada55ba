/*
 * Holds the views of one timer dialog, stored as passed with no lookups or checks. root is the
 * layout's top-level ConstraintLayout, and mainContainer is a nested one.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout timer_dialog_view. */
public final class DialogCountdownBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final ConstraintLayout mainContainer;
    public final TextView countdownText;

    public DialogCountdownBinding(ConstraintLayout root, ImageView image, ConstraintLayout mainContainer, TextView countdownText) {
        this.root = root;
        this.image = image;
        this.mainContainer = mainContainer;
        this.countdownText = countdownText;
    }
}
