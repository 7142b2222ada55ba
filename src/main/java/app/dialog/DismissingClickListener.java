/*
 * Click listener for MessageDialog buttons that runs an optional wrapped listener first. It then
 * dismisses the owner only when dismissOnClick was set at construction. With a null listener and
 * the flag false, a click has no effect.
 */
package app.dialog;

import android.view.View;

public final class DismissingClickListener implements View.OnClickListener {

    public final MessageDialog owner;
    public final View.OnClickListener listener;
    public final boolean dismissOnClick;

    public DismissingClickListener(MessageDialog owner, View.OnClickListener listener, boolean dismissOnClick) {
        this.owner = owner;
        this.listener = listener;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        if (dismissOnClick) {
            owner.dismiss();
        }
    }
}
