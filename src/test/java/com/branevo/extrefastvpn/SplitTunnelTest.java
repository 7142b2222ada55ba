/*
 * Drives the split-tunnel flow end to end under Robolectric. Each test installs four packages,
 * three of which request INTERNET, and opens the app picker from the main screen's drawer row. The
 * helpers rows, names, tap and ticks read the picker by running pending main-looper work and
 * forcing a layout pass of its RecyclerView on every call, so each assertion sees the rows as they
 * are after the last click. The first two tests cover picking, searching, select-all and the
 * once-a-minute refresh. The third shadows VpnService.Builder to capture the package lists,
 * connects, changes the choice, and checks that the running service stops and a new one connects
 * with only the chosen apps.
 */
package com.branevo.extrefastvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.VpnService;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SelectAppsActivity;
import com.branevo.extrefastvpn.extreservice.ExtreService;
import com.branevo.extrefastvpn.model.PackageModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** Split tunnelling (issue 8): the app picker from the drawer, and the VPN restart on return. */
@RunWith(RobolectricTestRunner.class)
public class SplitTunnelTest {
    /**
     * Package names of two of the three INTERNET apps; the tests choose exactly these two and
     * expect them back in the saved preference and in the Builder's allowed list.
     */
    static final String MAIL = "org.example.mail", CHAT = "org.example.chat";

    /** Records the apps ExtreService hands its VpnService.Builder (Robolectric has no package service for it). */
    @Implements(VpnService.Builder.class)
    public static class BuilderShadow {
        /**
         * Static and shared by every Builder, so a first connect and a reconnect both add to the
         * same lists; the third test clears them before it starts.
         */
        static final List<String> allowed = new ArrayList<>(), disallowed = new ArrayList<>();
        @RealObject VpnService.Builder real;

        /**
         * Replaces the real method, so nothing checks that the package exists; returning the real
         * Builder keeps the service's chained calls working.
         */
        @Implementation
        protected VpnService.Builder addAllowedApplication(String pkg) {
            allowed.add(pkg);
            return real;
        }

        @Implementation
        protected VpnService.Builder addDisallowedApplication(String pkg) {
            disallowed.add(pkg);
            return real;
        }
    }

    @Before
    public void installApps() {
        AppRunner.freshInstall();
        // Calculator has no INTERNET request, so the picker should show three rows, and openApps
        // waits for exactly that count.
        install(MAIL, "Mail", true);
        install("org.example.maps", "Maps", true);
        install(CHAT, "Chat", true);
        install("org.example.calc", "Calculator", false);
    }

    /**
     * Registers the package with Robolectric's package manager; nonLocalizedLabel is the name the
     * picker shows, and requestedPermissions decides whether the app counts as an INTERNET app.
     */
    static void install(String pkg, String label, boolean internet) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.versionName = "1.0";
        p.requestedPermissions = internet ? new String[]{"android.permission.INTERNET"} : new String[0];
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** The drawer's apps row, then the picker once its list has loaded. */
    static SelectAppsActivity openApps(AppRunner r, MainActivity main) throws Exception {
        // Kept so that a picker already on top from an earlier open cannot end the wait below; the
        // second openApps in the first test relies on this.
        Activity before = r.top();
        main.findViewById(R.id.menu_view_apps_layout).performClick();
        assertTrue(r.runUntil(() -> r.top() instanceof SelectAppsActivity && r.top() != before, 3000));
        SelectAppsActivity s = (SelectAppsActivity) r.top();
        // The list fills only after the activity starts, so the adapter count, not the click,
        // marks the picker ready; a fourth or a missing row makes this time out.
        assertTrue(r.runUntil(() -> s.appsAdapter.items.size() == 3, 3000));
        return s;
    }

    /** The rows on screen (laid out as the next frame would). */
    static List<View> rows(SelectAppsActivity s) {
        // Pending adapter updates are applied before the forced layout, so the children match the
        // latest data.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = s.binding.appList;
        // Nothing lays the list out under Robolectric, so measure and layout are called by hand;
        // the tests then expect all three rows to fit in the 1080 by 1920 box.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<String> names(SelectAppsActivity s) {
        // Names come in on-screen order; tap uses them to find a row, and the assertions use them
        // to check filtering.
        return rows(s).stream().map(v -> ((TextView) v.findViewById(R.id.item_apps_name)).getText().toString())
                .collect(Collectors.toList());
    }

