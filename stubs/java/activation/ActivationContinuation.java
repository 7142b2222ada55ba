// Stand-in for Remote Config's activate() continuation (library piece, not rebuilt)
package activation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import configcache.ConfigSnapshot;
import configfetch.ConfigActivator;

public class ActivationContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    public final ConfigActivator activator;
    public final Task<ConfigSnapshot> fetched;
    public final Task<ConfigSnapshot> active;

    public ActivationContinuation(ConfigActivator activator, Task<ConfigSnapshot> fetched, Task<ConfigSnapshot> active) {
        this.activator = activator;
        this.fetched = fetched;
        this.active = active;
    }

    // True when a fetched snapshot was loaded.
    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        // Unlike Remote Config, active is never compared or updated here, and activator is unused.
        return Tasks.forResult(fetched.isSuccessful() && fetched.getResult() != null);
    }
}
