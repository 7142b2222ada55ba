/*
 * Holds the icon view of the failed-state layout, taken from the constructor's first argument.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FailedViewBinding {
    public final ImageView icon;


    public FailedViewBinding(
            ImageView icon,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText,
            LinearLayout rootView
    ) {
        this.icon = icon;
    }

}
