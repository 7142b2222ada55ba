// Stand-in for Remote Config's fetch continuation (library piece, not rebuilt)
package f8;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;

import com.google.firebase.remoteconfig.internal.qm_2;

public class yx_2 implements Continuation {
    public final qm_2 handler;
    public final Task idTask, tokenTask;
    public final Date date;

    public yx_2(qm_2 handler, Task idTask, Task tokenTask, Date date) {
        this.handler = handler;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
        this.date = date;
    }

    // Nothing is fetched here.
    @Override
    public Object then(Task task) {
        // The result is a successful task whatever idTask and tokenTask hold, unlike Remote
        // Config, which gives a failed task when getting the installation id or token failed.
        return Tasks.forResult(null);
    }
}
