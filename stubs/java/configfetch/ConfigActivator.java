// Stand-in for Remote Config's FirebaseRemoteConfig (library piece, not rebuilt)
package configfetch;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import configcache.ConfigSnapshot;

public class ConfigActivator {
    public Loader first;
    public Loader second;
    public Executor executor;

    public interface Loader {
        Task<ConfigSnapshot> load();
    }
}
