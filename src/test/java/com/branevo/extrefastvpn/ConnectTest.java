/*
 * Drives the home page's connect button end to end under Robolectric: each test opens an AppRunner
 * in try-with-resources, passes the splash with home, taps, starts ExtreService itself where the
 * app only asks for it, then checks App.activeCount (0 idle, 1 connecting, 2 connected in these
 * assertions), the button's icon and text, the dialogs and the JSON events the backend recorded.
 * The static helpers are shared, and DetailPageTest reuses home. home must return before connect,
 * and connect must get the fragment of the activity home returned.
 */
package com.branevo.extrefastvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SetNotificationActivity;
import com.branevo.extrefastvpn.extreservice.ExtreService;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.prefs.PrefsHelper;
import app.ui.ConnectFragment;
import app.vpn.ProfileEntry;
import app.vpn.ProfileRepository;

/** Issue 5: connect and disconnect from the home page, against the stand-in VPN server. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    /**
     * Runs before every test so static state, such as the prepare result the consent test sets,
     * cannot leak into later tests; a null prepare result makes Robolectric's VpnService.prepare
     * report that no consent screen is needed.
     */
    @Before
    public void idle() {
        AppRunner.freshInstall();
        ShadowVpnService.setPrepareResult(null);
    }

    /** Through the splash (terms accepted, servers and their config files cached) to the home page. */
    static MainActivity home(AppRunner r) throws Exception {
        // Launches, waits up to 5000 ms for the terms dialog, accepts it, then allows 30000 ms for
        // the splash to cache servers and configs; assertTrue around runUntil fails the test when
        // a condition is not met in time.
        r.launch();
        assertTrue(r.runUntil(() -> AppRunner.shownDialog() != null, 5000));
        AppRunner.shownDialog().findViewById(R.id.ext_user_term_agree).performClick();
        assertTrue(r.runUntil(r::homeReady, 30000));
        App.appState.requestTimeout = 1200; // the connecting progress: 120 steps of 10 ms
        return (MainActivity) r.top();
    }

    /** Taps connect; the engine the app asks for runs until CONNECTED. */
    static ExtreService connect(AppRunner r, ConnectFragment f) throws Exception {
        // The tap only asks for the engine, so the test creates and starts ExtreService itself,
        // then waits up to 10000 ms for both the connected count and the connected icon; the
        // returned service lets callers check its foreground and stop state.
        f.binding.connectButton.performClick();
        ExtreService engine = AppRunner.startService(ExtreService.class);
        assertTrue(r.runUntil(() -> App.activeCount == 2 && icon(f) == R.drawable.img_btn_sel, 10000));
        return engine;
    }

    /** The engine's profile goes to the chosen server: its address, port and protocol. */
    static void profileIsFor(CountryDataModel server) {
        // Joins host, port and the UDP flag into one string so a mismatch shows all three at once;
        // useUdp is expected true for every agreement type but 1, the type the TCP tab selects, so
        // a type 1 server expects the string to end in false.
        ProfileEntry p = ProfileRepository.currentProfile;
        assertEquals(server.getNetworkIP() + " " + server.getNetworkPortNumber() + " " + (server.getAgreementType() != 1),
                p.remoteHost + " " + p.remotePort + " " + p.useUdp);
    }

    static int icon(ConnectFragment f) {
        // Reads which drawable resource the icon was created from through its Robolectric shadow;
        // the tests treat img_btn_nor as idle, img_btn_ing as connecting and img_btn_sel as
        // connected.
        return shadowOf(((ImageView) f.binding.connectIcon).getDrawable()).getCreatedFromResId();
    }

    static boolean idleLook(ConnectFragment f) {
        // Requires both the idle icon and the connect label, so a label left over from a
        // connection fails this check too.
        return icon(f) == R.drawable.img_btn_nor && f.binding.connectText.getText().toString().equals(f.getString(R.string.connect));
    }

    static List<String> dialogTexts() {
        Dialog d = AppRunner.shownDialog();
        // An empty list when no dialog is up lets equality checks fail plainly instead of
        // throwing; otherwise the texts under the decor view are compared in order, message first,
        // then the buttons.
        return d == null ? List.of() : AppRunner.texts(d.getWindow().getDecorView(), new ArrayList<>());
    }

    /** The backend got an event with these fields, e.g. "\"event\":\"connect\",\"code\":1". */
    static boolean sent(AppRunner r, String part) throws Exception {
        // Polls the recorded events for up to 3000 ms and matches by substring, so the fields must
        // be given in the exact order and spelling the app writes them.
        return r.runUntil(() -> r.backend.events.stream().anyMatch(e -> e.contains(part)), 3000);
    }

    static void press(int buttonId) {
        AppRunner.shownDialog().findViewById(buttonId).performClick();
        // Idling the main looper runs what the click posts, such as dismissing the dialog or
        // stopping the engine, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectAfterConsentShowsConnectedAdThenDetails() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = home(r);
            ConnectFragment f = main.homeFragment;
            Intent consent = new Intent("android.net.vpn.CONSENT");
            // A non-null prepare result forces the consent path: the tap must start that intent
            // for a result and leave the app idle at count 0.
            ShadowVpnService.setPrepareResult(consent);
            f.binding.connectButton.performClick();
            assertEquals(0, App.activeCount);
            assertEquals(consent, shadowOf(main).getNextStartedActivityForResult().intent);
            // Cleared before the result is delivered, so any prepare the app makes after RESULT_OK
            // finds consent granted.
            ShadowVpnService.setPrepareResult(null);
            shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, App.activeCount);
            assertEquals(R.drawable.img_btn_ing, icon(f));

            CountryDataModel server = MainActivity.countryModel;
            profileIsFor(server); // from its config file cached by the splash
            AppRunner.startService(ExtreService.class);
            // The ad reference is kept once connected so the check below can tell the shown
            // interstitial was replaced by a new one.
            assertTrue(r.runUntil(() -> App.activeCount == 2 && main.rewardAdHelper.ad != null, 10000));
            InterstitialAd ad = main.rewardAdHelper.ad;
            // After connecting the pager moves to page 1, the detail page, and the home label
            // shows the server's location instead of the connect text.
            assertTrue(r.runUntil(() -> main.binding.viewPager.getCurrentItem() == 1, 5000));
            assertEquals(R.drawable.img_btn_sel, icon(f));
            assertEquals(server.getServerLocation(), f.binding.connectText.getText().toString());
            // the interstitial was shown (a new one is loading) and the connect time reported
            assertNotSame(ad, main.rewardAdHelper.ad);
            assertTrue(sent(r, "\"event\":\"ad\",\"code\":11"));
            assertTrue(sent(r, "\"event\":\"connect\",\"code\":3,\"result\":0"));
            // traffic through the stand-in server is counted
            assertTrue(r.runUntil(() -> f.bytesIn > 0 && f.bytesOut > 0, 3000));
        }
    }

    @Test
    public void tapWhileConnectingAsksAndDisconnectStops() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            ConnectFragment f = home(r).homeFragment;
            CountryDataModel server = MainActivity.countryModel;
            server.setFileName(""); // a server without its own file: the built-in config, rewritten for it
            f.binding.connectButton.performClick(); // the engine is asked for but not started yet
            profileIsFor(server);
            // A second tap while connecting opens the cancel confirmation instead of acting.
            f.binding.connectButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The button mapping used throughout: dialog_button_ok behaves as Cancel and keeps the
            // attempt going, dialog_button_cancel behaves as Disconnect and stops it.
            assertEquals(List.of(f.getString(R.string.connection_cancel_confirm), "Cancel", "Disconnect"), dialogTexts());
            press(R.id.dialog_button_ok);
            assertNull(AppRunner.shownDialog());
            assertEquals(1, App.activeCount);

            f.binding.connectButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            press(R.id.dialog_button_cancel);
            assertEquals(0, App.activeCount);
            assertTrue(idleLook(f));
            // the stopped attempt does not time out later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertNull(AppRunner.shownDialog());
        }
    }

    @Test
    public void tapWhileConnectedAsksThenStopsAndReportsTheSession() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = home(r);
            ConnectFragment f = main.homeFragment;
            ExtreService engine = connect(r, f);
            // Connecting moves to page 1, so back is pressed to reach page 0 and the connect
            // button again.
            assertTrue(r.runUntil(() -> f.bytesIn > 0 && main.binding.viewPager.getCurrentItem() == 1, 3000));
            main.onBackPressed();
            assertTrue(r.runUntil(() -> main.binding.viewPager.getCurrentItem() == 0, 3000));
            f.binding.connectButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Once connected the tap asks with the close message rather than the cancel one.
            assertEquals(List.of(f.getString(R.string.connection_close_confirm), "Cancel", "Disconnect"), dialogTexts());
            press(R.id.dialog_button_cancel);
            // The engine stops itself, which Robolectric's service shadow records, rather than
            // being stopped from outside.
            assertTrue(shadowOf(engine).isStoppedBySelf());
            assertEquals(0, App.activeCount);
            assertTrue(idleLook(f));
            assertTrue(sent(r, "\"event\":\"session\",\"code\":26"));
            // the disconnect interstitial, then the detail page
            assertTrue(sent(r, "\"event\":\"ad\",\"code\":18"));
            assertTrue(r.runUntil(() -> main.binding.viewPager.getCurrentItem() == 1, 3000));
        }
    }

    @Test
    public void failuresShowTheFailedDialogOrAMessage() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = home(r);
            ConnectFragment f = main.homeFragment;
            // the VPN server does not answer: after 60 s stop, the dialog, the report
            r.vpn.stop();
            f.binding.connectButton.performClick();
            ExtreService engine = AppRunner.startService(ExtreService.class);
            // With no server answering the engine stops itself within 5000 ms, yet the app keeps
            // count 1 until its own 60 s limit runs out.
            assertTrue(r.runUntil(() -> shadowOf(engine).isStoppedBySelf(), 5000));
            assertEquals(1, App.activeCount);
            // Advances one second at a time, at most 60 times, asserting each step that the app
            // still reports connecting, until the failed dialog appears.
            for (int s = 0; s < 60 && AppRunner.shownDialog() == null; s++) {
                assertEquals(1, App.activeCount);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            assertEquals(0, App.activeCount);
            assertTrue(idleLook(f));
            assertTrue(dialogTexts().contains("3.Switch to a different vpn protocol."));
            View close = AppRunner.shownDialog().findViewById(R.id.failed_close_img);
            // The dialog's close image starts invisible; 3 s of looper time make it visible.
            assertEquals(View.INVISIBLE, close.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.VISIBLE, close.getVisibility());
            close.performClick();
            assertNull(AppRunner.shownDialog());
            assertTrue(sent(r, "\"event\":\"connect\",\"code\":1,\"result\":1"));

            // a config with no server in it: failed at once
            CountryDataModel server = MainActivity.countryModel;
            // Overwrites the cached, encoded config stored under this server's file name; the next
            // tap fails at once without starting the engine and reports code 2 with result 1.
            PrefsHelper.putString(server.getFileName(), ParamEncryptUtil.encode(ParamEncryptUtil.getEncryptString("client\ndev tun\n")));
            f.binding.connectButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialogTexts().contains("3.Switch to a different vpn protocol."));
            assertEquals(0, App.activeCount);
            assertTrue(sent(r, "\"event\":\"connect\",\"code\":2,\"result\":1"));
            AppRunner.shownDialog().dismiss();

            // no network, no server: a message
            ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
            f.binding.connectButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(f.getString(R.string.check_internet_connection), "Ok"), dialogTexts());
            // With both network and server missing the no-server message is shown, so the server
            // check runs before the network check.
            MainActivity.countryModel = null;
            f.binding.connectButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(f.getString(R.string.no_server), "Ok"), dialogTexts());
            assertEquals(0, App.activeCount);
        }
    }

    static boolean selected(TextView tab) {
        // A tab counts as selected when its text is white; the loop below expects exactly one such
        // tab.
        return tab.getCurrentTextColor() == tab.getResources().getColor(R.color.white);
    }

    @Test
    public void protocolTabsPickTheFastestServerOrAskFirst() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            ConnectFragment f = home(r).homeFragment;
            TextView auto = f.binding.autoTab, tcp = f.binding.tcpTab, udp = f.binding.udpTab;
            List<TextView> tabs = List.of(tcp, udp, auto);
            // Agreement types in the order of tabs: TCP 1, UDP 2, auto 0, which accepts every
            // server.
            int[] types = {1, 2, 0};
            for (int i = 0; i < 3; i++) {
                tabs.get(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                CountryDataModel picked = MainActivity.countryModel;
                assertEquals(types[i], f.agreementType);
                assertTrue(types[i] == 0 || picked.getAgreementType() == types[i]);
                for (CountryDataModel c : f.countryList) {
                    // Each listed server is either of another type (for TCP or UDP) or at least as
                    // slow as the pick, so the pick has the smallest getSpeed among those allowed,
                    // e.g. speeds 80, 35 and 120 pick the 35 one.
                    assertTrue(types[i] != 0 && c.getAgreementType() != types[i] || c.getSpeed() >= picked.getSpeed());
                }
                for (TextView tab : tabs) {
                    assertEquals(tab == tabs.get(i), selected(tab));
                }
            }

            // connecting, then connected: a tab asks first and changes nothing
            f.binding.connectButton.performClick();
            // The connect tap only asked for the engine, so this tab tap happens while connecting
            // and must ask first.
            tcp.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(f.getString(R.string.connection_cancel_confirm), dialogTexts().get(0));
            AppRunner.shownDialog().dismiss();
            AppRunner.startService(ExtreService.class);
            assertTrue(r.runUntil(() -> App.activeCount == 2, 10000));
            udp.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(f.getString(R.string.connection_close_confirm), dialogTexts().get(0));
            // Neither confirmation changed the choice: type 0 from the last loop step remains and
            // auto stays selected.
            assertEquals(0, f.agreementType);
            assertTrue(selected(auto));
        }
    }

    @Test
    public void serverEndingTheTunnelBringsTheIdleLook() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            ConnectFragment f = home(r).homeFragment;
            f.binding.tcpTab.performClick(); // TCP: the connection ends when the server does
            ExtreService engine = connect(r, f);
            r.vpn.stop();
            // When the server ends the tunnel the app returns to count 0 and the idle look on its
            // own, clears App.isReady, and the engine has stopped itself.
            assertTrue(r.runUntil(() -> App.activeCount == 0 && idleLook(f), 5000));
            assertFalse(App.isReady);
            assertTrue(shadowOf(engine).isStoppedBySelf());
        }
    }

    @Test
    public void notificationSwitchAndTheNotificationsDisconnectPrompt() throws Exception {
        try (AppRunner r = new AppRunner(true)) {
            MainActivity main = home(r);
            ConnectFragment f = main.homeFragment;
            ExtreService engine = connect(r, f);
            assertEquals(ExtreService.NOTIFICATION_ID, shadowOf(engine).getLastForegroundNotificationId());
            // Robolectric binds nothing by itself; this hands the running engine's binder to any
            // later bindService for ExtreService.
            shadowOf(main.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(main, ExtreService.class),
                    engine.onBind(new Intent("com.extrevpn.START_SERVICE")));
            main.findViewById(R.id.menu_view_setting_layout).performClick();
            assertTrue(r.runUntil(() -> r.top() instanceof SetNotificationActivity, 3000));
            SwitchCompat sw = r.top().findViewById(R.id.set_switch_compat);
            assertTrue(sw.isChecked());
            sw.performClick();
            // Each getBoolean default is the opposite of the expected value, so a missing key
            // fails instead of passing by default.
            assertFalse(App.prefs.getBoolean("user_show_notification", true));
            // Switching off takes the running engine out of the foreground; switching on puts it
            // back.
            assertTrue(shadowOf(engine).isForegroundStopped());
            sw.performClick();
            assertTrue(App.prefs.getBoolean("user_show_notification", false));
            assertFalse(shadowOf(engine).isForegroundStopped());

            // the notification's Disconnect: a prompt; Cancel closes it, Disconnect stops the VPN
            Intent prompt = shadowOf(engine.notification.actions[0].actionIntent).getSavedIntent();
            Activity first = r.start(prompt);
            assertEquals(f.getString(R.string.connection_close_confirm), dialogTexts().get(0));
            press(R.id.dialog_button_ok);
            assertTrue(first.isFinishing());
            // The Cancel choice only finishes the prompt; the connection stays at count 2.
            assertEquals(2, App.activeCount);
            Activity second = r.start(prompt);
            shadowOf(Looper.getMainLooper()).idle();
            press(R.id.dialog_button_cancel);
            assertTrue(second.isFinishing());
            assertTrue(shadowOf(engine).isStoppedBySelf());
            assertTrue(r.runUntil(() -> App.activeCount == 0 && idleLook(f), 3000));
        }
    }
}
