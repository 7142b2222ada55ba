/*
 * Restyles ConnectFragment's three protocol tabs so that only the tab at index agreementType looks
 * selected.
 */
package app.callbacks;

import android.widget.TextView;

import com.branevo.extrefastvpn.R;

import app.ui.ConnectFragment;

// Kind 4, the only one the app uses, marks the selected protocol tab.
public final class ProtocolTabsRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ProtocolTabsRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 4: the protocol tabs Auto / TCP / UDP show agreementType 0 / 1 / 2 as selected.
        ConnectFragment fragment = (ConnectFragment) target;
        TextView[] tabs = {fragment.binding.autoTab, fragment.binding.tcpTab, fragment.binding.udpTab};
        for (int i = 0; i < tabs.length; i++) {
            // Every tab is restyled on each run, so the previous selection is cleared too; an
            // agreementType outside 0 to 2 leaves all three unselected.
            boolean selected = i == fragment.agreementType;
            // A background resource of 0 removes the background from unselected tabs.
            tabs[i].setBackgroundResource(selected ? R.drawable.main_type_background : 0);
            tabs[i].setTextColor(fragment.context.getResources().getColor(selected ? R.color.white : R.color.main_text_color));
        }
    }
}
