package androidx.emoji2.text;

import android.widget.TextView;

import com.branevo.extrefastvpn.R;

import app.ui.ConnectFragment;

// The app's own runnable (not androidx); kind 4 is the only one the app uses.
public final class df_2 implements Runnable {
    public final Object target;
    public final int kind;

    public df_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 4: the protocol tabs Auto / TCP / UDP show agreementType 0 / 1 / 2 as selected.
        ConnectFragment fragment = (ConnectFragment) target;
        TextView[] tabs = {fragment.binding.titleText, fragment.binding.versionText, fragment.binding.statusLabel};
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == fragment.agreementType;
            tabs[i].setBackgroundResource(selected ? R.drawable.main_type_background : 0);
            tabs[i].setTextColor(fragment.context.getResources().getColor(selected ? R.color.white : R.color.main_text_color));
        }
    }
}
