// Stand-in for Crashlytics' breadcrumb handler list (library piece, not rebuilt)
package receivers;

import java.util.ArrayList;

import handlers.AdCallback;

public class ListenerSet extends ArrayList<AdCallback> {
}
