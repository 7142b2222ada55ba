/*
 * Checks page 1 of MainActivity, the AdFragment detail page: the map web view URL built from MAP
 * and a latitude,longitude pair, the connection time, the rates derived from VpnStatus byte
 * totals, the native ad, the refresh button's one-minute gate, and the backend events. Events are
 * filtered by their time field against start, taken in @Before, so late resends from earlier tests
 * do not count. The refresh gate reads the wall clock, so pass moves both the looper and the
 * fragment's recorded countdown start.
 */
package com.branevo.extrefastvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.extreservice.ExtreService;
import com.branevo.extrefastvpn.extreservice.VpnStatus;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.AdFragment;

/** Issue 6: the detail page (page 1 of the main screen). */
@RunWith(RobolectricTestRunner.class)
public class DetailPageTest {
    /**
     * Prefix of every map URL the page loads; the coordinates follow as latitude,longitude.
     */
    static final String MAP = "http://127.0.0.1:18080/map?loc=";
    static final Pattern TIME = Pattern.compile("\"time\":(\\d+)");
    static long start;

    @Before
    public void idle() {
        // Taken before install and launch, so every event the test causes has a time at or after
        // it.
        start = System.currentTimeMillis();
        AppRunner.freshInstall();
        ShadowVpnService.setPrepareResult(null);
    }

