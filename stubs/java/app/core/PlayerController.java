// Stand-in for ExoPlayer's ExoPlayerImplInternal (wakeup flag and message handler) (library piece, not rebuilt)
package app.core;

import android.os.Handler;

public class PlayerController {
    public boolean wakeupSignaled;
    public final HandlerWrapper handler;

    public PlayerController(Handler handler) {
        this.handler = new HandlerWrapper(handler);
    }

    public static final class HandlerWrapper {
        public final Handler handler;

        public HandlerWrapper(Handler handler) {
            this.handler = handler;
        }

        public void zzi(int what) {
            handler.sendEmptyMessage(what);
        }
    }
}
