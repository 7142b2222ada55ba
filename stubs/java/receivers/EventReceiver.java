// Stand-in for Crashlytics' AnalyticsEventReceiver (library piece, not rebuilt)
package receivers;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle args);
}
