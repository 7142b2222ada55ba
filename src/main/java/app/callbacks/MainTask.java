/*
 * Runnable with two modes. Mode 0 sets MainActivity's loading flag and moves its pager to page 1.
 * Any other mode refreshes the installations object in target. It reads the stored entry under a
 * static lock and a cross-process lock, then picks a call from the entry's state and the force
 * flag. It writes the result back under the same locks, then notifies listeners, records a token
 * and finishes with either the result or an error.
 */
package app.callbacks;

import android.text.TextUtils;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.google.firebase.installations.CrossProcessLock;

import java.io.IOException;
import java.util.HashSet;

public final class MainTask implements Runnable {

    public final int mode;
    public final Object target;
    public final boolean flag;

    public MainTask(Object target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MainActivity mainAction = (MainActivity) target;
                // flag is stored as the loading value before the page switch.
                mainAction.loading = flag;
                mainAction.binding.viewPager.setCurrentItem(1);
                break;
            }
            default: {
                l7.eb_2 installationsAction = (l7.eb_2) target;
                boolean force = flag;
                Object lock = l7.eb_2.df;
                n7.qm_2 token;
                // The stored value is read under the static lock df, and processLock, when present,
                // is released in finally even if the read throws.
                synchronized (lock) {
                    g6.tc_2 localApp = installationsAction.qm;
                    localApp.qm();
                    // The null check in finally lets the read go ahead without the file lock when
                    // acquire returns null.
                    CrossProcessLock processLock = CrossProcessLock.acquire(localApp.qm);
                    try {
                        token = installationsAction.eb.eb();
                    } finally {
                        if (processLock != null) {
                            processLock.releaseAndClose();
                        }
                    }
                }

                // Entries in state 5 or 3 always go through uz(token), whatever the force flag
                // says.
                boolean needsServerData = (token.yx() == 5) || (token.yx() == 3);
                n7.qm_2 result;

                try {
                    if (needsServerData) {
                        result = installationsAction.uz(token);
                    } else if (!force && !installationsAction.rv.qm(token)) {
                        // Without force, an entry for which rv.qm returns false ends the run here
                        // with nothing written, notified or completed.
                        break;
                    } else {
                        result = installationsAction.eb(token);
                    }
                } catch (l7.tc_2 e) {
                    installationsAction.il(e);
                    // A thrown l7.tc_2 is passed to il and ends the run before anything is written
                    // back.
                    break;
                }

                synchronized (lock) {
                    g6.tc_2 localApp = installationsAction.qm;
                    localApp.qm();
                    CrossProcessLock processLock = CrossProcessLock.acquire(localApp.qm);
                    try {
                        // The result is written back under the same two locks as the read.
                        installationsAction.eb.wn(result);
                    } finally {
                        if (processLock != null) {
                            processLock.releaseAndClose();
                        }
                    }
                }

                // Notify listeners when the stored id changed
                synchronized (installationsAction) {
                    // Listeners fire only when at least one is registered and wn differs between
                    // the old and new entry; TextUtils.equals treats two nulls as equal.
                    boolean changed = installationsAction.ah.size() != 0 && !TextUtils.equals(token.wn, result.wn);
                    if (changed) {
                        for (m7.qm_2 listener : (HashSet<m7.qm_2>) installationsAction.ah) {
                            listener.qm();
                        }
                    }
                }

                // For state 4, result.wn is stored in pj under the object's monitor.
                if (result.yx() == 4) {
                    String regToken = result.wn;
                    synchronized (installationsAction) {
                        installationsAction.pj = regToken;
                    }
                }

                // State 5 fails with a new l7.tc_2, and an eb of 1 or 2 fails with an IOException
                // asking for a retry. Anything else is passed to ok.
                if (result.yx() == 5) {
                    installationsAction.il(new l7.tc_2());
                } else if (result.eb != 2 && result.eb != 1) {
                    installationsAction.ok(result);
                } else {
                    installationsAction.il(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                }
                break;
            }
        }
    }
}
