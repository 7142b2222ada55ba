/*
 * Runs as a foreground service that refreshes the VPN server list on a timer. onStartCommand posts
 * a persistent notification, then creates one Volley queue and one Timer that runs a FetchTask
 * every few minutes. fetchRemoteConfig adds a request tagged "server" to that queue, with a
 * FetchCallback and an ErrorListener that both receive the request time. parseConfig turns a JSON
 * response into CountryDataModel entries and hands them to App.appState.sortServers. onDestroy
 * cancels both the timer and any tagged requests still pending.
 */
package com.branevo.extrefastvpn.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.branevo.extrefastvpn.model.CountryParent;
import com.branevo.extrefastvpn.model.HttpResult;
import com.branevo.extrefastvpn.model.ServerPointModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Timer;

import app.analytics.Analytics;
import app.callbacks.FetchCallback;
import app.net.ServerListManager;
import app.remote.ErrorListener;
import app.remote.FetchTask;
import app.request.ParamRequest;

public class RefreshRemoteConfigService extends Service {
    public RequestQueue requestQueue;
    public Timer timer;

    /**
     * Needs service.requestQueue, which onStartCommand creates. If the queue is missing, the
     * resulting exception is caught and printed, and no request is sent.
     */
    public static void fetchRemoteConfig(RefreshRemoteConfigService service) {
        try {
            long requestTime = System.currentTimeMillis();

            Request<String> request = new ParamRequest(App.instance.getString(R.string.server_url), Analytics.getServerUrl(App.instance), new FetchCallback(service, requestTime, 2), new ErrorListener(requestTime));
            // Gives up to three attempts. Each retry adds timeout × 1.0 to the timeout, so the
            // waits are 5 s, 10 s and 20 s.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
            // This tag is what onDestroy passes to cancelAll.
            request.setTag("server");
            service.requestQueue.add(request);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without changes when the result, its data, or either server list is null. Vl entries
     * get mode type 1 and come before We entries, which get mode type 2. Every entry gets speed
     * 9999. For example, 2 Vl servers and 3 We servers give 5 models in that order.
     */
    public static void parseConfig(String model) {
        try {
            // The anonymous TypeReference keeps the generic HttpResult<CountryParent> type, so
            // fastjson can build the nested data.
            HttpResult<CountryParent> result = JSON.parseObject(model, new TypeReference<HttpResult<CountryParent>>() {
            });
            if (result != null) {
                if (result.getData() != null) {
                    CountryParent country = result.getData();
                    if (country.getWe() == null || country.getVl() == null) {
                        return;
                    }
                    ServerPointModel server;
                    ArrayList <CountryDataModel> countries = new ArrayList();
                    Iterator iterator = country.getVl().iterator();
                    // The set keeps each getNe() value once, even when several servers share it.
                    HashSet<String> names = new HashSet<>();
                    while (iterator.hasNext()) {
                        server = (ServerPointModel) iterator.next();
                        names.add(server.getNe());
                        server.setModeType(1);
                        server.setSpeed(9999);
                        countries.add(new CountryDataModel(server));
                    }
                    iterator = country.getWe().iterator();
                    while (iterator.hasNext()) {
                        server = (ServerPointModel) iterator.next();
                        names.add(server.getNe());
                        server.setModeType(2);
                        server.setSpeed(9999);
                        countries.add(new CountryDataModel(server));
                    }
                    // When both lists are empty, neither sorting nor sendMissingParams runs.
                    if (countries.isEmpty()) {
                        return;
                    }
                    App.appState.sortServers(countries, country.getPx());
                    ServerListManager.sendMissingParams(names);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // Both fields stay null if onStartCommand never ran, so they are checked first.
            if (this.timer != null) {
                this.timer.cancel();
            }
            if (this.requestQueue != null) {
                this.requestQueue.cancelAll("server");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        NotificationChannel channel;
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(getString(R.string.channel_name_background));
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Notification channels exist only from API 26. On those versions the builder needs this
        // channel id, or the notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String name = getString(R.string.channel_name_background);
            String id = "com.extrefastvpn";
            channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(channel);

            builder.setChannelId(id);
        }
        Notification notification = builder.build();
        // notify and startForeground use the same id, so both refer to one notification. It is
        // not ExtreService's id (-2144070703), whose stopForeground would remove this one.
        nm.notify(-2144070702, notification);
        startForeground(-2144070702, notification);
        try {
            // The queue and timer are created only once.
            if (this.requestQueue == null) {
                // Built from the application context so the queue does not hold this service. Its
                // cache is cleared so responses are not served from earlier entries.
                this.requestQueue = Volley.newRequestQueue(App.instance);
                this.requestQueue.getCache().clear();
            }
            // One schedule per service: a later start command adds no second FetchTask.
            if (this.timer != null) {
                return 1;
            }
            this.timer = new Timer();
            // A retryAttempt of 0 falls back to 10 minutes. That gives a period of 600000 ms, and
            // the first fetch also waits one full period.
            int minutes = App.appState.retryAttempt;
            if (minutes == 0) {
                minutes = 10;
            }
            Timer currentTimer = this.timer;
            FetchTask task = new FetchTask(this);
            long period = 60000L * minutes;
            currentTimer.schedule(task, period, period);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Value 1 is START_STICKY, so the system recreates the service after killing it.
        return 1;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }

}
