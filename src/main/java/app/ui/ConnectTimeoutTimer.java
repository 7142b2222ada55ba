package app.ui;

import android.os.CountDownTimer;

import app.callbacks.ActionRunnable;
import app.dialog.CountdownDialog;

// Helper to run the UI-related operations or utility task in AdFragment

public final class ConnectTimeoutTimer extends CountDownTimer
{
    public final AdFragment owner;

    public ConnectTimeoutTimer(AdFragment owner)
    {
        // Runs 60.5 s with 1 s ticks. onTick is empty, so only onFinish has an effect.
        super(60500, 1000);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {

    }

    @Override
    public void onFinish()
    {
        try {
            // Posts action 6, dismisses countdownDialog if present, and cancels countdownTask. An
            // exception skips the remaining steps.
            owner.mainHandler.post (new ActionRunnable (this, 6));
            CountdownDialog counter = owner.countdownDialog;
            if (counter != null) {
                counter.dismiss ();
            }
            owner.countdownTask.cancel ();
        }catch (Exception e)
        {
            e.printStackTrace ();
        }
    }
}
