/*
 * Robolectric tests cover the server list screen opened from the home page's server button: the
 * loading dialog, the list fetched from the local backend and pinged, row colours and icons, the
 * smart node, the protocol filter, the one-minute refresh limit, recovery from failed replies, and
 * the interstitial on leaving. Before each test freshInstall resets app state and backendData
 * gives the directory whose servers.json the tests rewrite to shape what the backend returns. The
 * tests read the activity's own fields (countries, binding, adapter, executor, selectedServer,
 * lastTime) and App.appState directly, as well as its views. Many waits use runUntil with a
 * condition that never holds, simply to let posted UI work run for a set time.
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
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.VpnService;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.branevo.extrefastvpn.model.BillingModel;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.branevo.extrefastvpn.model.CountryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.ui.binding.CountryItemBinding;

/** Issue 7: the server list screen, opened from the home page. */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    /**
     * Directory from backendData; tests rewrite servers.json in it before or during a run, and the
     * next request the screen makes gets the changed list.
     */
    private Path data;

    @Before
    public void freshState() throws Exception {
        AppRunner.freshInstall();
        data = AppRunner.backendData();
    }

    @After
    public void restore() {
        // Cleared after each test so a directory used by one test does not carry into the next.
        System.clearProperty("backend.dir");
    }

    private static MainActivity home(AppRunner r) throws Exception {
        return r.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The home page's server button, as a user taps it. */
    private static SelectServerActivity open(AppRunner r, MainActivity main) throws Exception {
        // Tapping the real button rather than starting the activity by intent also covers the home
        // page's navigation; the cast on the result fails if another screen opened.
        main.homeFragment.binding.serverLayout.performClick();
        r.followStartedActivities();
        return (SelectServerActivity) r.top();
    }

    private static boolean pinged(SelectServerActivity s) {
        // A speed of 9999 marks a server whose ping has not answered, so one such server anywhere
        // makes the whole list count as not pinged.
        for (CountryModel c : s.countries) {
            for (CountryDataModel m : c.getCountryDataList()) {
                if (m.getSpeed() == 9999) {
                    return false;
                }
            }
        }
        // An empty list returns false, so waiting on pinged also waits for the fetch itself.
        return !s.countries.isEmpty();
    }

    private static List<String> texts(View v) {
        return AppRunner.texts(v, new ArrayList<>());
    }

    private static int res(Drawable d) {
        // The resource id a drawable was created from, which lets icons and backgrounds be
        // compared by resource rather than by bitmap.
        return shadowOf(d).getCreatedFromResId();
    }

    /** Whether the backend got an event holding every part (copied: the server thread adds). */
    private static boolean sent(AppRunner r, String... parts) {
        // An event matches only if it holds every part, so a screen marker and a code must appear
        // in the same event, not in two different ones.
        return r.backend.events.stream().anyMatch(e -> Arrays.stream(parts).allMatch(e::contains));
    }

    private static void idle(long ms) {
        // Advances the main looper's clock and runs whatever falls due, with no real waiting, so
        // timers of seconds or a minute can be crossed at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void opensWithLoadingThenFetchedPingedListAndSmartNode() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = home(r);
            SelectServerActivity s = open(r, main);
            // The loading dialog stays for the configured delay (3000 ms by default).
            Dialog loading = AppRunner.shownDialog();
            assertNotNull(loading);
            // 2900 ms then 200 more gives 3100 ms, placing the check on each side of the 3000 ms
            // delay.
            idle(2900);
            assertTrue(loading.isShowing());
            idle(200);
            assertFalse(loading.isShowing());
            // The empty list was fetched from the backend: preferred countries first, then by name.
            assertTrue(r.runUntil(() -> pinged(s), 10000));
            // Extra time after the pings so the list redraws with the final speeds before its
            // texts are read.
            r.runUntil(() -> false, 300);
            List<String> shown = texts(s.binding.serverList);
            // Dropping texts that end in "ms" leaves only the group names, in display order.
            assertEquals(List.of("UNITED STATES", "GERMANY", "JAPAN", "SINGAPORE", "UNITED KINGDOM"),
                    shown.stream().filter(t -> !t.endsWith("ms")).collect(Collectors.toList()));
            // Every server answered: rows show their times in the fast colour.
            CountryItemBinding row = (CountryItemBinding) s.binding.serverList.getChildAt(0).getTag();
            assertTrue(row.speedText.getText().toString().matches("\\d+ms"));
            // server_g_color is the colour for times up to 300 ms, as the band test below shows.
            assertEquals(s.getColor(R.color.server_g_color), row.speedText.getCurrentTextColor());
            // The smart node is the fastest preferred server, with its time.
            assertTrue(App.appState.fastestServers.contains(s.selectedServer));
            assertEquals(s.selectedServer.getSpeed() + "ms", s.binding.smartNodeSpeed.getText().toString());
            assertEquals(View.VISIBLE, s.binding.smartNodeSpeed.getVisibility());

            // Screen time of the visit is reported (screen 20) when it is left.
            r.started.get(r.started.size() - 1).pause();
            assertTrue(r.runUntil(() -> sent(r, "\"event\":\"screen\"", "\"code\":20"), 5000));
        }
    }

    @Test
    public void choosingAServerReturnsItAndHomeShowsAndConnectsIt() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = home(r);
            SelectServerActivity s = open(r, main);
            assertTrue(r.runUntil(() -> pinged(s), 10000));
            ExpandableListView list = s.binding.serverList;
            // With group 1 expanded the positions are 0 for group 0, 1 for Germany and 2 onward
            // for Germany's servers; the short run lets the list lay out the new rows.
            list.expandGroup(1);
            r.runUntil(() -> false, 200);
            // Germany (group 1) is open: its arrow points down, its first server is row 2.
            assertEquals(R.drawable.xiangxia, res(((CountryItemBinding) list.getChildAt(1).getTag()).icon.getDrawable()));
            View child = list.getChildAt(2);
            CountryItemBinding row = (CountryItemBinding) child.getTag();
            assertTrue(row.nameText.getText().toString().matches("(TCP|UDP)-Frankfurt"));
            assertEquals(R.drawable.yuanhuan, res(row.icon.getDrawable()));
            // The first server of Germany's data list, the one expected at row 2 when the tap
            // below selects it.
            CountryDataModel picked = s.countries.get(1).getCountryDataList().get(0);
            list.performItemClick(child, 2, list.getItemIdAtPosition(2));

            assertTrue(s.isFinishing());
            // The result the finished screen set is read from its shadow, then handed to main by
            // receiveResult, as the system would on return.
            Intent out = shadowOf(s).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
            assertEquals("select_server", out.getStringExtra("back_from"));
            shadowOf(main).receiveResult(s.getIntent(), Activity.RESULT_OK, out);
            assertEquals("Germany", MainActivity.countryModel.getServerLocation());
            assertEquals(picked.getAgreementType(), MainActivity.countryModel.getAgreementType());
            r.runUntil(() -> false, 200);
            assertTrue(texts(main.homeFragment.getView()).contains("GERMANY"));
            // The connect starts: a new user is first asked for the VPN permission.
            assertEquals(VpnService.prepare(main), shadowOf(main).getNextStartedActivityForResult().intent);

            // Next visit: the list from memory, the current server checked.
            SelectServerActivity again = open(r, main);
            // Five countries at once, with no wait, shows this visit reuses the list kept in
            // memory instead of fetching again.
            assertEquals(5, again.countries.size());
            again.binding.serverList.expandGroup(1);
            r.runUntil(() -> false, 200);
            CountryItemBinding b = (CountryItemBinding) again.binding.serverList.getChildAt(2).getTag();
            // Rows are ordered by ping time, so row 2 need not be the picked server; the expected
            // icon is worked out from whether its protocol prefix matches the picked one, where
            // type 1 reads as TCP.
            boolean current = b.nameText.getText().toString().startsWith(picked.getAgreementType() == 1 ? "TCP" : "UDP");
            assertEquals(current ? R.drawable.dui : R.drawable.yuanhuan, res(b.icon.getDrawable()));
        }
    }

    @Test
    public void filterFollowsTheHomeProtocolTab() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = home(r);
            SelectServerActivity all = open(r, main);
            assertTrue(r.runUntil(() -> all.countries.size() == 5, 5000));
            // The first visit is closed before the tab is tapped, so each later open builds its
            // list under the new tab.
            all.onBackPressed();
            main.homeFragment.binding.tcpTab.performClick(); // TCP
            r.runUntil(() -> false, 200);
            // With the TCP tab, every listed server must have agreement type 1; with the UDP tab,
            // type 2.
            assertEquals(1, onlyType(open(r, main)));
            r.top().onBackPressed();
            main.homeFragment.binding.udpTab.performClick(); // UDP
            r.runUntil(() -> false, 200);
            assertEquals(2, onlyType(open(r, main)));
        }
    }

    /** The one protocol of every listed server, or -1 when mixed. */
    private static int onlyType(SelectServerActivity s) {
        assertEquals(5, s.countries.size());
        int type = 0;
        for (CountryModel c : s.countries) {
            for (CountryDataModel m : c.getCountryDataList()) {
                // The first server sets the type, later equal ones keep it, and any different one
                // gives -1, which then never changes back: types 1, 1, 2 give 1, 1, -1. An empty
                // list leaves 0.
                type = type == 0 || type == m.getAgreementType() ? m.getAgreementType() : -1;
            }
        }
        return type;
    }

    @Test
    public void refreshAtMostOncePerMinute() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            SelectServerActivity s = open(r, home(r));
            assertTrue(r.runUntil(() -> pinged(s), 10000));
            // The new list names no preferred places: all of it, by name.
            Path servers = data.resolve("servers.json");
            // Removing the preferred pair leaves a list with no preferred places, so sorting by
            // name puts Germany first; if the exact text is not found, nothing changes and the
            // Germany check fails.
            Files.writeString(servers, Files.readString(servers).replace("\"United States\", \"Germany\"", ""));
            s.binding.refreshLayout.performClick();
            // While a refresh runs, the icon turns grey and the list is hidden until the new pings
            // finish.
            assertEquals(R.drawable.ic_refresh_grey, res(s.binding.refreshImage.getBackground()));
            assertEquals(View.GONE, s.binding.serverList.getVisibility());
            assertTrue(r.runUntil(() -> pinged(s) && s.binding.serverList.getVisibility() == View.VISIBLE, 10000));
            assertEquals("Germany", s.countries.get(0).getLocationName());
            // A second tap within the minute only shows the seconds left.
            s.binding.refreshLayout.performClick();
            // The second tap falls within the minute of the first, so only the countdown dialog
            // appears and no request is made.
            assertTrue(s.countdownDialog.dialog.isShowing());
            assertTrue(r.runUntil(() -> texts(s.countdownDialog.dialog.getWindow().getDecorView()).toString()
                    .matches(".*Please wait \\d+ seconds.*"), 2000));
            // 60.5 s on the looper clock passes the minute, which restores the normal icon and
            // closes the countdown.
            idle(60500);
            assertEquals(R.drawable.ic_refresh, res(s.binding.refreshImage.getBackground()));
            assertFalse(s.countdownDialog.dialog.isShowing());
        }
    }

    @Test
    public void emptyOrFailedReplyShowsMessageAndOkRestoresTheOldList() throws Exception {
        Path servers = data.resolve("servers.json");
        String full = new String(Files.readAllBytes(servers));
        // A reply with empty lists counts as failed, the same as no reply.
        Files.write(servers, "{\"px\":[],\"sm\":\"0,0\",\"vl\":[],\"we\":[]}".getBytes());
        try (AppRunner r = new AppRunner(true)) {
            SelectServerActivity s = open(r, home(r));
            assertTrue(r.runUntil(() -> s.messageDialog != null && s.messageDialog.dialog.isShowing(), 5000));
            assertTrue(texts(s.messageDialog.dialog.getWindow().getDecorView()).contains(s.getString(R.string.request_failed)));
            // No server chosen yet: the smart row only shows a message.
            s.binding.smartNodeLayout.performClick();
            r.runUntil(() -> false, 100);
            assertEquals(s.getString(R.string.no_data_string), ShadowToast.getTextOfLatestToast());
            assertFalse(s.isFinishing());
            s.messageDialog.binding.positiveButton.performClick();

            // A refresh brings the list; the smart row then returns the automatic choice.
            Files.write(servers, full.getBytes());
            s.binding.refreshLayout.performClick();
            assertTrue(r.runUntil(() -> pinged(s) && s.binding.serverList.getVisibility() == View.VISIBLE, 10000));
            // A later refresh with a new list, then one that fails: Ok brings back the list shown before.
            Files.write(servers, full.replace("\"Tokyo\"", "\"Osaka\"").getBytes());
            // Moving lastTime back 61 s gets past the once-a-minute limit without running the
            // clock forward.
            s.lastTime -= 61000;
            s.binding.refreshLayout.performClick();
            assertTrue(r.runUntil(() -> pinged(s) && texts(s.binding.serverList).contains("JAPAN"), 10000));
            // Stopping the backend makes the next refresh fail, so the screen must fall back to
            // what it showed before.
            r.backend.stop();
            s.lastTime -= 61000;
            s.binding.refreshLayout.performClick();
            // The list is hidden as soon as the refresh starts, before the failure is known.
            assertEquals(View.GONE, s.binding.serverList.getVisibility());
            assertTrue(r.runUntil(() -> AppRunner.shownDialog() == s.messageDialog.dialog, 10000));
            s.messageDialog.binding.positiveButton.performClick();
            r.runUntil(() -> false, 100);
            // After Ok the previous list is back: still five countries, and Japan, third in order,
            // still holds the Osaka server from the earlier successful refresh.
            assertEquals(View.VISIBLE, s.binding.serverList.getVisibility());
            assertEquals(5, s.countries.size());
            assertEquals("Osaka", s.countries.get(2).getCountryDataList().get(0).getServerCity());

            // The smart row returns the automatic choice as JSON in the smart_server extra;
            // comparing the city is enough to show it is the same server.
            CountryDataModel auto = s.selectedServer;
            s.binding.smartNodeLayout.performClick();
            assertTrue(s.isFinishing());
            assertEquals(auto.getServerCity(), JSON.parseObject(
                    shadowOf(s).getResultIntent().getStringExtra("smart_server"), CountryDataModel.class).getServerCity());
        }
    }

    @Test
    public void backGoesThroughTheLoadedServerListInterstitial() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            // A billing entry for place 5 with an ad unit makes the server list screen load an
            // interstitial.
            BillingModel place5 = new BillingModel();
            place5.setParam1("server-list-unit");
            place5.setParam2(5);
            App.appState.billingMap.put(5, place5);
            MainActivity main = home(r);
            // Request threads are counted before the screen opens, as a baseline for the check
            // after it is destroyed.
            long threads = AppRunner.volleyThreads();
            SelectServerActivity s = open(r, main);
            assertTrue(r.runUntil(() -> App.appState.adManager.ad != null, 3000));
            // The return tap does not finish at once; the screen shows the loaded ad and finishes
            // only after it.
            s.binding.returnLayout.performClick();
            assertFalse(s.isFinishing());
            assertTrue(r.runUntil(s::isFinishing, 3000));
            assertTrue(r.runUntil(() -> sent(r, "\"event\":\"ad\"", "\"code\":31"), 5000));
            // Destroyed, the screen leaves no request threads behind.
            r.started.get(r.started.size() - 1).pause().stop().destroy();
            assertTrue(r.runUntil(() -> AppRunner.volleyThreads() <= threads, 3000));
            // The next ad is loaded at once: the next visit opens without the loading dialog.
            assertTrue(r.runUntil(() -> App.appState.adManager.ad != null, 3000));
            SelectServerActivity again = open(r, main);
            // No loading dialog is created when an ad is already loaded on arrival.
            assertNull(again.loadingDialog);
            // Its ads now load for this screen, not the destroyed one.
            assertSame(again, App.appState.adManager.context);
            // The system Back just closes, with no result.
            again.onBackPressed();
            assertTrue(again.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        }
    }

    @Test
    public void pingsColoursAndSmartNodeRules() throws Exception {
        // One more server that never answers.
        Path servers = data.resolve("servers.json");
        // The added server's host uses the reserved .invalid domain, which cannot resolve, so its
        // ping never answers.
        Files.write(servers, new String(Files.readAllBytes(servers)).replace("\"vl\": [",
                "\"vl\": [{\"iv\": \"host.invalid\", \"mo\": \"11940\", \"to\": \"Japan\", \"lw\": \"Osaka\", \"ne\": \"x.ovpn\"},").getBytes());
        try (AppRunner r = new AppRunner(true)) {
            SelectServerActivity s = open(r, home(r));
            List<CountryDataModel> all = new ArrayList<>();
            assertTrue(r.runUntil(() -> s.countries.size() == 5, 5000));
            s.countries.forEach(c -> all.addAll(c.getCountryDataList()));
            CountryDataModel osaka = all.stream().filter(m -> m.getServerCity().equals("Osaka")).findFirst().get();
            // Shutting the ping executor down and waiting for it ensures every ping has finished
            // before the speeds are counted; only the added server stays at 9999.
            s.executor.shutdown();
            assertTrue(s.executor.awaitTermination(5, TimeUnit.SECONDS));
            assertEquals(1, all.stream().filter(m -> m.getSpeed() == 9999).count());
            assertEquals(9999, osaka.getSpeed());
            // Bands: up to 300 ms, up to 500 ms, above; a group shows its fastest server.
            int[][] speeds = {{300, 900}, {500, 600}, {501, 700}, {5, 5}, {5, 5}};
            for (int g = 0; g < 5; g++) {
                int c = 0;
                for (CountryDataModel m : s.countries.get(g).getCountryDataList()) {
                    // Osaka keeps 9999 and does not use up a table slot, since c only advances for
                    // the other servers; Japan's other two servers get 501 and 700.
                    m.setSpeed(m == osaka ? 9999 : speeds[g][c++]);
                }
            }
            ExpandableListView list = s.binding.serverList;
            int[] colours = {R.color.server_g_color, R.color.server_y_color, R.color.server_r_color};
            for (int g = 0; g < 3; g++) {
                // Calling getGroupView with no view to reuse builds a fresh row from the new
                // speeds, without waiting for the list to lay out again.
                CountryItemBinding b = (CountryItemBinding) s.adapter.getGroupView(g, false, null, list).getTag();
                // Column 0 is the smaller time in each pair, so this checks that a group shows its
                // fastest server.
                assertEquals(speeds[g][0] + "ms", b.speedText.getText().toString());
                assertEquals(s.getColor(colours[g]), b.speedText.getCurrentTextColor());
            }
            // Rows are sorted by speed: Osaka (no answer) comes last, with the spinner.
            CountryItemBinding last = (CountryItemBinding) s.adapter.getChildView(2, 2, true, null, list).getTag();
            assertEquals("TCP-Osaka", last.nameText.getText().toString());
            assertEquals(View.VISIBLE, last.loadingView.getVisibility());
            assertEquals(View.GONE, last.speedText.getVisibility());

            // The smart node is the fastest preferred server, even when another one is faster.
            s.chooseDefaultServer(new ArrayList<>(all));
            // With preferred places on, the choice is 300 ms from group 0, even though groups 3
            // and 4 hold 5 ms servers.
            assertEquals(300, s.selectedServer.getSpeed());
            App.appState.hasPreferred = false;
            // With hasPreferred off, every server is a candidate, so the 5 ms server wins.
            s.chooseDefaultServer(new ArrayList<>(all));
            assertEquals(5, s.selectedServer.getSpeed());
            // The smart node label is updated through posted work, so the looper runs before the
            // text is read.
            r.runUntil(() -> false, 100);
            assertEquals("5ms", s.binding.smartNodeSpeed.getText().toString());
        }
    }
}
