/*
 * Returns true for every touch, so the view it is set on never handles events itself.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event.
 */
public final class TouchBlocker implements View.OnTouchListener
{
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return true;
    }
}
