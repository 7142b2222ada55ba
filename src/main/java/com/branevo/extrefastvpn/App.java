/*
 * Sets up process-wide state when the app starts, before any activity runs. onCreate first
 * publishes this instance and the shared preferences, then runs AppInitializer and registers the
 * notification channel. It starts a background AdIdFetcher thread only when no "device_id"
 * preference exists. It then creates or reuses the DeviceInfo, ParamSyncManager and
 * ServerListManager singletons and copies them into static fields. Last, it hooks ExtAppProcess to
 * the process lifecycle and creates the billing manager that activities point at themselves in
 * onStart.
 */
package com.branevo.extrefastvpn;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.branevo.extrefastvpn.core.ExtAppProcess;

import java.util.HashMap;

import app.callbacks.AdIdFetcher;
import app.net.DeviceInfo;
import app.net.ParamSyncManager;
import app.net.ServerListManager;

import app.prefs.PrefsHelper;

import startup.AppInitializer;

public class App extends Application {

    public static boolean isDebug;
    public static int activeCount;
    public static App instance;
    public static DeviceInfo appServices;
    public static ParamSyncManager vpnController;
    public static ServerListManager appState;
    public static SharedPreferences prefs;
    public OpenBillingManager billingManager;
    public boolean isFirstRun;
    public static boolean isReady;
    public volatile HashMap<String, String> settings;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned first so App.instance is non-null for every later step and for activities,
        // which read App.instance.billingManager in onStart.
        instance = this;
        // The preferences file is named after the app_name string resource, so changing that
        // resource makes the app open a different, empty preferences file.
        prefs = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        AppInitializer.Setup.init(this, null);
        
        // Notification channels exist only from API 26, and on those versions notifications cannot
        // be shown without one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            // Notifications must name this exact channel id. Re-creating an existing channel only
            // updates its name and description, so a new importance level needs a new id.
            NotificationChannel channel = new NotificationChannel("com.extrefastvpn", "server notification", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(getString(R.string.channel_description_status));
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(channel);
        }
        // The fetcher runs on its own thread alongside the rest of onCreate, so nothing below may
        // assume a device id is present yet.
        if (PrefsHelper.getString("device_id") == null) {
            new Thread(new AdIdFetcher(this, 1)).start();
        }
        
        // Double-checked locking: the outer test avoids taking the lock once the singleton exists,
        // and the inner test, made under the class lock, stops two threads from each creating one.
        if (DeviceInfo.instance == null) {
            synchronized (DeviceInfo.class) {
                if (DeviceInfo.instance == null) {
                    DeviceInfo.instance = new DeviceInfo();
                }
            }
        }
        appServices = DeviceInfo.instance;
        if (ParamSyncManager.instance == null) {
            synchronized (ParamSyncManager.class) {
                if (ParamSyncManager.instance == null) {
                    ParamSyncManager.instance = new ParamSyncManager(this);
                }
            }
        }
        vpnController = ParamSyncManager.instance;
        if (ServerListManager.instance == null) {
            synchronized (ServerListManager.class) {
                if (ServerListManager.instance == null) {
                    ServerListManager.instance = new ServerListManager();
                }
            }
        }
        appState = ServerListManager.instance;
        ExtAppProcess appP = new ExtAppProcess();
        // Observing ProcessLifecycleOwner gives ExtAppProcess app-wide foreground and background
        // events rather than events for one activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appP);
        billingManager = new OpenBillingManager(this);
    }

    /**
     * Runs before onCreate. Being volatile makes a replaced settings map reference visible across
     * threads, but it does not make changes to the map's contents visible.
     */
    public App() {
        this.isFirstRun = true;
        this.settings = new HashMap<String, String>();
    }
}