    static MainActivity main(AppRunner r) throws Exception {
        // Starts MainActivity directly, skipping the splash, so only what the test itself saves in
        // prefs is there.
        return r.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The home page's map button, as a user taps it. */
    static AdFragment open(AppRunner r, MainActivity main) throws Exception {
        main.homeFragment.binding.mapLayout.performClick();
        assertTrue(r.runUntil(() -> main.binding.viewPager.getCurrentItem() == 1 && url(main.vpnFragment) != null, 5000));
        return main.vpnFragment;
    }

    static String url(AdFragment f) {
        // Null until the fragment's binding exists, which lets open poll before the view is
        // created.
        return f.binding == null ? null : shadowOf(f.binding.webView).getLastLoadedUrl();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static int res(android.graphics.drawable.Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /** Time passes: the looper's clock, and the wall clock the refresh gate reads. */
    static void pass(AdFragment f, long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        // Moving the recorded start back by ms makes the wall-clock check see ms elapsed, e.g.
        // pass(f, 12000) after pass(f, 3000) counts as 15000 ms since the refresh.
        f.lastCountdownStart -= ms;
    }

    /** Events of this test (earlier ones may come late, resent) holding all these parts, e.g. "\"code\":14". */
    static List<String> events(AppRunner r, String... parts) {
        List<String> out = new ArrayList<>();
        for (String e : r.backend.events) {
            Matcher m = TIME.matcher(e);
            // Events without a time field are skipped; an event counts only if every part appears
            // in it as written.
            if (m.find() && Long.parseLong(m.group(1)) >= start && Arrays.stream(parts).allMatch(e::contains)) {
                out.add(e);
            }
        }
        return out;
    }

    static long count(AppRunner r, String... parts) {
        return events(r, parts).size();
    }

    static boolean sent(AppRunner r, String... parts) throws Exception {
        return r.runUntil(() -> count(r, parts) > 0, 3000);
    }

    static WebResourceRequest request(String url) {
        // Every method of the proxy returns the parsed Uri, so it serves only code that reads
        // getUrl.
        return (WebResourceRequest) Proxy.newProxyInstance(DetailPageTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> Uri.parse(url));
    }

    /** Keeps what the page asks of remote debugging (Robolectric keeps nothing). */
    @Implements(WebView.class)
    public static class WebViewShadow extends ShadowWebView {
        /**
         * Null until the page calls setWebContentsDebuggingEnabled, so the test tells no call from
         * a call with false.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    @Test
    @Config(shadows = WebViewShadow.class)
    public void idlePageShowsTheClientMapTheAdSpeedsAndReportsVisits() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = main(r);
            AdFragment f = open(r, main);
            // not a debuggable build: no remote debugging of the map page
            assertEquals(Boolean.FALSE, WebViewShadow.debugging);
            // nothing saved: the client's place from the IP lookup
            assertTrue(r.runUntil(() -> url(f).startsWith(MAP + "43.6532"), 3000));
            assertEquals(MAP + "43.6532,-79.3832", url(f));
            assertEquals("00h 00m 00s", text(f.binding.durationText));
            // only map pages: others are not opened and their requests come back empty
            WebView web = f.binding.webView;
            WebViewClient client = shadowOf(web).getWebViewClient();
            // Map URLs load in the web view itself (no override, no interception); other pages are
            // refused and other resources get a response with no data.
            assertFalse(client.shouldOverrideUrlLoading(web, request(MAP + "1,2")));
            assertTrue(client.shouldOverrideUrlLoading(web, request("https://example.org/")));
            assertNull(client.shouldInterceptRequest(web, request(MAP + "1,2")));
            assertNull(client.shouldInterceptRequest(web, request("https://example.org/a.js")).getData());

            // the native ad: loaded, shown with its paid value, a tap on it
            assertTrue(sent(r, "\"code\":15", "\"place\":3", "value_micros"));
            assertTrue(sent(r, "\"code\":14,\"result\":0", "\"place\":3"));
            assertEquals(List.of("Ad", "Stand-in ad", "A native ad from the stand-in SDK.", "Open"),
                    AppRunner.texts(f.binding.nativeFrame, new ArrayList<>()));
            f.binding.nativeFrame.findViewById(R.id.large_native_button_compat).performClick();
            assertTrue(sent(r, "\"code\":16", "\"place\":3"));

            // byte counts as the engine reports them (totals; the page shows the last second's)
            VpnStatus.updateByteCount(0, 0);
            VpnStatus.updateByteCount(100, 125);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("800 bit/s", "1.0 kbit/s"), List.of(text(f.binding.downloadText), text(f.binding.uploadText)));
            VpnStatus.updateByteCount(250_100, 250_000_125);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("2.0 Mbit/s", "2.0 Gbit/s"), List.of(text(f.binding.downloadText), text(f.binding.uploadText)));

            // back (the page's button, then the system's): page 0, each visit's screen time reported
            f.binding.returnLayout.performClick();
            assertTrue(r.runUntil(() -> main.binding.viewPager.getCurrentItem() == 0, 3000));
            open(r, main);
            main.onBackPressed();
            assertTrue(r.runUntil(() -> count(r, "\"event\":\"screen\",\"code\":13") == 2, 3000));
            assertEquals(0, main.binding.viewPager.getCurrentItem());
            List<String> visits = events(r, "\"event\":\"screen\",\"code\":13");
            // Each visit's screen event ends with the fragment's resume count at that time: the
            // later equals resumeCount, the earlier is one less.
            assertTrue(visits.get(1).endsWith(",\"count\":" + f.resumeCount + "}"));
            assertTrue(visits.get(0).endsWith(",\"count\":" + (f.resumeCount - 1) + "}"));
        }
    }

    @Test
    public void connectingWithThePageInViewShowsTheServerAndTimeThenReturnAd() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = ConnectTest.home(r);
            // The engine is not started yet, so the page opens while connecting and shows the
            // place the splash saved.
            main.homeFragment.binding.connectButton.performClick();
            // the page opened while connecting: the place the splash saved, no time yet
            AdFragment f = open(r, main);
            assertEquals(MAP + "43.6532,-79.3832", url(f));
            assertEquals("00h 00m 00s", text(f.binding.durationText));

            AppRunner.startService(ExtreService.class);
            CountryDataModel server = MainActivity.countryModel;
            // Once the engine runs the map moves to the connected server's coordinates and the
            // time counts, seen at one to nine seconds.
            assertTrue(r.runUntil(() -> url(f).equals(MAP + "40.7128,-74.006") && text(f.binding.durationText).matches("00h 00m 0[1-9]s"), 10000));
            assertEquals(server.getServerCity(), text(f.binding.cityText));
            assertEquals(server.getServerLocation(), text(f.binding.countryText));
            assertNotEquals(R.drawable.ic_flag_unknown_mali, res(f.binding.flagImage.getBackground()));

            // after the connect ad the page asks for the return ad; back shows it, then page 0
            assertTrue(r.runUntil(() -> main.loading && main.auxiliaryHelper.ad != null, 5000));
            f.binding.returnLayout.performClick();
            assertTrue(r.runUntil(() -> main.binding.viewPager.getCurrentItem() == 0, 3000));
            assertTrue(sent(r, "\"code\":28", "\"place\":6"));
            long connected = f.connectedTime;

            // a later visit counts on from the same start
            open(r, main);
            // connectedTime survives leaving and reopening the page, so the time counts on from
            // the connect.
            assertEquals(connected, f.connectedTime);
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();

            // disconnected: no time
            main.homeFragment.binding.connectButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AppRunner.shownDialog().findViewById(R.id.dialog_button_cancel).performClick();
            assertTrue(r.runUntil(() -> text(f.binding.durationText).equals("00h 00m 00s"), 3000));
        }
    }

    @Test
    public void refreshReloadsThenCountsDownForTheRestOfTheMinute() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            // Written before MainActivity starts, so the page uses this place instead of an IP
            // lookup.
            App.prefs.edit().putString("user_lat_lon", "1.5,2.5").apply(); // saved by the splash
            MainActivity main = main(r);
            AdFragment f = open(r, main);
            assertEquals(MAP + "1.5,2.5", url(f));
            assertTrue(r.runUntil(() -> f.nativeAd != null, 3000));
            NativeAd ad = f.nativeAd;
            // Blanks the web view so the refresh's reload shows up as the last-loaded URL again.
            f.binding.webView.loadUrl("about:blank");

            f.binding.refreshLayout.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog loading = AppRunner.shownDialog();
            assertTrue(loading.isShowing());
            assertEquals(R.drawable.ic_refresh_grey, res(f.binding.refreshImage.getBackground()));
            assertEquals(MAP + "1.5,2.5", url(f));
            // A refresh also replaces the native ad with a newly loaded one.
            assertNotSame(ad, f.nativeAd);
            pass(f, 3000);
            assertFalse(loading.isShowing());

            // 15 s later: only the seconds left, one less each second
            pass(f, 12000);
            f.binding.refreshLayout.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog countdown = AppRunner.shownDialog();
            TextView seconds = countdown.findViewById(R.id.view_timer_dialog_text);
            assertEquals(main.getString(R.string.next_refresh_text, 44), seconds.getText().toString());
            pass(f, 1000);
            assertEquals(main.getString(R.string.next_refresh_text, 43), seconds.getText().toString());
            assertEquals(R.drawable.ic_refresh_grey, res(f.binding.refreshImage.getBackground()));
            // At 59500 ms in all (3000 + 12000 + 1000 + 43500) the countdown dialog has closed.
            pass(f, 43500);
            assertFalse(countdown.isShowing());

            // 60.5 s after the refresh: the icon is back and refresh works again
            pass(f, 1500);
            assertEquals(R.drawable.ic_refresh, res(f.binding.refreshImage.getBackground()));
            f.binding.refreshLayout.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(loading.isShowing());
            assertFalse(countdown.isShowing());
        }
    }
}
