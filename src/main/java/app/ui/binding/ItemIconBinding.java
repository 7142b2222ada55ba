package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemIconBinding {
    public final ImageView icon;


    /**
     * Only the icon is kept; the texts and root arguments are ignored.
     */
    public ItemIconBinding(
            ImageView icon,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText,
            LinearLayout rootView
    ) {
        this.icon = icon;
    }

}
