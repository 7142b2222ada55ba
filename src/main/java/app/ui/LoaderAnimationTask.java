/*
 * Switches ConnectFragment's connect button between an idle look and a connecting look. Mode 0
 * cancels the fragment's connect timer and countdown, shows the server location and the idle
 * image, and stops the animations. Any other mode shows and spins the shield icon and starts the
 * connect icon's rotate animation. Both modes hide the connecting layout and show the connect
 * icon.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.MainActivity;

import java.util.Timer;

// Helper to run the UI-related operations or utility task in ConnectFragment

public final class LoaderAnimationTask implements Runnable
{
    public final int mode;

    public final ConnectFragment owner;

    public LoaderAnimationTask(ConnectFragment owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run()
    {
        switch (mode)
        {
            case 0:
                // Either timer may be null and is then skipped; the rest are cancelled so they do
                // not fire after the button is reset.
                Timer connectTimer = owner.connectTimer;
                if (connectTimer != null)
                {
                    connectTimer.cancel ();
                }
                CountDownTimer connectCountDown = owner.timeoutTimer;
                if (connectCountDown != null)
                {
                    connectCountDown.cancel ();
                }
                // MainActivity.countryModel must be set here, since this line is not guarded.
                owner.binding.connectText.setText (MainActivity.countryModel.getServerLocation ());
                owner.binding.connectIcon.clearAnimation ();
                owner.binding.shieldIcon.clearAnimation ();
                owner.binding.shieldIcon.setVisibility (View.GONE);
                owner.binding.connectingLayout.setVisibility (View.GONE);
                owner.binding.connectIcon.setVisibility (View.VISIBLE);
                owner.binding.connectIcon.setImageResource (R.drawable.img_btn_sel);
                break;
            default:
                owner.binding.shieldIcon.setVisibility (View.VISIBLE);
                Animation iconAnimation = AnimationUtils.loadAnimation (owner.context, R.anim.rotate);
                owner.binding.connectIcon.startAnimation (iconAnimation);
                // The pivot is the shield's center measured now, for example 48,48 for a 96 by 96
                // view; before layout both sizes are 0 and it turns about the top-left corner. One
                // turn takes 8000 ms and repeats without end at constant speed.
                Animation rotateAnimation = new RotateAnimation (0, 360, owner.binding.shieldIcon.getWidth () / 2f, owner.binding.shieldIcon.getHeight () / 2f);
                rotateAnimation.setDuration (8000);
                rotateAnimation.setRepeatCount (Animation.INFINITE);
                rotateAnimation.setInterpolator (new LinearInterpolator ());
                rotateAnimation.setRepeatMode (Animation.RESTART);
                owner.binding.shieldIcon.startAnimation (rotateAnimation);
                owner.binding.connectingLayout.setVisibility (View.GONE);
                owner.binding.connectIcon.setVisibility (View.VISIBLE);
                owner.binding.connectIcon.setImageResource (R.drawable.img_btn_ing);
                break;
        }
    }
}
