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
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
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
    private final Application app = RuntimeEnvironment.getApplication();
    private Path data;

    @Before
    public void freshState() throws Exception {
        App.appState = ServerListManager.instance = new ServerListManager();
        App.activeCount = 0;
        MainActivity.countryModel = null;
        FirebaseAnalytics.events.clear();
        data = Files.createTempDirectory("backend");
        for (File f : new File("stubs/backend").listFiles()) {
            Files.copy(f.toPath(), data.resolve(f.getName()));
        }
        System.setProperty("backend.dir", data.toString());
    }

    @After
    public void restore() {
        System.clearProperty("backend.dir");
    }

    /** First launch: terms accepted, then the main screen; the splash goes under it, as the system stops it. */
    private static MainActivity toMain(AppRunner r) throws Exception {
        r.launch();
        assertTrue(r.runUntil(() -> AppRunner.shownDialog() != null, 5000));
        AppRunner.shownDialog().findViewById(R.id.ext_user_term_agree).performClick();
        assertTrue(r.runUntil(() -> r.top() instanceof MainActivity, 30000));
        r.started.get(0).pause().stop();
        return (MainActivity) r.top();
    }

    /** The process lifecycle, from the provider the manifest declares (the system installs it at start). */
    private void installProviders() throws Exception {
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
        }
    }

    /** Home button: the screen is paused and stopped; 700 ms later the process is in the background. */
    private static void away(ActivityController<?> screen) {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(App.instance.isFirstRun);
    }

    /** Back to the app: the splash it starts (App objects of earlier tests in this JVM left their observers on the process, so it may be asked more than once). */
    private SplashActivity back(AppRunner r, ActivityController<?> screen) throws Exception {
        screen.restart().resume();
        Intent i, splash = null;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            assertEquals(SplashActivity.class.getName(), i.getComponent().getClassName());
            splash = i;
        }
        assertNotNull(splash);
        return r.start(splash);
    }

    /** The splash is done: the system destroys it. */
    private static void closed(AppRunner r) {
        r.started.get(r.started.size() - 1).pause().stop().destroy();
    }

    private Set<String> kept() {
        return App.prefs.getStringSet(AppLogger.getDateKey() + "_param", new HashSet<>());
    }

    private static List<String> places(ServerListManager m) {
        return m.optimizedCountries.stream().map(CountryModel::getLocationName).collect(Collectors.toList());
    }

    @Test
    public void splashStartsTheRefreshServiceWhichRefetchesTheListOnItsTimer() throws Exception {
        Files.writeString(data.resolve("config.json"), Files.readString(data.resolve("config.json"))
                .replace("\"flushTime\": 10", "\"flushTime\": 7"));
        try (AppRunner r = new AppRunner(true)) {
            toMain(r);
            RefreshRemoteConfigService s = AppRunner.startService(RefreshRemoteConfigService.class);
            assertNotNull(s);
            // the config's flush time is the period the service reads
            assertEquals(7, App.appState.retryAttempt);
            Notification n = shadowOf(s).getLastForegroundNotification();
            assertEquals("Extre VPN", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(s.getString(R.string.channel_name_background), n.extras.getString(Notification.EXTRA_TEXT));
            // the next cold start starts it again: still one timer
            Timer timer = s.timer;
            s.onStartCommand(new Intent(s, RefreshRemoteConfigService.class), 0, 2);
            assertSame(timer, s.timer);

            // the VPN service's notification ending leaves this one shown
            Robolectric.buildService(ExtreService.class).create().get().stopVpn();
            NotificationManager nm = app.getSystemService(NotificationManager.class);
            assertNotNull(shadowOf(nm).getNotification(shadowOf(s).getLastForegroundNotificationId()));

            // a timer run: the backend's new list replaces the old, the new server's config is fetched
            Files.writeString(data.resolve("servers.json"), Files.readString(data.resolve("servers.json"))
                    .replace("Japan", "Brazil").replace("jp_", "br_"));
            assertTrue(places(App.appState).contains("Japan"));
            new FetchTask(s).run();
            assertTrue(r.runUntil(() -> places(App.appState).contains("Brazil"), 5000));
            assertFalse(places(App.appState).contains("Japan"));
            assertTrue(r.runUntil(() -> App.prefs.getString("br_tcp.ovpn", null) != null, 5000));

            // backend down: the list stays, the failed request is reported later
            r.backend.stop();
            new FetchTask(s).run();
            assertTrue(r.runUntil(() -> kept().size() == 1, 5000));
            assertTrue(places(App.appState).contains("Brazil"));
        }
    }

    @Test
    public void comingBackShowsTheReadyOpenAdElseReturns() throws Exception {
        installProviders();
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = toMain(r);
            ActivityController<?> home = r.started.get(1);
            OpenBillingManager obm = App.instance.billingManager;
            // not connected: no ad loads; the splash shows its version for 3 s and returns
            away(home);
            SplashActivity splash = back(r, home);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertFalse(splash.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(splash.isFinishing());
            assertEquals(0, obm.state);
            closed(r);

            // connected: the app-open ad preloads; coming back shows it, then the next one loads
            ShadowVpnService.setPrepareResult(null);
            main.homeFragment.binding.statusCard.performClick();
            AppRunner.startService(ExtreService.class);
            assertTrue(r.runUntil(() -> App.activeCount == 2 && obm.isAdReady(), 10000));
            AppOpenAd first = obm.appOpenAd;
            int sent = r.backend.events.size();
            away(home);
            SplashActivity shown = back(r, home);
            assertTrue(r.runUntil(() -> shown.isFinishing() && obm.isAdReady(), 6000));
            assertNotSame(first, obm.appOpenAd);
            assertTrue(r.runUntil(() -> r.backend.events.subList(sent, r.backend.events.size()).stream()
                    .anyMatch(e -> e.contains("\"event\":\"ad\",\"code\":4") && e.contains("value_micros")), 3000));
            closed(r);

            // an app-open ad older than 4 h is not ready: coming back loads a fresh one
            obm.loadedAt -= 4 * 3600 * 1000L;
            AppOpenAd stale = obm.appOpenAd;
            away(home);
            SplashActivity again = back(r, home);
            assertTrue(r.runUntil(() -> again.isFinishing() && obm.appOpenAd != stale, 6000));
        }
    }
}