    static void tap(SelectAppsActivity s, String name) {
        // indexOf gives -1 for a name that isn't on screen, so get throws; only visible rows can
        // be tapped.
        rows(s).get(names(s).indexOf(name)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int res(Drawable d) {
        // Lets icons be compared by the drawable resource they were inflated from, which the
        // Drawable itself doesn't expose.
        return shadowOf(d).getCreatedFromResId();
    }

    /** Row state icons, dui chosen / yuanhuan not, in list order. */
    static List<Boolean> ticks(SelectAppsActivity s) {
        // Any icon other than dui counts as false, not only yuanhuan.
        return rows(s).stream().map(v -> res(((ImageView) v.findViewById(R.id.item_apps_state)).getDrawable()) == R.drawable.dui)
                .collect(Collectors.toList());
    }

    @Test
    public void pickSearchAndReturnTheChoice() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = r.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            SelectAppsActivity s = openApps(r, main);
            // apps holding INTERNET, not this one; a first run chooses all
            assertEquals(List.of("Mail", "Maps", "Chat"), names(s));
            assertEquals(List.of(true, true, true), ticks(s));
            assertTrue(((ImageView) rows(s).get(0).findViewById(R.id.item_apps_icon)).getDrawable() != null);

            EditText search = s.findViewById(R.id.selectapps_search_view);
            // The match ignores case: "MA" keeps Mail and Maps and drops Chat.
            search.setText("MA");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the 200 ms repost too
            assertEquals(List.of("Mail", "Maps"), names(s));
            // Clearing the text brings back all three rows.
            search.setText("");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(3, names(s).size());

            // nothing chosen and not all: the message, the screen stays
            s.findViewById(R.id.selectapps_proxyall_layout).performClick();
            s.findViewById(R.id.selectapps_return_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(s.getString(R.string.select_least_one), ShadowToast.getTextOfLatestToast());
            assertFalse(s.isFinishing());

            // Tapping toggles a row: Mail and Chat come back on, while Maps stays off from the
            // clear above, giving true, false, true.
            tap(s, "Mail");
            tap(s, "Chat");
            assertEquals(List.of(true, false, true), ticks(s));
            s.findViewById(R.id.selectapps_return_layout).performClick();
            // With a choice, the return click finishes the picker at once, with no idle needed,
            // and sets RESULT_OK.
            assertTrue(s.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
            assertEquals("select_apps", shadowOf(s).getResultIntent().getStringExtra("back_from"));
            // The defaults true and null make a missing write fail these checks.
            assertFalse(App.prefs.getBoolean("choose_total", true));
            assertEquals(Set.of(MAIL, CHAT), App.prefs.getStringSet("selected_package", null));

            // not connected: the main screen takes the result quietly
            AppRunner.returnResult(s, main);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(AppRunner.shownDialog());

            // reopened: the saved choice; left unchanged: no result
            SelectAppsActivity again = openApps(r, main);
            assertEquals(List.of(true, false, true), ticks(again));
            again.findViewById(R.id.selectapps_return_layout).performClick();
            assertTrue(again.isFinishing());
            // Returning with the choice unchanged gives RESULT_CANCELED, so the main screen has
            // nothing to act on.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        }
    }

    @Test
    public void selectAllAndRefreshAtMostOnceAMinute() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = r.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            SelectAppsActivity s = openApps(r, main);
            View allRow = s.findViewById(R.id.selectapps_proxyall_layout);
            ImageView allIcon = s.findViewById(R.id.selectapps_proxyall_image);
            ImageView refreshIcon = s.findViewById(R.id.selectapps_refresh_image);
            shadowOf(Looper.getMainLooper()).idle();
            // The select-all state is the icon's background, not its image; it starts as dui
            // because all three apps are chosen.
            assertEquals(R.drawable.dui, res(allIcon.getBackground()));

            // From all chosen, one click clears every row and switches the icon to yuanhuan.
            allRow.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(false, false, false), ticks(s));
            assertEquals(R.drawable.yuanhuan, res(allIcon.getBackground()));
            tap(s, "Maps");
            // With only Maps chosen, the click chooses all again, so select-all follows whether
            // every app is chosen and not its own last state.
            allRow.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(true, true, true), ticks(s));
            assertEquals(R.drawable.dui, res(allIcon.getBackground()));
            // All three package names are in the chosen set.
            assertEquals(3, s.selectedPackages.size());

            // refresh clears every choice, hidden rows too
            ((EditText) s.findViewById(R.id.selectapps_search_view)).setText("chat");
            // Polled rather than idled once because the filter reposts itself after a delay;
            // "chat" leaves only Chat on screen.
            assertTrue(r.runUntil(() -> names(s).size() == 1, 2000));
            s.findViewById(R.id.selectapps_refresh_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // packageList holds every app whether filtered out or not, so this proves the hidden
            // Mail and Maps were cleared as well.
            assertTrue(s.packageList.stream().noneMatch(PackageModel::isSelected));
            assertTrue(s.selectedPackages.isEmpty());
            assertEquals(R.drawable.yuanhuan, res(allIcon.getBackground()));
            // The grey icon marks the one-minute wait after a refresh.
            assertEquals(R.drawable.ic_refresh_grey, res(refreshIcon.getBackground()));

            // again within the minute: only the countdown
            tap(s, "Chat");
            // the one row on screen is chosen, the hidden ones are not: not all
            assertEquals(R.drawable.yuanhuan, res(allIcon.getBackground()));
            // A second refresh within the minute only shows the countdown dialog; Chat stays
            // chosen.
            s.findViewById(R.id.selectapps_refresh_layout).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(s.countdownDialog.dialog.isShowing());
            assertEquals(Set.of(CHAT), s.selectedPackages);

            // At least 62 seconds after the first refresh, the icon is back to ic_refresh and the
            // dialog has closed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals(R.drawable.ic_refresh, res(refreshIcon.getBackground()));
            assertFalse(s.countdownDialog.dialog.isShowing());
        }
    }

