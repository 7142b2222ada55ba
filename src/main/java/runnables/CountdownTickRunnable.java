/*
 * Runs one tick of a countdown. Each run writes counter[0] seconds into the dialog's text, or
 * dismisses the dialog once the count is 0 or below. counter is a one-element array, so the value
 * it holds can change between runs. kind is stored but run does not read it.
 */
package runnables;

import com.branevo.extrefastvpn.R;

import app.dialog.CountdownDialog;

// Countdown text update; kind 4 writes the counter[0] seconds left into the CountdownDialog's text, and closes it at 0.
public final class CountdownTickRunnable implements Runnable {
    public final Object target;
    public final int[] counter;
    public final int kind;

    public CountdownTickRunnable(int kind, Object target, int[] counter) {
        this.kind = kind;
        this.target = target;
        this.counter = counter;
    }

    @Override
    public final void run() {
        // target must be a CountdownDialog, or the cast throws ClassCastException.
        CountdownDialog dialog = (CountdownDialog) target;
        // run only reads counter[0] and never decrements it.
        if (counter[0] <= 0) {
            dialog.dismiss();
            return;
        }
        dialog.textView.setText(dialog.context.getString(R.string.next_refresh_text, counter[0]));
    }
}
