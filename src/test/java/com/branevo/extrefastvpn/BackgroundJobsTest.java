/*
 * Runs five end-to-end checks on work done outside the screens: the refresh service's timer and
 * notification, returning from the background with or without an open ad, keeping and resending
 * offline reports, and the analytics events the backend receives. Each test starts from
 * freshInstall with its own editable copy of the backend data. toMain takes a first launch to the
 * home screen, and away and back simulate leaving and returning. kept reads today's stored failed
 * reports, and count and has search the events the backend got. encode and decode wrap text the
 * way the app's reports are wrapped.
 */
package com.branevo.extrefastvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.branevo.extrefastvpn.core.RefreshRemoteConfigService;
import com.branevo.extrefastvpn.extreservice.ExtreService;
import com.branevo.extrefastvpn.model.CountryModel;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.stream.Collectors;

import app.net.ParamSyncManager;
import app.net.ServerListManager;
import app.remote.FetchTask;
import app.util.AppLogger;
import stubs.backend.BackendServer;

/** Issue 10: the server-list refresh service, coming back from the background, event upload, analytics. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * The Robolectric application, the same object as App.instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Path data;

    @Before
    public void freshState() throws Exception {
        AppRunner.freshInstall();
        // Each test gets its own copy, so a test that edits config.json or servers.json does not
        // affect the others.
        data = AppRunner.backendData();
    }

    @After
    public void restore() {
        // Clears the property so a later test class does not read a directory it did not create.
        System.clearProperty("backend.dir");
    }

    /** First launch: terms accepted, then the main screen; the splash goes under it, as the system stops it. */
    private static MainActivity toMain(AppRunner r) throws Exception {
        r.launch();
        assertTrue(r.runUntil(() -> AppRunner.shownDialog() != null, 5000));
        AppRunner.shownDialog().findViewById(R.id.ext_user_term_agree).performClick();
        assertTrue(r.runUntil(r::homeReady, 30000));
        // Entry 0 is the splash. It is paused and stopped by hand because the runner never moves
        // covered activities on its own.
        r.started.get(0).pause().stop();
        return (MainActivity) r.top();
    }

    /** The process lifecycle, from the provider the manifest declares (the system installs it at start). */
    private void installProviders() throws Exception {
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Class.forName needs the provider class on the test classpath. asSubclass throws
            // ClassCastException if the class is not a ContentProvider.
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
        }
    }

    /** Home button: the screen is paused and stopped; 700 ms later the process is in the background. */
    private static void away(ActivityController<?> screen) {
        screen.pause().stop();
        // 1000 ms is past the 700 ms the process owner waits before reporting a stop, so
        // isFirstRun is false by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(App.instance.isFirstRun);
    }

    /** Back to the app: the splash it starts (App objects of earlier tests in this JVM left their observers on the process, so it may be asked more than once). */
    private SplashActivity back(AppRunner r, ActivityController<?> screen) throws Exception {
        screen.restart().resume();
        Intent i, splash = null;
        // Every start the app asked for must be the splash. Only the last one is started, so a
        // splash asked for more than once still runs once.
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            assertEquals(SplashActivity.class.getName(), i.getComponent().getClassName());
            splash = i;
        }
        assertNotNull(splash);
        return r.start(splash);
    }

    /** The splash is done: the system destroys it. */
    private static void closed(AppRunner r) {
        // The last entry is the splash that back started.
        r.started.get(r.started.size() - 1).pause().stop().destroy();
    }

    private Set<String> kept() {
        // The key is today's date key plus _param. A missing set reads as empty. Each entry has
        // the form key*encoded-text, as the restart test writes them.
        return App.prefs.getStringSet(AppLogger.getDateKey() + "_param", new HashSet<>());
    }

    private static List<String> places(ServerListManager m) {
        // Location names of the optimized list, in list order.
        return m.optimizedCountries.stream().map(CountryModel::getLocationName).collect(Collectors.toList());
    }

    @Test
    public void splashStartsTheRefreshServiceWhichRefetchesTheListOnItsTimer() throws Exception {
        // Changes flushTime from 10 to 7 so the assertion below proves the value came from the
        // config. If the exact text is not present, replace changes nothing and that assertion
        // fails.
        Files.writeString(data.resolve("config.json"), Files.readString(data.resolve("config.json"))
                .replace("\"flushTime\": 10", "\"flushTime\": 7"));
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = toMain(r);
            RefreshRemoteConfigService s = AppRunner.startService(RefreshRemoteConfigService.class);
            assertNotNull(s);
            // the config's flush time is the period the service reads
            assertEquals(7, App.appState.retryAttempt);
            Notification n = shadowOf(s).getLastForegroundNotification();
            assertEquals("Extre VPN", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(s.getString(R.string.channel_name_background), n.extras.getString(Notification.EXTRA_TEXT));
            // the next cold start starts it again: still one timer
            Timer timer = s.timer;
            // Start id 2 stands for a second start of the running service. The timer object must
            // stay the same.
            s.onStartCommand(new Intent(s, RefreshRemoteConfigService.class), 0, 2);
            assertSame(timer, s.timer);

            // the VPN's notification comes and goes: this one stays
            ShadowVpnService.setPrepareResult(null);
            main.homeFragment.binding.connectButton.performClick();
            ExtreService vpn = AppRunner.startService(ExtreService.class);
            // Waits until App.activeCount is 2, the value these tests wait for once the tunnel is
            // connected.
            assertTrue(r.runUntil(() -> App.activeCount == 2, 10000));
            vpn.stopVpn();
            NotificationManager nm = app.getSystemService(NotificationManager.class);
            // Looks up the live notification under the service's foreground id. After the VPN
            // stops, it still carries the background text.
            n = shadowOf(nm).getNotification(shadowOf(s).getLastForegroundNotificationId());
            assertEquals(s.getString(R.string.channel_name_background), n.extras.getString(Notification.EXTRA_TEXT));

            // a timer run: the backend's new list replaces the old, the new server's config is fetched
            Files.writeString(data.resolve("servers.json"), Files.readString(data.resolve("servers.json"))
                    .replace("Japan", "Brazil").replace("jp_", "br_"));
            // The old list still holds Japan before the run. The edit renamed it to Brazil and its
            // file prefix from jp_ to br_, so br_tcp.ovpn below is the renamed server's config.
            assertTrue(places(App.appState).contains("Japan"));
            // Thread count before the run, so the check afterwards can show the run added no
            // request threads.
            long threads = AppRunner.volleyThreads();
            // Runs the timer's task directly instead of waiting a whole period.
            new FetchTask(s).run();
            assertTrue(r.runUntil(() -> places(App.appState).contains("Brazil"), 5000));
            assertFalse(places(App.appState).contains("Japan"));
            assertTrue(r.runUntil(() -> App.prefs.getString("br_tcp.ovpn", null) != null, 5000));
            // the files came through the app's own queue: no new request threads
            assertTrue(AppRunner.volleyThreads() <= threads);

            // backend down: the list stays, the failed request is reported later
            r.backend.stop();
            // With the backend stopped, this run's list request fails.
            new FetchTask(s).run();
            // Splits each kept entry at '*' and decrypts the part after it. The check looks for a
            // failed server-list request: code 2, result 1.
            assertTrue(r.runUntil(() -> kept().stream().anyMatch(k -> decode(k.split("\\*")[1])
                    .contains("\"event\":\"request\",\"code\":2,\"result\":1")), 5000));
            // The list from the previous successful run stays in place.
            assertTrue(places(App.appState).contains("Brazil"));
        }
    }

    @Test
    public void comingBackShowsTheReadyOpenAdElseReturns() throws Exception {
        // Without the providers, no process observer is attached, so leaving and returning would
        // start no splash.
        installProviders();
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = toMain(r);
            // Entry 1 is MainActivity, started after the splash at entry 0.
            ActivityController<?> home = r.started.get(1);
            OpenBillingManager obm = App.instance.billingManager;
            // not connected: no ad loads; the splash shows its version for 3 s and returns
            away(home);
            SplashActivity splash = back(r, home);
            // At 2900 ms the splash is still open. After another 200 ms (3100 in all) it is
            // finishing, which brackets the 3 s delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertFalse(splash.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(splash.isFinishing());
            assertEquals(0, obm.state);
            closed(r);

            // connected: the app-open ad preloads; coming back shows it, then the next one loads
            ShadowVpnService.setPrepareResult(null);
            main.homeFragment.binding.connectButton.performClick();
            AppRunner.startService(ExtreService.class);
            // Waits for both the connected state and a loaded open ad.
            assertTrue(r.runUntil(() -> App.activeCount == 2 && obm.isAdReady(), 10000));
            AppOpenAd first = obm.appOpenAd;
            // Counts paid-ad events before the ad is shown, so a later count can show a new one
            // arrived.
            long paid = count(r.backend.events, "\"event\":\"ad\",\"code\":4", "value_micros");
            away(home);
            SplashActivity shown = back(r, home);
            assertTrue(r.runUntil(() -> shown.isFinishing() && obm.isAdReady(), 6000));
            // A different AppOpenAd object shows the next ad was loaded after the first was shown.
            assertNotSame(first, obm.appOpenAd);
            assertTrue(r.runUntil(() -> count(r.backend.events, "\"event\":\"ad\",\"code\":4", "value_micros") > paid, 3000));
            closed(r);

            // an app-open ad older than 4 h is not ready: coming back loads a fresh one
            obm.loadedAt -= 4 * 3600 * 1000L;
            AppOpenAd stale = obm.appOpenAd;
            away(home);
            SplashActivity again = back(r, home);
            // Waits for the splash to finish and for the ad object to be replaced.
            assertTrue(r.runUntil(() -> again.isFinishing() && obm.appOpenAd != stale, 6000));
        }
    }

    @Test
    public void reportsMadeOfflineAreKeptAndArriveWhenTheBackendIsBack() throws Exception {
        // False: no backend runs at launch, so every request fails.
        try (AppRunner r = new AppRunner(false)) {
            SplashActivity splash = (SplashActivity) r.launch();
            assertTrue(r.runUntil(() -> AppRunner.shownDialog() != null, 5000));
            AppRunner.shownDialog().findViewById(R.id.ext_user_term_agree).performClick();
            // no server list: the Retry dialog, Firebase's event, and the failure reports kept for today
            assertTrue(r.runUntil(() -> splash.messageDialog != null, 10000));
            // Exactly one Firebase event is logged, and it is RequestFailed.
            assertEquals(List.of("RequestFailed"), FirebaseAnalytics.events.stream().map(e -> e.first).collect(Collectors.toList()));
            assertTrue(r.runUntil(() -> kept().size() >= 2, 5000));
            // An extra 500 ms lets late reports be kept before the set is read.
            r.runUntil(() -> false, 500);
            List<String> offline = kept().stream().map(k -> decode(k.split("\\*")[1])).collect(Collectors.toList());
            // the server list's and the ad config's failures (code 2, 1)
            assertEquals(2, offline.stream().filter(e -> e.contains("\"event\":\"request\"") && e.contains("\"result\":1")).count());

            // The backend starts on the same port the app uses. try-with-resources stops it at the
            // end.
            try (BackendServer b = BackendServer.start(18080)) {
                // The dialog's positive button retries the requests, now with the backend up.
                splash.messageDialog.binding.positiveButton.performClick();
                assertTrue(r.runUntil(() -> r.top() instanceof MainActivity, 30000));
                // the first report that gets through brings the kept ones, each once
                assertTrue(r.runUntil(() -> kept().isEmpty(), 10000));
                r.runUntil(() -> false, 500);
                // Each offline report arrived exactly once; resending made no duplicates.
                for (String e : offline) {
                    assertEquals(1, count(b.events, e));
                }
            }
        }
    }

    @Test
    public void analyticsEventsOfStartConnectAndDisconnectReachTheBackend() throws Exception {
        // Changes connectTime from 15 to 1 in this test's copy of the config.
        Files.writeString(data.resolve("config.json"), Files.readString(data.resolve("config.json"))
                .replace("\"connectTime\": 15", "\"connectTime\": 1"));
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = toMain(r);
            ShadowVpnService.setPrepareResult(null);
            main.homeFragment.binding.connectButton.performClick();
            AppRunner.startService(ExtreService.class);
            // The location fragment every connect and session event must contain.
            String place = "\"location\":\"" + MainActivity.countryModel.getServerLocation() + "\"";
            assertTrue(r.runUntil(() -> has(r, "\"event\":\"connect\",\"code\":3,\"result\":0", place), 10000));
            main.homeFragment.binding.connectButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Finds the dialog's button by its text. The assert fails if no view with that text
            // handled the click.
            assertTrue(click(AppRunner.shownDialog().getWindow().getDecorView(), "Disconnect"));
            assertTrue(r.runUntil(() -> has(r, "\"event\":\"session\"", place), 5000));
            // the start's: server list and ad config answered, the open ad loaded and paid, screen time
            assertTrue(has(r, "\"event\":\"request\",\"code\":2,\"result\":0"));
            assertTrue(has(r, "\"event\":\"request\",\"code\":1,\"result\":0"));
            assertTrue(has(r, "\"event\":\"ad\",\"code\":3,\"result\":0", "\"place\":0"));
            assertTrue(has(r, "\"place\":0", "value_micros"));
            assertTrue(has(r, "\"event\":\"screen\""));
        }
    }

    @Test
    public void aRestartResendsTodaysKeptReportsDropsYesterdaysAndSendsEachKeyOnce() throws Exception {
        // The yesterday key uses a yyyyMMdd date from 24 hours earlier. The check that it is
        // dropped relies on getDateKey using the same format.
        String today = AppLogger.getDateKey() + "_param";
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L)) + "_param";
        // commit writes synchronously, so the manager created below reads both sets.
        App.prefs.edit().putStringSet(yesterday, Set.of("k1*" + encode("old"))).putStringSet(today, Set.of("k2*" + encode("kept"))).commit();
        try (AppRunner r = new AppRunner(false)) {
            // The constructor drops earlier days' sets and loads today's into failedParams.
            ParamSyncManager psm = new ParamSyncManager(app);
            assertFalse(App.prefs.contains(yesterday));
            assertEquals(Set.of("k2*" + encode("kept")), psm.failedParams);
            // backend down: a retry fails and stays kept; a new report is kept too
            psm.retryFailedParams();
            // retryingKeys empties when the retry ends, whether it succeeded or not.
            assertTrue(r.runUntil(() -> psm.retryingKeys.isEmpty(), 5000));
            psm.sendParam("k3", encode("offline"));
            assertTrue(r.runUntil(() -> kept().size() == 2, 5000));

            try (BackendServer b = BackendServer.start(18080)) {
                psm.sendParam("k4", encode("online"));
                // The same key is sent twice, but the expected list holds "online" once, so a
                // repeated key is sent only once.
                psm.sendParam("k4", encode("online"));
                // Three events are expected: the kept one, the offline one and the online one.
                assertTrue(r.runUntil(() -> kept().isEmpty() && b.events.size() >= 3, 5000));
                r.runUntil(() -> false, 500);
                // Sorted because the arrival order is not fixed.
                assertEquals(List.of("kept", "offline", "online"), List.copyOf(b.events).stream().sorted().collect(Collectors.toList()));
                // the file a restart reads holds none of them either
                File file = app.getSharedPreferencesPath(app.getString(R.string.app_name));
                // The file on disk can lag behind the in-memory prefs, so the check is polled
                // rather than asserted once.
                assertTrue(r.runUntil(() -> !read(file).contains("k2*") && !read(file).contains("k3*"), 3000));
            }
        }
    }

    private static boolean has(AppRunner r, String... parts) {
        return count(r.backend.events, parts) > 0;
    }

    /** The events the backend got that hold all these parts. */
    private static long count(List<String> events, String... parts) {
        // Copies the list first because the backend adds events from its own thread while the
        // stream runs.
        return List.copyOf(events).stream().filter(e -> java.util.Arrays.stream(parts).allMatch(e::contains)).count();
    }

    private static boolean click(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            // Returns performClick's result, which is true only when a click listener was
            // attached.
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (click(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String encode(String text) {
        return ParamEncryptUtil.encode(ParamEncryptUtil.getEncryptString(text));
    }

    private static String decode(String value) {
        try {
            // Base64-decodes and then decrypts. Any failure becomes an AssertionError, so the test
            // fails with the cause.
            return ParamEncryptUtil.getDecryptString(ParamEncryptUtil.decode(value));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String read(File f) {
        try {
            return Files.readString(f.toPath());
        } catch (java.io.IOException e) {
            // A missing or unreadable file reads as "", so the polling wait keeps trying.
            return "";
        }
    }
}