    @Test
    @Config(shadows = BuilderShadow.class)
    public void returnWhileConnectedRestartsTheVpnWithTheChosenApps() throws Exception {
        // The shadow's lists are static, so entries left by earlier tests in the same process are
        // removed first.
        BuilderShadow.allowed.clear();
        BuilderShadow.disallowed.clear();
        try (AppRunner r = new AppRunner(true)) {
            r.launch();
            // The fresh install from installApps shows the terms dialog first; agreeing to it
            // leads to MainActivity.
            assertTrue(r.runUntil(() -> AppRunner.shownDialog() != null, 5000));
            AppRunner.shownDialog().findViewById(R.id.ext_user_term_agree).performClick();
            assertTrue(r.runUntil(() -> r.top() instanceof MainActivity, 30000));
            MainActivity main = (MainActivity) r.top();
            ShadowVpnService.setPrepareResult(null); // VPN consent given before
            main.homeFragment.binding.connectButton.performClick();
            ExtreService first = AppRunner.startService(ExtreService.class);
            assertTrue(r.runUntil(() -> App.activeCount == 2, 10000));
            // all apps: only this app's own sockets stay outside
            assertEquals(List.of(main.getPackageName()), BuilderShadow.disallowed);

            SelectAppsActivity s = openApps(r, main);
            // All three start chosen, so this click clears them; Mail and Chat are then picked and
            // Maps is left out.
            s.findViewById(R.id.selectapps_proxyall_layout).performClick();
            tap(s, "Mail");
            tap(s, "Chat");
            s.findViewById(R.id.selectapps_return_layout).performClick();
            AppRunner.returnResult(s, main);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("Enabling settings...", "Ok"),
                    AppRunner.texts(AppRunner.shownDialog().getWindow().getDecorView(), new ArrayList<>()));
            // The first service stopped itself and activeCount fell to 0, so the old tunnel is
            // gone before a new Builder is filled.
            assertEquals(0, App.activeCount);
            assertTrue(shadowOf(first).isStoppedBySelf());

            // 3 s later the dialog closes and the VPN connects again, with the two apps only
            assertTrue(r.runUntil(() -> AppRunner.shownDialog() == null && App.activeCount == 1, 5000));
            // The reconnect runs in a new ExtreService instance, not the stopped one.
            assertTrue(AppRunner.startService(ExtreService.class) != first);
            assertTrue(r.runUntil(() -> App.activeCount == 2, 10000));
            // The HashSet ignores order and any repeats across Builder calls.
            assertEquals(Set.of(MAIL, CHAT), new HashSet<>(BuilderShadow.allowed));
        }
    }
}
