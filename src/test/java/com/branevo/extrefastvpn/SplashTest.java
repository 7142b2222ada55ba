/*
 * Robolectric tests follow the splash screen from launch to the main screen. They cover the
 * first-run terms dialog and its text dialogs, the no-network and restricted-region dialogs,
 * failure and retry of the server list, what the IP lookup, server list and ad config requests
 * fill in, the splash ad by its format, and recording of the install referrer. Each test starts
 * from freshInstall and the backend data directory, and most first set the show_ext_service
 * preference or rewrite a config or server file. Dialog buttons are tapped by their visible label:
 * tap searches the dialog's view tree for a TextView with exactly that text, clicks it and runs
 * the main looper.
 */
package com.branevo.extrefastvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.core.RefreshRemoteConfigService;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import stubs.backend.BackendServer;

/** Issue 3: the splash screen, from the launcher to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Path data;

    @Before
    public void freshInstall() throws Exception {
        AppRunner.freshInstall();
        data = AppRunner.backendData();
    }

    @After
    public void restore() {
        System.clearProperty("backend.dir");
        // One test makes ad loads fail; resetting the switch here keeps later tests loading ads
        // normally.
        MobileAds.failLoads = false;
    }

    private SharedPreferences spf() {
        // Mode 0 is private mode; this store holds the show_ext_service flag that decides whether
        // the terms dialog appears.
        return app.getSharedPreferences("extre_spf", 0);
    }

    private static List<String> texts(Dialog d) {
        return AppRunner.texts(d.getWindow().getDecorView(), new ArrayList<>());
    }

    /** Taps the view of the dialog that reads label. */
    private static void tap(Dialog d, String label) {
        View v = find(d.getWindow().getDecorView(), label);
        // The label is the failure message, so a missing button is named in the report; the idle
        // that follows runs whatever the click posted.
        assertNotNull(label, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String label) {
        // Depth-first search in child order that returns the first exact match, so with two views
        // sharing a label the earlier one in the tree is tapped.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static MainActivity toMain(AppRunner r) throws Exception {
        // Up to 20 s covers the requests, the splash delay and the splash ad before routing.
        assertTrue(r.runUntil(() -> r.top() instanceof MainActivity, 20000));
        return (MainActivity) r.top();
    }

    private boolean dialogSays(int message) {
        Dialog d = AppRunner.shownDialog();
        // Returns false rather than throwing when no dialog is shown, so it can be polled in
        // runUntil.
        return d != null && texts(d).contains(app.getString(message));
    }

    @Test
    public void firstLaunchShowsTermsUntilStartThenMainAndLaterLaunchesSkipThem() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            SplashActivity s = (SplashActivity) r.launch();
            Dialog terms = AppRunner.shownDialog();
            assertTrue(texts(terms).contains("Start"));
            // the requests and the ad finish meanwhile, but nothing routes while the terms show
            assertTrue(r.runUntil(() -> s.state == 3 && s.pendingRoute == 2, 15000));
            // A false result here means the top activity stayed the splash for the whole 500 ms.
            assertFalse(r.runUntil(() -> r.top() != s, 500));
            tap(terms, "Start");
            assertFalse(terms.isShowing());
            toMain(r);
            assertTrue(s.isFinishing());
            // Tapping Start stores false, so the terms are skipped from then on.
            assertFalse(spf().getBoolean("show_ext_service", true));

            SplashActivity again = (SplashActivity) r.launch();
            // The second launch reads the stored flag, shows no dialog and finishes by itself.
            assertFalse(again.showExtService);
            assertNull(AppRunner.shownDialog());
            assertTrue(r.runUntil(again::isFinishing, 20000));
        }
    }

    @Test
    public void termsLinksOpenTheirTextAndTheCloseIconLeaves() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            SplashActivity s = (SplashActivity) r.launch();
            Dialog terms = AppRunner.shownDialog();
            tap(terms, "Terms of Use");
            Dialog text = AppRunner.shownDialog();
            // the body holds the terms themselves, not the title again
            String body = ((TextView) text.findViewById(R.id.ext_privacy_content_text)).getText().toString();
            assertEquals(app.getString(R.string.user_term), body);
            assertNotEquals(((TextView) text.findViewById(R.id.ext_privacy_content_title)).getText().toString(), body);
            tap(text, "Close");
            assertFalse(text.isShowing());
            assertTrue(terms.isShowing());
            tap(terms, "Privacy Policy");
            text = AppRunner.shownDialog();
            assertTrue(texts(text).contains(app.getString(R.string.privacy_info)));
            tap(text, "Close");
            assertFalse(text.isShowing());

            // The close icon leaves without accepting: the flag is still unset or true, so the
            // terms show again on the next launch.
            terms.findViewById(R.id.ext_user_term_exit).performClick();
            assertFalse(terms.isShowing());
            assertTrue(s.isFinishing());
            assertTrue(spf().getBoolean("show_ext_service", true));
        }
    }

    @Test
    public void noNetworkOffersRetryAndRestrictedRegionOffersExit() throws Exception {
        // Presetting the flag to false skips the terms dialog, so the first dialog seen is the one
        // under test.
        spf().edit().putBoolean("show_ext_service", false).commit();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be put back before Retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        try (AppRunner r = new AppRunner(true)) {
            SplashActivity s = (SplashActivity) r.launch();
            assertTrue(r.runUntil(() -> dialogSays(R.string.check_internet_connection), 2000));
            // The network is restored before Retry, so the retried check passes and routing goes
            // on.
            shadowOf(cm).setActiveNetworkInfo(network);
            tap(AppRunner.shownDialog(), "Retry");
            toMain(r);
            assertTrue(s.isFinishing());

            // a SIM from the restricted region: Exit is all there is
            shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("cn");
            SplashActivity blocked = (SplashActivity) r.launch();
            assertTrue(r.runUntil(() -> dialogSays(R.string.restricted_user), 2000));
            assertEquals("RestrictedUser", FirebaseAnalytics.events.get(0).first);
            tap(AppRunner.shownDialog(), "Exit");
            assertTrue(blocked.isFinishing());
        }
    }

    @Test
    public void serverListFailureOffersRetryThatRecovers() throws Exception {
        spf().edit().putBoolean("show_ext_service", false).commit();
        // This runner has no reachable backend, so the server list request fails; the backend
        // started below lets Retry succeed.
        try (AppRunner r = new AppRunner(false)) {
            SplashActivity s = (SplashActivity) r.launch();
            assertTrue(r.runUntil(() -> dialogSays(R.string.request_failed), 10000));
            assertEquals("RequestFailed", FirebaseAnalytics.events.get(0).first);
            try (BackendServer backend = BackendServer.start(18080)) {
                tap(AppRunner.shownDialog(), "Retry");
                toMain(r);
                assertTrue(s.isFinishing());
            }
        }
    }

    @Test
    public void requestsFillIpServersAndAdConfig() throws Exception {
        spf().edit().putBoolean("show_ext_service", false).commit();
        Path servers = data.resolve("servers.json");
        // The changed "sm" value must reach the main screen unchanged as its appStr extra.
        Files.writeString(servers, Files.readString(servers).replace("\"sm\": \"0,0\"", "\"sm\": \"0,1\""));
        try (AppRunner r = new AppRunner(true)) {
            SplashActivity s = (SplashActivity) r.launch();
            MainActivity main = toMain(r);
            // IP lookup
            assertEquals("Canada", s.countryName);
            assertEquals("CA", s.countryCode);
            assertEquals("43.6532,-79.3832", App.prefs.getString("user_lat_lon", null));
            assertEquals("Toronto", App.prefs.getString("user_city", null));
            assertEquals("127.0.0.1", App.prefs.getString("user_ip", null));
            assertEquals("ca", App.prefs.getString("user_country", null));
            // server list: preferred locations first, config files fetched, refresh service started
            assertEquals("0,1", main.getIntent().getStringExtra("appStr"));
            // Both the five sorted countries and a fetched config file, stored under its file
            // name, are required before the checks run.
            assertTrue(r.runUntil(() -> App.appState.optimizedCountries.size() == 5
                    && App.prefs.contains("jp_udp.ovpn"), 5000));
            assertEquals("United States", App.appState.optimizedCountries.get(0).getLocationName());
            assertEquals("Germany", App.appState.optimizedCountries.get(1).getLocationName());
            // The server list step also starts the remote config refresh service.
            assertNotNull(AppRunner.startService(RefreshRemoteConfigService.class));
            // ad and global config
            assertEquals(7, App.appState.billingMap.size());
            assertEquals(1, App.appState.billingMap.get(0).getParam4());
            assertEquals(3000L, App.appState.retryInterval);
            assertEquals(15000L, App.appState.requestTimeout);
            assertEquals(10, App.appState.retryAttempt);
            assertEquals(10000L, s.splashDelay);
        }
    }

    @Test
    public void adConfigFailureStillReachesMain() throws Exception {
        spf().edit().putBoolean("show_ext_service", false).commit();
        // Without config.json the ad config request fails, and the app must still reach the main
        // screen.
        Files.delete(data.resolve("config.json"));
        try (AppRunner r = new AppRunner(true)) {
            SplashActivity s = (SplashActivity) r.launch();
            toMain(r);
            // no config: the default splash ad (an interstitial) still runs
            assertTrue(App.appState.billingMap.isEmpty());
            // The default splash ad uses param4 2, the same value an interstitial place gives in
            // the format test below.
            assertEquals(2, App.instance.billingManager.model.getParam4());
        }
    }

    /** The paid value is reported only when the splash ad was really shown. */
    private static boolean adShown(AppRunner r) {
        // Matches only a paid-value event for place 0, the splash ad.
        return r.backend.events.stream().anyMatch(e -> e.contains("\"value_micros\"") && e.contains("\"place\":0"));
    }

    @Test
    public void splashAdIsShownByItsFormatThenMainAndAFailedAdStillGoesOn() throws Exception {
        spf().edit().putBoolean("show_ext_service", false).commit();
        try (AppRunner r = new AppRunner(true)) {
            // place 0 is an app-open ad
            r.launch();
            toMain(r);
            assertTrue(r.runUntil(() -> adShown(r), 5000));
        }
        Path config = data.resolve("config.json");
        // Switching place 0's adType from 1 to 2 turns the splash ad from app-open into an
        // interstitial.
        Files.writeString(config, Files.readString(config).replace("\"adPlace\": 0, \"adType\": 1", "\"adPlace\": 0, \"adType\": 2"));
        try (AppRunner r = new AppRunner(true)) {
            // now an interstitial
            r.launch();
            toMain(r);
            assertNotNull(App.instance.billingManager.model);
            assertEquals(2, App.instance.billingManager.model.getParam4());
            assertTrue(r.runUntil(() -> adShown(r), 5000));
        }
        // With every ad load failing, the splash goes on to the main screen with no retry and no
        // paid-value event.
        MobileAds.failLoads = true;
        try (AppRunner r = new AppRunner(true)) {
            SplashActivity s = (SplashActivity) r.launch();
            toMain(r);
            assertEquals(0, App.instance.billingManager.retryCount);
            assertEquals(3, s.pendingRoute);
            assertFalse(adShown(r));
        }
    }

    @Test
    public void installReferrerFromTheStoreIsRecorded() throws Exception {
        // the store's referrer service, as the real install-referrer client finds and binds it
        String store = "com.android.vending";
        // The store package is installed and its referrer service made resolvable and bindable, so
        // the install-referrer client connects as on a device.
        ComponentName service = new ComponentName(store, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = store;
        pkg.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(pkg);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = store;
        info.serviceInfo.name = service.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), info);
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle b = new Bundle();
                b.putString("install_referrer", "utm_source=" + request.getString("package_name"));
                return b;
            }
        });
        try (AppRunner r = new AppRunner(true)) {
            SplashActivity s = (SplashActivity) r.launch();
            // The install event is sent after the referrer is read, so waiting for it also waits
            // for the referrer.
            assertTrue(r.runUntil(() -> r.backend.events.stream().anyMatch(e -> e.contains("\"install\"")), 5000));
            assertEquals("utm_source=" + app.getPackageName(), Analytics.installReferrer);
            // isReady is false afterward, so the client ended its connection once the referrer was
            // read.
            assertFalse(s.referrerClient.isReady());
        }
    }
}
