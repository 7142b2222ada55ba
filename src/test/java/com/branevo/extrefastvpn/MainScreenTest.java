/*
 * Robolectric tests of the main screen reached through MainActivity. They cover the drawer and its
 * rows, the two-page ViewPager2 and back handling, sharing, the update prompt driven by the appStr
 * extra, the server shown on the home page, native ads with their backend events, and results from
 * launched screens. Each test starts from AppRunner.freshInstall and opens MainActivity through an
 * AppRunner, using helpers for the intent, dialog texts, server lists and ad events. Several tests
 * write static state such as MainActivity.countryModel, App.appState, App.activeCount,
 * MobileAds.failLoads and preferences, so the order of steps inside a test matters.
 */
package com.branevo.extrefastvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.branevo.extrefastvpn.activities.ContactUsActivity;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SelectAppsActivity;
import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.branevo.extrefastvpn.activities.SetNotificationActivity;
import com.branevo.extrefastvpn.activities.UserPrivacyActivity;
import com.branevo.extrefastvpn.extreservice.ExtreService;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.ServerListManager;
import app.ui.AdAndTaskCallback;
import app.ui.AdLoadedCallback;
import app.ui.ConnectFragment;

/** Issue 4: the main screen (drawer, pages, back and exit, update prompt, home page, native ad, results). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void fresh() {
        // The tests change preferences and static fields, so every test first returns to a
        // fresh-install state.
        AppRunner.freshInstall();
    }

    private static MainActivity main(AppRunner r, String appStr) throws Exception {
        // appStr is passed through unchanged, null included, so each test chooses the
        // update-prompt input; start hands back the created activity.
        return r.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("appStr", appStr));
    }

    private static List<String> texts(View v) {
        return AppRunner.texts(v, new ArrayList<>());
    }

    private static List<String> dialogTexts() {
        // This assumes a dialog is showing; with none, shownDialog returns null and getWindow
        // throws a NullPointerException.
        return texts(AppRunner.shownDialog().getWindow().getDecorView());
    }

    /** Draws the window a frame at a time while the clock runs, as the display would. */
    private static void frames(Activity a, long ms) {
        View root = a.getWindow().getDecorView();
        // Steps of 16 ms roughly match 60 frames a second, so 1000 ms gives 63 steps. Drawing
        // after each idle step lets animations that advance on draw move along, which idling alone
        // would not do.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas());
        }
    }

    @Test
    public void opensFromSplashWithHalfWidthDrawerAndTwoPages() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            r.launch();
            // The terms dialog on first launch blocks the way to the main screen until its agree
            // button is clicked.
            AppRunner.shownDialog().findViewById(R.id.ext_user_term_agree).performClick();
            assertTrue(r.runUntil(() -> r.top() instanceof MainActivity, 30000));
            MainActivity main = (MainActivity) r.top();
            NavigationView nav = main.binding.navigationView;
            // The drawer is half the screen width in pixels, using integer division.
            assertEquals(main.getResources().getDisplayMetrics().widthPixels / 2, nav.getLayoutParams().width);
            assertNotNull(nav.getHeaderView(0).findViewById(R.id.menu_view_apps_layout));
            ViewPager2 pager = main.binding.viewPager;
            assertEquals(2, pager.getAdapter().getItemCount());
            assertEquals(0, pager.getCurrentItem());
            // Swiping is disabled, so pages change only through code, such as the map button in
            // the back test.
            assertFalse(pager.isUserInputEnabled());
            assertTrue(main.homeFragment.isResumed());
            // The billing manager must point to the newest main activity.
            assertSame(main, ((App) main.getApplication()).billingManager.activity);
            // the splash's server list gave the home page a server
            assertNotNull(MainActivity.countryModel);
            // The home page shows the chosen server's location in upper case.
            assertEquals(MainActivity.countryModel.getServerLocation().toUpperCase(),
                    main.homeFragment.binding.serverNameText.getText().toString());
        }
    }

    @Test
    public void menuOpensDrawerAndRowsOpenTheirScreens() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = main(r, null);
            DrawerLayout drawer = main.binding.drawer;
            main.findViewById(R.id.fragment_home_menu).performClick();
            // The drawer opens by animation, so a second of frames is drawn before it is checked.
            frames(main, 1000);
            assertTrue(drawer.isDrawerOpen(Gravity.START));

            int[] rows = {R.id.menu_view_apps_layout, R.id.menu_view_privacy_layout, R.id.menu_view_suggest_layout,
                    R.id.menu_view_setting_layout};
            Class<?>[] screens = {SelectAppsActivity.class, UserPrivacyActivity.class, ContactUsActivity.class,
                    SetNotificationActivity.class};
            // the settings screen binds the VPN service
            ServiceController<ExtreService> service = Robolectric.buildService(ExtreService.class).create();
            // Binding to ExtreService by its component name is answered with the binder of a real
            // created service instance.
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(main, ExtreService.class), service.get().onBind(new Intent("com.extrevpn.START_SERVICE")));
            for (int i = 0; i < rows.length; i++) {
                main.findViewById(rows[i]).performClick();
                // the apps screen is started for a result, the others are not
                assertEquals(i == 0, shadowOf(main).getNextStartedActivityForResult().requestCode >= 0);
                // Starting the recorded intents makes the new screen the top activity checked
                // next.
                r.followStartedActivities();
                Activity screen = r.top();
                assertSame(screens[i], screen.getClass());
                // Back must finish each screen before the next row is tried.
                screen.onBackPressed();
                assertTrue(screen.isFinishing());
            }
            // Destroying the controller ends the service once every row has been tried.
            service.destroy();

            main.findViewById(R.id.menu_view_like_layout).performClick();
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // With no app that handles market URIs, the web store address is opened.
            assertEquals(main.getString(R.string.web_market_uri, main.getPackageName()), store.getDataString());
            // with the store app installed: the page in the store app
            ComponentName storeApp = new ComponentName(main.getString(R.string.play_store_pkg), "Store");
            IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
            market.addCategory(Intent.CATEGORY_DEFAULT);
            market.addDataScheme("market");
            shadowOf(main.getPackageManager()).addActivityIfNotPresent(storeApp);
            // An activity whose filter matches VIEW, DEFAULT and the market scheme makes the store
            // app resolvable. The next click then targets its package with the native URI.
            shadowOf(main.getPackageManager()).addIntentFilterForActivity(storeApp, market);
            main.findViewById(R.id.menu_view_like_layout).performClick();
            store = shadowOf(main).getNextStartedActivity();
            assertEquals(main.getString(R.string.native_market_uri, main.getPackageName()), store.getDataString());
            assertEquals(storeApp.getPackageName(), store.getPackage());
        }
    }

    @Test
    public void backLeavesDetailPageThenAsksBeforeExit() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = main(r, null);
            ViewPager2 pager = main.binding.viewPager;
            main.findViewById(R.id.fragment_home_map).performClick();
            // The main looper is idled so the page change and the fragment resume finish before
            // the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, pager.getCurrentItem());
            assertTrue(main.vpnFragment.isResumed());
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            // Back on page 1 returns to page 0 without a dialog; only back on page 0 asks before
            // exiting.
            assertEquals(0, pager.getCurrentItem());
            assertNull(AppRunner.shownDialog());

            main.onBackPressed();
            assertEquals(List.of(main.getString(R.string.exit_application), "Cancel", "Exit"), dialogTexts());
            // Back while the exit dialog shows dismisses it, and Cancel also dismisses it without
            // finishing. Only Exit finishes the activity.
            main.onBackPressed();
            assertNull(AppRunner.shownDialog());
            main.onBackPressed();
            main.exitDialog.binding.negativeButton.performClick();
            assertNull(AppRunner.shownDialog());
            assertFalse(main.isFinishing());
            main.onBackPressed();
            main.exitDialog.binding.positiveButton.performClick();
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void shareOpensTheChooserWithTheShareText() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = main(r, null);
            main.findViewById(R.id.fragment_home_share).performClick();
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("This is the best VPN app made! Share with friends.", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void updatePromptForcedOrOptionalFromTheExtra() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            // With "1,0" the prompt is forced: its buttons read Exit and Update, and back does not
            // dismiss it.
            MainActivity forced = main(r, "1,0");
            String update = forced.getString(R.string.update_description);
            assertEquals(List.of(update, "Exit", "Update"), dialogTexts());
            Dialog d = AppRunner.shownDialog();
            d.onBackPressed();
            assertTrue(d.isShowing());
            // Update opens the web store page but the forced dialog stays up; only Exit ends the
            // activity.
            forced.exitDialog.binding.positiveButton.performClick();
            assertEquals(forced.getString(R.string.web_market_uri, forced.getPackageName()),
                    shadowOf(forced).getNextStartedActivity().getDataString());
            assertTrue(d.isShowing());
            forced.exitDialog.binding.negativeButton.performClick();
            assertTrue(forced.isFinishing());

            // With "0,1" the prompt is optional, and its Cancel only dismisses it.
            MainActivity optional = main(r, "0,1");
            assertEquals(List.of(update, "Cancel", "Update"), dialogTexts());
            optional.exitDialog.binding.negativeButton.performClick();
            assertNull(AppRunner.shownDialog());
            assertFalse(optional.isFinishing());
            // ignored for this version: not asked again; no prompt for other values either
            for (String appStr : new String[] {"0,1", "0,0", "0,", "1", ""}) {
                main(r, appStr);
                // Each value gets a fresh activity, and the value is the assertion message, so a
                // failure names the input.
                assertNull(appStr, AppRunner.shownDialog());
            }
            // commit writes synchronously, so the next activity already reads the new
            // ignore_version value. A different stored value brings the optional prompt back, and
            // "1," with an empty second part is still forced.
            App.prefs.edit().putString("ignore_version", "0.1").commit();
            main(r, "0,1");
            assertEquals(List.of(update, "Cancel", "Update"), dialogTexts());
            main(r, "1,");
            assertEquals(List.of(update, "Exit", "Update"), dialogTexts());
        }
    }

    private static CountryDataModel server(String location, int type, int speed) {
        return new CountryDataModel(location, "", location, "11940", "127.0.0.1", type, speed);
    }

    /** Fills the server lists as the splash does, then gives each server its pinged speed. */
    private static void serverLists(String preferred, CountryDataModel... servers) {
        // Speeds are copied before sorting and written back after it, so each server ends with the
        // speed given here whatever sortServers does to them.
        int[] speeds = Arrays.stream(servers).mapToInt(CountryDataModel::getSpeed).toArray();
        // Both static references get the same new manager, replacing any list left by an earlier
        // step.
        App.appState = ServerListManager.instance = new ServerListManager();
        App.appState.sortServers(new ArrayList<>(List.of(servers)),
                preferred == null ? null : new ArrayList<>(List.of(preferred)));
        for (int i = 0; i < servers.length; i++) {
            servers[i].setSpeed(speeds[i]);
        }
    }

    @Test
    public void homePageShowsTheFastestServerOrNone() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            ConnectFragment home = main(r, null).homeFragment;
            // Before any server list exists, the home page shows a generic icon and placeholder
            // text.
            assertEquals(R.drawable.icon_web, shadowOf(home.binding.flagImage.getDrawable()).getCreatedFromResId());
            assertEquals(home.getString(R.string.main_get_date), home.binding.serverNameText.getText().toString());

            CountryDataModel deTcp = server("Germany", 1, 80), deUdp = server("Germany", 2, 60),
                    jpUdp = server("Japan", 2, 20), jpTcp = server("Japan", 1, 10);
            // the preferred (fastest) servers hold both protocols: only they count
            serverLists("Germany", deTcp, deUdp, jpUdp);
            // Germany holds TCP at 80 and UDP at 60, and the UDP server is the one chosen and
            // shown with its flag.
            home = main(r, null).homeFragment;
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(deUdp, MainActivity.countryModel);
            assertEquals("GERMANY", home.binding.serverNameText.getText().toString());
            assertEquals(R.drawable.ic_flag_germany, shadowOf(home.binding.flagImage.getDrawable()).getCreatedFromResId());

            // only TCP among them: the UDP servers of the other countries fill the gap
            serverLists("Germany", deTcp, jpUdp, jpTcp);
            main(r, null);
            // With only TCP left in Germany, jpUdp at speed 20 is chosen from another country.
            assertSame(jpUdp, MainActivity.countryModel);

            // no preferred servers: every country counts; while connecting the choice stays
            serverLists(null, deTcp, jpUdp, jpTcp);
            // With activeCount at 1 the earlier jpUdp choice is kept. Once it is 0, a new screen
            // chooses again and jpTcp at speed 10 wins among all countries.
            App.activeCount = 1;
            main(r, null);
            assertSame(jpUdp, MainActivity.countryModel);
            App.activeCount = 0;
            main(r, null);
            assertSame(jpTcp, MainActivity.countryModel);
        }
    }

    @Test
    public void nativeAdShownOnHomeWithItsEvents() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            ConnectFragment home = main(r, null).homeFragment;
            // Ad events reach the backend only after a while, so the test waits up to five seconds
            // for a code 8 event.
            assertTrue(r.runUntil(() -> events(r, 8).size() > 0, 5000));
            View ad = home.binding.nativeFrame.getChildAt(0);
            assertTrue(ad instanceof NativeAdView);
            // containsAll ignores the order of the texts and any extra texts on the ad view.
            assertTrue(texts(ad).containsAll(List.of("Stand-in ad", "A native ad from the stand-in SDK.", "Open")));
            assertEquals(1, events(r, 7).size());
            // Code 7 carries the load result, and it reads 0 in this successful load.
            assertTrue(events(r, 7).get(0).contains("\"result\":0"));
            // the impression came before its paid value: reported once, with the value
            assertEquals(1, events(r, 8).size());
            assertTrue(events(r, 8).get(0).contains("\"value_micros\":1000"));
            // A click on the ad's button must produce exactly one code 9 event.
            ad.findViewById(R.id.normal_button_compat).performClick();
            assertTrue(r.runUntil(() -> events(r, 9).size() == 1, 5000));

            // failLoads is static, so it is reset in finally to keep later tests loading ads
            // normally.
            MobileAds.failLoads = true;
            try {
                main(r, null);
                // A failed load is reported as code 7 with result 1 and status 3.
                assertTrue(r.runUntil(() -> events(r, 7).stream().anyMatch(e -> e.contains("\"result\":1")
                        && e.contains("\"status\":3")), 5000));
            } finally {
                MobileAds.failLoads = false;
            }
        }
    }

    @Test
    public void anAdLoadedAfterTheScreenClosesIsReleasedAndTheShownOnesKept() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = main(r, null);
            List<NativeAd> released = new ArrayList<>();
            NativeAd[] ads = new NativeAd[4];
            for (int i = 0; i < ads.length; i++) {
                // These subclasses record destroy calls, so the test can see which ads were
                // released and in what order.
                ads[i] = new NativeAd(null) {
                    @Override
                    public void destroy() {
                        released.add(this);
                    }
                };
            }
            main.homeFragment.nativeAd = ads[0];
            main.vpnFragment.nativeAd = ads[1];
            // Finishing first means the callbacks below arrive for a closing screen.
            main.finish();
            new AdLoadedCallback(main.homeFragment).onNativeAdLoaded(ads[2]);
            new AdAndTaskCallback(main.vpnFragment).onNativeAdLoaded(ads[3]);
            // Ads that arrive late are destroyed in arrival order, while each fragment keeps the
            // ad it already holds.
            assertEquals(List.of(ads[2], ads[3]), released);
            assertSame(ads[0], main.homeFragment.nativeAd);
            assertSame(ads[1], main.vpnFragment.nativeAd);
        }
    }

    /**
     * Picks raw backend event strings by substring: ad events with the given code. The trailing
     * comma keeps code 7 from also matching 70 or 71.
     */
    private static List<String> events(AppRunner r, int code) {
        List<String> out = new ArrayList<>();
        for (String e : r.backend.events) {
            if (e.contains("\"event\":\"ad\"") && e.contains("\"code\":" + code + ",")) {
                out.add(e);
            }
        }
        return out;
    }

    @Test
    public void resultsOfLaunchedScreensReachTheirCases() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            Intent consent = new Intent("android.net.vpn.PREPARE");
            // A non-null prepare result means VPN consent is still needed, so connecting starts
            // this very intent for a result.
            ShadowVpnService.setPrepareResult(consent);
            MainActivity main = main(r, null);
            main.findViewById(R.id.fragment_home_server).performClick();
            // The server row starts SelectServerActivity for a result; reusing its intent lets
            // receiveResult reach the matching request.
            Intent list = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(SelectServerActivity.class.getName(), list.getComponent().getClassName());

            // a server picked: it is shown and the connect asks for the VPN consent
            CountryDataModel picked = server("Japan", 2, 30);
            shadowOf(main).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("back_from", "select_server")
                    .putExtra("smart_server", JSON.toJSONString(picked)));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("JAPAN", main.homeFragment.binding.serverNameText.getText().toString());
            // After a pick, selectedTab becomes 1 and the consent intent is launched.
            assertEquals(1, main.selectedTab);
            assertSame(consent, shadowOf(main).getNextStartedActivityForResult().intent);
            // consent refused: nothing; given: the connect goes on (and asks again here)
            shadowOf(main).receiveResult(consent, Activity.RESULT_CANCELED, null);
            // A refusal starts nothing more. Consent continues the connect, which asks again
            // because prepare still returns the intent.
            assertNull(shadowOf(main).getNextStartedActivityForResult());
            shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null);
            assertSame(consent, shadowOf(main).getNextStartedActivityForResult().intent);
        }
    }
}
