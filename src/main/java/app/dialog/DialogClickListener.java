/*
 * Click listener that runs an optional wrapped listener and then always dismisses the owning
 * MessageDialog, even when that listener is null.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final MessageDialog owner;
    public final View.OnClickListener listener;

    public DialogClickListener(MessageDialog owner, View.OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        owner.dismiss();
    }
}
