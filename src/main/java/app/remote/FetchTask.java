/*
 * TimerTask that runs one server-list refresh, through the static fetchRemoteConfig, on each timer
 * tick.
 */
package app.remote;

import com.branevo.extrefastvpn.core.RefreshRemoteConfigService;

import java.util.TimerTask;

/** One periodic server-list refresh of the service. */
public final class FetchTask extends TimerTask {
    public final RefreshRemoteConfigService service;

    public FetchTask(RefreshRemoteConfigService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // This runs on the Timer's own background thread, not the main thread.
        RefreshRemoteConfigService.fetchRemoteConfig(service);
    }
}
