/*
 * Drives end-to-end tests. The constructor starts the VPN server on ports 11940 and 11941, and the
 * backend on 18080 unless told not to. launch and start build activities through Robolectric
 * controllers and record them in started. runUntil then alternates three steps until a condition
 * holds: run the main looper, start the activities the app asked for, and sleep. top, texts and
 * shownDialog read what is on screen from that state. close ends every recorded activity, the last
 * VPN engine and both servers, so tests use it in try-with-resources; freshInstall and backendData
 * reset the statics and data beforehand.
 */
package com.branevo.extrefastvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.analytics.Analytics;
import app.net.ParamSyncManager;
import app.net.ServerListManager;
import app.prefs.PrefsHelper;
import stubs.backend.BackendServer;
import stubs.vpn.VpnServer;

/**
 * Runs the app as a person would under Robolectric: the stand-in servers, the activities the app
 * starts (each created and resumed in turn), and the main looper until the app settles.
 */
public final class AppRunner implements AutoCloseable {
    public final BackendServer backend;
    public final VpnServer vpn;
    /**
     * Kept in start order. top reads it from the end, and close ends every entry.
     */
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppRunner(boolean backendUp) throws Exception {
        // Null when backendUp is false; close checks for that before stopping.
        backend = backendUp ? BackendServer.start(18080) : null;
        vpn = VpnServer.start(11940, 11941);
    }

    /** The app's statics outlive a test: each test starts as a fresh install would. */
    public static void freshInstall() {
        // The chained assignment makes App's field and the manager's own instance the same new
        // object, which AppStartTest's assertSame checks rely on.
        App.appState = ServerListManager.instance = new ServerListManager();
        App.vpnController = ParamSyncManager.instance = new ParamSyncManager(RuntimeEnvironment.getApplication());
        App.activeCount = 0;
        App.isReady = false;
        App.isDebug = false;
        MainActivity.countryModel = null;
        // Clears the ad SDK's failure switch, recorded Firebase events and the install referrer,
        // so one test's settings or events do not reach the next.
        MobileAds.failLoads = false;
        FirebaseAnalytics.events.clear();
        Analytics.installReferrer = "";
    }

    /** The backend's data as a copy a test may change (the property is cleared after the test). */
    public static Path backendData() throws Exception {
        // Creates a new temp directory on every call. The relative path stubs/backend is resolved
        // against the working directory, and only its top-level files are copied.
        Path data = Files.createTempDirectory("backend");
        for (File f : new File("stubs/backend").listFiles()) {
            Files.copy(f.toPath(), data.resolve(f.getName()));
        }
        // Points the backend at this copy. The calling test clears the property afterwards.
        System.setProperty("backend.dir", data.toString());
        return data;
    }

    /** Starts an activity the way the app would, e.g. the launcher's. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) throws Exception {
        // Takes the class from the intent's component, so an intent without one throws
        // NullPointerException. setup takes the activity through create, start, post-create,
        // resume and visible.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The launcher activity of the manifest, started. */
    public Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Lets the main looper (and the app's threads) run until done() or the time is up. */
    public boolean runUntil(BooleanSupplier done, long millis) throws Exception {
        // The deadline uses wall-clock time because the app's own threads run in real time. The
        // sleep gives them time between looper passes.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idle runs every task already due on the paused main looper.
            shadowOf(Looper.getMainLooper()).idle();
            followStartedActivities();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
            // Moving the looper clock 50 ms also lets delayed posts run. Example: a 5000 ms limit
            // allows about 100 rounds, so about 5 s of app time passes.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return false;
    }

    /** The home page, once the chosen server's config file is cached: the splash fetches it after the list. */
    public boolean homeReady() {
        // Three conditions must all hold: MainActivity is on top, a server is chosen, and prefs
        // hold a cached file under that server's file name.
        return top() instanceof MainActivity && MainActivity.countryModel != null
                && PrefsHelper.getString(MainActivity.countryModel.getFileName()) != null;
    }

    /** Creates the activities the app has asked for since the last call. */
    public void followStartedActivities() throws Exception {
        Intent next;
        // Drains every queued start. Intents for other packages, such as a browser, are dropped,
        // not started.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
            }
        }
    }

    /** The activity on top: the last started one that has not finished. */
    public Activity top() {
        // Walks from the newest entry down. Returns null when nothing was started or every
        // activity is finishing.
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** Hands a finished activity's result to the activity that launched it for a result. */
    public static void returnResult(Activity finished, Activity caller) {
        // The finished activity's launch intent tells Robolectric which startActivityForResult
        // request this result answers.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Creates and starts the last service of this type the app asked for (others asked are dropped). */
    public static <T extends android.app.Service> T startService(Class<T> type) {
        Intent next, found = null;
        // Drains the whole queue and keeps the last matching intent. startCommand(0, 1) starts it
        // with no flags and start id 1.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        return found == null ? null : Robolectric.buildService(type, found).create().startCommand(0, 1).get();
    }

    /** The texts a person sees: the shown dialog's, else the top activity's. */
    public static List<String> texts(View view, List<String> out) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Only non-empty texts are added, in depth-first layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Live Volley network threads: each request queue runs its own until stopped. */
    public static long volleyThreads() {
        // Counts live threads of every request queue in the JVM, not only this runner's.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    public static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is still showing; a dismissed one gives null.
        return d != null && d.isShowing() ? d : null;
    }

    @Override
    public void close() {
        // ended, so that what they registered (e.g. VPN state listeners) leaves no trace in later tests
        for (ActivityController<? extends Activity> c : started) {
            try {
                // Runtime exceptions are ignored, so one activity that fails to close does not
                // stop the others from being ended.
                c.close();
            } catch (RuntimeException ignored) {
            }
        }
        // the last engine ends too: its byte counts would reach later tests
        if (app.vpn.VpnRuntime.service != null) {
            app.vpn.VpnRuntime.service.stopVpn();
        }
        if (backend != null) {
            backend.stop();
        }
        vpn.stop();
    }
}
