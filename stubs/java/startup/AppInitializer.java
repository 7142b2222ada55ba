// Stand-in for the SDK start-up hook the app calls first in App.onCreate (not rebuilt).
package startup;

import android.content.Context;

public final class AppInitializer {

    public static final class Setup {
        public static volatile Context context;

        public static void init(Context appContext, Object options) {
            context = appContext;
        }
    }
}
