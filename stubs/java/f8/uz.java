// Stand-in for Remote Config's fetch-result continuation (library piece, not rebuilt)
package f8;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;

import com.google.firebase.remoteconfig.internal.qm_2;

public class uz implements Continuation {
    public final qm_2 handler;
    public final Date date;

    public uz(qm_2 handler, Date date) {
        this.handler = handler;
        this.date = date;
    }

    /**
     * Returns the task unchanged and never uses handler or date, unlike Remote Config's
     * continuation, which first records the fetch status and time on its handler.
     */
    @Override
    public Object then(Task task) {
        return task;
    }
}
