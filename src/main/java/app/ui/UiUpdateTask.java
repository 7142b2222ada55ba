/*
 * Runnable that builds a full-screen dialog from view_ext_privacy holding either the terms text or
 * the privacy text, and stores it in the EventHolder. The holder keeps at most one dialog: any
 * earlier one is dismissed before the new one replaces it. The return button's ActionClickListener
 * works on that same holder.
 */
package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.SplashActivity;

import app.callbacks.ActionClickListener;
import app.dialog.EventHolder;

/**
 * Shows the holder's text dialog: which 0 the terms of use, 1 the privacy policy. Its return
 * control dismisses it (ActionClickListener's EventHolder kind).
 */
public final class UiUpdateTask implements Runnable {
    public final int which;
    public final int kind;
    public final EventHolder holder;

    public UiUpdateTask(int which, int kind, EventHolder holder) {
        this.which = which;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            SplashActivity activity = holder.activity;
            // The view is inflated without a parent, so its size comes from the layout params
            // given to setContentView below.
            View view = LayoutInflater.from(activity).inflate(R.layout.view_ext_privacy, null);
            TextView title = view.findViewById(R.id.ext_privacy_content_title);
            TextView text = view.findViewById(R.id.ext_privacy_content_text);
            // Any value of which other than 0 shows the privacy text.
            if (which == 0) {
                title.setText("Terms of Use");
                text.setText(R.string.user_term);
            } else {
                title.setText(R.string.privacy_title);
                text.setText(R.string.privacy_info);
            }
            view.findViewById(R.id.ext_privacy_content_return).setOnClickListener(new ActionClickListener(holder, 5));
            // Dismissing first keeps an older dialog from staying on screen once holder.dialog no
            // longer refers to it.
            if (holder.dialog != null) {
                holder.dialog.dismiss();
            }
            holder.dialog = new Dialog(activity, R.style.dialog_style);
            holder.dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            Window window = holder.dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Both the window and the content view are set to MATCH_PARENT, so the dialog fills
            // the screen rather than taking the style's default size.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            holder.dialog.show();
        } catch (Exception e) {
            // A failure, such as an activity that is gone, is printed and the run ends there.
            e.printStackTrace();
        }
    }
}
