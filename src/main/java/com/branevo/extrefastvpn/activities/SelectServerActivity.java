/*
 * Lets the user pick a VPN server from countries grouped in an expandable list, and returns the
 * chosen server to the caller as JSON. onCreate binds the layout, reads the "mode" extra and fills
 * countries from app-wide state filtered by that mode. If nothing is cached, it fetches the list
 * with Volley, and handleServerResponse later parses the reply, refills countries and starts
 * pings. pingAllServers submits one BackgroundTask per server to a cached thread pool, and the
 * adapter draws group and child rows from the same countries list. onDestroy cancels the tagged
 * request, stops the queue, shuts down the pool and dismisses the dialogs and timer, while onStart
 * and onPause bracket a timed session for analytics.
 */
package com.branevo.extrefastvpn.activities;

import app.callbacks.ViewRunnable;
import app.util.AppLogger;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.ScreenRunnable;
import app.callbacks.PageRunnable;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.branevo.extrefastvpn.model.CountryModel;
import com.branevo.extrefastvpn.model.CountryParent;
import com.branevo.extrefastvpn.model.HttpResult;
import com.branevo.extrefastvpn.model.ServerPointModel;
import com.branevo.extrefastvpn.views.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.ServerAdManager;
import app.callbacks.BackgroundTask;
import app.callbacks.FetchCallback;
import app.callbacks.NavClickListener;
import app.callbacks.RefreshClickListener;
import app.callbacks.ServerChildClickListener;
import app.callbacks.ServerClickListener;
import app.callbacks.ServerResponseListener;
import app.callbacks.ServerSelectTimer;
import app.callbacks.SortComparator;
import app.callbacks.SortComparator2;
import app.request.ParamRequest;
import app.callbacks.TaskRunnable;

import app.net.ServerListManager;
import app.net.ParamSyncManager;

import app.dialog.CountdownDialog;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog;

import app.ui.binding.CountryItemBinding;
import app.ui.binding.ServerListBinding;

import app.analytics.Analytics;
import app.toast.ToastTask;
import app.util.FlagHelper;

public class SelectServerActivity extends BaseActivity {

    public ServerListBinding binding;
    /**
     * Server that returnSelectedServer sends back; chooseDefaultServer assigns it, and it stays
     * null until something does.
     */
    public CountryDataModel selectedServer;
    public ExecutorService executor;
    public String lastMessage;
    public MessageDialog messageDialog;
    public ServerSelectTimer timer;
    public SelectServerActivity activity;
    public CountdownDialog countdownDialog;
    public LoadingDialog loadingDialog;
    public RequestQueue requestQueue;
    public Handler handler;
    /**
     * Inner class instance, so it reads countries straight from this activity rather than holding
     * its own copy.
     */
    public final ServerListAdapter adapter = new ServerListAdapter();
    /**
     * Group positions in the adapter index this list directly; onCreate and handleServerResponse
     * append to it rather than replacing the object.
     */
    public ArrayList<CountryModel> countries = new ArrayList<>();
    public final ArrayList<CountryModel> pendingCountries = new ArrayList<>();
    /**
     * Agreement-type filter taken from the launching intent's "mode" extra (0 when absent) and
     * passed to every filterByAgreementType call.
     */
    public int mode = 0;
    public long lastTime = 0L;
    /**
     * Epoch milliseconds recorded in onStart; onPause subtracts it to get the time spent on
     * screen.
     */
    public long startTime = 0L;
    /**
     * Value of the shared errorRetries counter captured in onStart, then sent with the screen-time
     * log in onPause.
     */
    public int sessionCount = 0;

    /**
     * With no selection, the message is shown and the activity stays open. Otherwise the server is
     * returned as JSON under "smart_server" with RESULT_OK. Any exception is only
     * printed.
     */
    public final void returnSelectedServer() {
        try {
            CountryDataModel local = this.selectedServer;
            if (local == null) {
                // Relies on the activity field set in onCreate; before that, this line throws and
                // the catch only prints the stack trace.
                String errorMsg = activity.getString(R.string.no_data_string);
                this.runOnUiThread(new ToastTask(0, this, errorMsg));
                return;
            }
            Intent out = new Intent();
            // fastjson serializes the model's bean properties, so the receiving side has to parse
            // the extra back into CountryDataModel.
            out.putExtra("smart_server", JSON.toJSONString(local));
            out.putExtra("back_from", "select_server");
            this.setResult(RESULT_OK, out);
            this.finish();
            // Called right after finish so the exit uses the slide animations instead of the
            // default transition.
            this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sorts servers in place with SortComparator2(1), then picks selectedServer. With a preferred
     * list and a non-empty fastestServers, the first sorted server that fastestServers contains
     * wins, using CountryDataModel equality; if none matches, selectedServer keeps its previous
     * value. Otherwise the first sorted server is taken, so an empty list throws
     * IndexOutOfBoundsException, the catch prints it, and the ScreenRunnable post is skipped.
     */
    public final void chooseDefaultServer(final ArrayList<CountryDataModel> servers) {
        try {
            Collections.sort(servers, new SortComparator2(1));
            if (App.appState.hasPreferred) {
                if (App.appState.fastestServers.size() > 0) {
                    // The label lets break leave the loop at the first match instead of continuing
                    // to later, slower entries.
                    loopSearch:
                    {
                        for (CountryDataModel item : servers) {
                            if (App.appState.fastestServers.contains(item)) {
                                selectedServer = item;
                                break loopSearch;
                            }
                        }
                    }
                } else {
                    selectedServer = servers.get(0);
                }
            } else {
                selectedServer = servers.get(0);
            }
            this.runOnUiThread(new ScreenRunnable(this, 4));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Flattens every country's servers into one list, then submits one BackgroundTask per server,
     * each also given the whole list. For example, three countries with two servers each give six
     * tasks, and the cached pool can start up to six threads for them at once.
     */
    public final void pingAllServers() {
        try {
            ArrayList<CountryDataModel> all = new ArrayList<>();
            for (CountryModel c : countries) {
                all.addAll(c.getCountryDataList());
            }
            for (CountryDataModel item : all) {
                executor.execute(new BackgroundTask(this, item, all, 0));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Queues a single Volley request for the server list. Both the success listener
     * (ServerResponseListener) and the error listener (FetchCallback) receive the start time taken
     * here. Exceptions while building the request are only printed.
     */
    public final void requestServerList() {
        try {
            final long start = System.currentTimeMillis();
            String serverUrl = activity.getString(R.string.server_url);
            String token = Analytics.getServerUrl(activity);
            ServerResponseListener listener = new ServerResponseListener(this, start, 0);
            FetchCallback errorListener = new FetchCallback(this, start, 0);
            Request<String> request = new ParamRequest(serverUrl, token, listener, errorListener);
            // With Volley's DefaultRetryPolicy, each retry adds the current timeout times the
            // multiplier, so 1.0 doubles it: up to three attempts, at 5000, 10000 and 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
            // onDestroy cancels by this tag, so a request added without it would not be cancelled
            // there.
            request.setTag("server");
            requestQueue.add(request);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED and no server
        // extra.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_server_list, null, false);
        // missingId always holds the ID currently being looked up. Each successful lookup advances
        // it, so when a lookup returns null, control falls out of the nested ifs to the exception,
        // which names that ID.
        int missingId = R.id.serverlist_expandlist;
        ExpandableListView listView = (ExpandableListView) AppLogger.findChildViewById(R.id.serverlist_expandlist, root);
        if (listView != null) {
            missingId = R.id.serverlist_refresh_image;
            ImageView refreshImage = (ImageView) AppLogger.findChildViewById(R.id.serverlist_refresh_image, root);
            if (refreshImage != null) {
                missingId = R.id.serverlist_refresh_layout;
                LinearLayout refreshLayout = (LinearLayout) AppLogger.findChildViewById(R.id.serverlist_refresh_layout, root);
                if (refreshLayout != null) {
                    missingId = R.id.serverlist_return_layout;
                    LinearLayout returnLayout = (LinearLayout) AppLogger.findChildViewById(R.id.serverlist_return_layout, root);
                    if (returnLayout != null) {
                        missingId = R.id.serverlist_smart_nodes_anim;
                        SpinKitView smartNodeAnim = (SpinKitView) AppLogger.findChildViewById(R.id.serverlist_smart_nodes_anim, root);
                        if (smartNodeAnim != null) {
                            missingId = R.id.serverlist_smart_nodes_layout;
                            LinearLayout smartNodeLayout = (LinearLayout) AppLogger.findChildViewById(R.id.serverlist_smart_nodes_layout, root);
                            if (smartNodeLayout != null) {
                                missingId = R.id.serverlist_smart_nodes_speed;
                                TextView smartNodeSpeed = (TextView) AppLogger.findChildViewById(R.id.serverlist_smart_nodes_speed, root);
                                if (smartNodeSpeed != null) {
                                    // The layout's root must be a LinearLayout for this cast to
                                    // succeed.
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    binding = new ServerListBinding(rootLayout, listView, refreshImage, refreshLayout,
                                            returnLayout, smartNodeAnim, smartNodeLayout, smartNodeSpeed);
                                    setContentView(rootLayout);
                                    // The activity field is first set here, so
                                    // returnSelectedServer, the adapter and handleServerResponse
                                    // need onCreate to have run.
                                    activity = this;
                                    handler = new Handler(Looper.getMainLooper());
                                    requestQueue = Volley.newRequestQueue(this);
                                    // Empties Volley's response cache so the server list is
                                    // fetched from the network rather than served from an earlier
                                    // cached response.
                                    requestQueue.getCache().clear();
                                    executor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
                                    mode = this.getIntent().getIntExtra("mode", 0);

                                    binding.returnLayout.setOnClickListener(new NavClickListener(this, 1));
                                    binding.refreshLayout.setOnClickListener(new RefreshClickListener(this, 1));
                                    binding.smartNodeLayout.setOnClickListener(new ServerClickListener(this, 0));

                                    binding.serverList.setAdapter(adapter);
                                    binding.serverList.setGroupIndicator(null);
                                    binding.serverList.setOnChildClickListener(new ServerChildClickListener(this));

                                    // Cached countries from app state come first, and the
                                    // preferred flag picks the optimized set. A network fetch
                                    // happens only when the filtered result is empty; otherwise
                                    // the list is shown and pinged at once.
                                    try {
                                        if (App.appState.hasPreferred) {
                                            countries.addAll(ServerListManager.filterByAgreementType(mode, App.appState.optimizedCountries));
                                        } else {
                                            countries.addAll(ServerListManager.filterByAgreementType(mode, App.appState.countries));
                                        }
                                        if (countries.isEmpty()) {
                                            requestServerList();
                                        } else {
                                            runOnUiThread(new PageRunnable(this, 3));
                                            pingAllServers();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Show the loading dialog unless an ad is loaded and not already showing
                                    ServerAdManager adManager = App.appState.adManager;
                                    if (adManager == null || !(adManager.ad != null && !adManager.isShowing)) {
                                        try {
                                            if (loadingDialog == null) {
                                                SelectServerActivity host = activity;
                                                loadingDialog = new LoadingDialog(host);
                                            }
                                            LoadingDialog helper = loadingDialog;
                                            if (helper.dialog != null) {
                                                helper.dialog.show();
                                            }
                                            // A zero interval is replaced with 3000 ms and written
                                            // back to shared state, so later visits reuse that
                                            // value.
                                            if (App.appState.retryInterval == 0L) {
                                                App.appState.retryInterval = 3000L;
                                            }
                                            // ViewRunnable(this, 5) runs on the main looper after
                                            // the interval, 3000 ms unless app state already held
                                            // another value.
                                            handler.postDelayed(new ViewRunnable(this, 5), App.appState.retryInterval);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    // One ad manager is kept in app state across visits, but a new
                                    // ad load starts each time this screen is created, from this
                                    // screen and not a destroyed one.
                                    if (App.appState.adManager == null) {
                                        App.appState.adManager = new ServerAdManager(activity);
                                    }
                                    App.appState.adManager.context = activity;
                                    App.appState.adManager.loadAd();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName renders missingId as its full
        // package:type/name.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // Every field is null-checked because onCreate can throw before creating them.
        // super.onDestroy sits after the catch, so it runs whatever the cleanup steps throw.
        try {
            LoadingDialog helper = loadingDialog;
            if (helper != null) {
                helper.dismiss();
            }
            RequestQueue rq = requestQueue;
            if (rq != null) {
                // Cancels any server-list request still queued or in flight, so its response is
                // not delivered after destroy, then ends the queue's threads.
                rq.cancelAll("server");
                rq.stop();
            }
            ExecutorService ex = executor;
            if (ex != null) {
                // shutdown lets ping tasks already submitted run to completion but rejects new
                // submissions.
                ex.shutdown();
            }
            MessageDialog msg = messageDialog;
            if (msg != null) {
                msg.dismiss();
            }
            CountdownDialog tick = countdownDialog;
            if (tick != null) {
                tick.dismiss();
            }
            CountDownTimer t = timer;
            if (t != null) {
                // ServerSelectTimer is a CountDownTimer; cancel stops any further ticks and the
                // finish callback.
                t.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            Date end = new Date();
            // Time on screen is now minus startTime; for example, a start at 10000 ms and a pause
            // at 25500 ms logs 15500 ms.
            Analytics.logScreenTime(20, sessionCount, end.getTime() - startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts ScreenRunnable(this, 4) on every resume, including the first one after onCreate;
        // chooseDefaultServer posts the same runnable after picking a server.
        this.runOnUiThread(new ScreenRunnable(this, 4));
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            // Remember the current counter value, then advance the shared counter
            ParamSyncManager controller = App.vpnController;
            // Example: with errorRetries at 4, this screen records 4 and the shared counter
            // becomes 5.
            sessionCount = controller.errorRetries;
            // Written back right away, so the next screen to start reads the advanced value.
            controller.errorRetries = sessionCount + 1;
            startTime = (new Date()).getTime();
            // Points the billing manager at this screen while it is started;
            // SetNotificationActivity does the same in its own onStart.
            App.instance.billingManager.activity = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the reply through ServerListTypeRef. A null result, null data, or a null getWe or
     * getVl list posts request_failed through TaskRunnable and returns. Otherwise servers from
     * getVl get mode type 1 and those from getWe get mode type 2, and all get speed 9999, which
     * the adapter draws as a loading view instead of a time.
     */
    public final void handleServerResponse(String response) {
        HttpResult<CountryParent> result = JSON.parseObject(response, new ServerListTypeRef());
        if (result == null || result.getData() == null) {
            String errorMsg = activity.getString(R.string.request_failed);
            this.runOnUiThread(new TaskRunnable(0, this, errorMsg));
            return;
        }
        CountryParent data = result.getData();
        if (data.getWe() == null || data.getVl() == null) {
            String errorMsg = activity.getString(R.string.request_failed);
            this.runOnUiThread(new TaskRunnable(0, this, errorMsg));
            return;
        }
        ArrayList<CountryDataModel> servers = new ArrayList<>();
        // A set, so a getNe value shared by several servers is passed to sendMissingParams only
        // once.
        HashSet<String> params = new HashSet<>();
        for (ServerPointModel p : data.getVl()) {
            params.add(p.getNe());
            p.setModeType(1);
            p.setSpeed(9999);
            servers.add(new CountryDataModel(p));
        }
        for (ServerPointModel p : data.getWe()) {
            params.add(p.getNe());
            p.setModeType(2);
            p.setSpeed(9999);
            servers.add(new CountryDataModel(p));
        }
        // Both lists present but empty still counts as a failed request.
        if (servers.isEmpty()) {
            String errorMsg = activity.getString(R.string.request_failed);
            this.runOnUiThread(new TaskRunnable(0, this, errorMsg));
            return;
        }
        // countries is refilled below from app state rather than from servers, so what the list
        // shows depends on the state left after this call.
        App.appState.sortServers(servers, data.getPx());
        ServerListManager.sendMissingParams(params);
        // The refresh's saved copy is spent: the next refresh saves the list shown then.
        pendingCountries.clear();
        if (App.appState.hasPreferred) {
            // Appends to countries without clearing it first; in onCreate this fetch path runs
            // only when countries was empty.
            countries.addAll(ServerListManager.filterByAgreementType(mode, App.appState.optimizedCountries));
        } else {
            countries.addAll(ServerListManager.filterByAgreementType(mode, App.appState.countries));
        }
        // Posted as in onCreate, before the ping tasks are submitted.
        this.runOnUiThread(new PageRunnable(this, 3));
        pingAllServers();
    }

    /**
     * Groups are countries and children are their servers. Both row kinds inflate the same layout
     * and keep a CountryItemBinding as the view tag.
     */
    public final class ServerListAdapter extends BaseExpandableListAdapter {

        /**
         * IDs are decimal strings parsed as longs: group 2, child 5 gives "1000" + "2" + "1000" +
         * "5" = 1000210005.
         */
        @Override
        public final long getChildId(int groupPosition, int childPosition) {
            String key = "1000" + groupPosition + "1000" + childPosition;
            return Long.parseLong(key);
        }

        @Override
        public final long getGroupId(int groupPosition) {
            // Group 7 gives "1000" + "7" = 10007.
            String key = "1000" + groupPosition;
            return Long.parseLong(key);
        }

        @Override
        public final Object getChild(int groupPosition, int childPosition) {
            return SelectServerActivity.this.countries.get(groupPosition).getCountryDataList().get(childPosition);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return SelectServerActivity.this.countries.get(groupPosition).getCountryDataList().size();
        }

        @Override
        public final Object getGroup(int groupPosition) {
            return SelectServerActivity.this.countries.get(groupPosition);
        }

        @Override
        public final int getGroupCount() {
            return SelectServerActivity.this.countries.size();
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }

        @Override
        public final boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Draws a country row: its flag, its upper-cased name, a down or right arrow for expanded
         * or collapsed, and the speed of its first server after sorting.
         */
        @Override
        public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            CountryItemBinding vh;
            // A new row is inflated and its binding stored as the tag; a recycled row reads the
            // stored binding back instead of looking up views again.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(SelectServerActivity.this.activity);
                convertView = inflater.inflate(R.layout.server_list_view, parent, false);
                vh = CountryItemBinding.bind(convertView);
                convertView.setTag(vh);
            } else {
                Object tag = convertView.getTag();
                vh = (CountryItemBinding) tag;
            }
            CountryModel model = SelectServerActivity.this.countries.get(groupPosition);
            if (model == null) {
                return convertView;
            }
            String loc = model.getLocationName();
            Drawable d = FlagHelper.getFlag(SelectServerActivity.this.activity, 1, loc);
            vh.flagImage.setImageDrawable(d);
            String upper = model.getLocationName().toUpperCase(Locale.ROOT);
            vh.nameText.setText(upper);
            if (isExpanded) {
                vh.icon.setImageDrawable(AppLogger.getDrawable(SelectServerActivity.this.activity, R.drawable.xiangxia));
            } else {
                vh.icon.setImageDrawable(AppLogger.getDrawable(SelectServerActivity.this.activity, R.drawable.xiangyou1));
            }
            ArrayList<CountryDataModel> list = model.getCountryDataList();
            // A country with no servers shows the loading view in place of a speed.
            if (list.size() <= 0) {
                vh.speedText.setVisibility(View.GONE);
                vh.loadingView.setVisibility(View.VISIBLE);
                return convertView;
            }
            // Sorts the country's own list in place on every bind, so the order child rows read
            // from changes too. The first entry after the sort supplies the speed shown.
            Collections.sort(list, new SortComparator2(0));
            CountryDataModel best = list.get(0);
            int speed = best.getSpeed();
            // 9999 is the placeholder set in handleServerResponse, so the loading view shows
            // instead of a number.
            if (speed == 9999) {
                vh.speedText.setVisibility(View.GONE);
                vh.loadingView.setVisibility(View.VISIBLE);
                return convertView;
            }
            String txt = speed + "ms";
            vh.speedText.setVisibility(View.VISIBLE);
            vh.loadingView.setVisibility(View.GONE);
            vh.speedText.setText(txt);
            // Up to 300 ms uses server_g_color, 301 to 500 ms server_y_color, and above 500 ms
            // server_r_color; for example, 420 ms is shown in server_y_color.
            if (speed <= 300) {
                vh.speedText.setTextColor(SelectServerActivity.this.activity.getResources().getColor(R.color.server_g_color));
                return convertView;
            }
            if (speed <= 500) {
                vh.speedText.setTextColor(SelectServerActivity.this.activity.getResources().getColor(R.color.server_y_color));
                return convertView;
            }
            vh.speedText.setTextColor(SelectServerActivity.this.activity.getResources().getColor(R.color.server_r_color));
            return convertView;
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            CountryItemBinding vh;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(SelectServerActivity.this.activity);
                convertView = inflater.inflate(R.layout.server_list_view, parent, false);
                vh = CountryItemBinding.bind(convertView);
                convertView.setTag(vh);
            } else {
                Object tag = convertView.getTag();
                vh = (CountryItemBinding) tag;
            }
            CountryModel model = SelectServerActivity.this.countries.get(groupPosition);
            ArrayList<CountryDataModel> items = model.getCountryDataList();
            // A null or empty list returns the row as it is, so a recycled row keeps whatever it
            // showed before.
            if (items == null || items.size() == 0) {
                return convertView;
            }
            // Sorts the same list in place with SortComparator(0), while the group view uses
            // SortComparator2(0); childPosition indexes the order after this sort.
            Collections.sort(items, new SortComparator(0));
            CountryDataModel item = items.get(childPosition);
            String loc = item.getServerLocation();
            Drawable d = FlagHelper.getFlag(SelectServerActivity.this.activity, 1, loc);
            vh.flagImage.setImageDrawable(d);
            String city = item.getServerCity();
            // Agreement type 1 is labelled TCP and any other value UDP; for example, type 2 in
            // Paris gives "UDP-Paris".
            String label = item.getAgreementType() == 1
                    ? new StringBuilder("TCP-").append(city).toString()
                    : new StringBuilder("UDP-").append(city).toString();
            vh.nameText.setText(label);
            int speed = item.getSpeed();
            if (speed == 9999) {
                vh.speedText.setVisibility(View.GONE);
                vh.loadingView.setVisibility(View.VISIBLE);
            } else {
                String txt = speed + "ms";
                vh.speedText.setVisibility(View.VISIBLE);
                vh.loadingView.setVisibility(View.GONE);
                vh.speedText.setText(txt);
                if (speed <= 300) {
                    vh.speedText.setTextColor(SelectServerActivity.this.activity.getResources().getColor(R.color.server_g_color));
                } else if (speed <= 500) {
                    vh.speedText.setTextColor(SelectServerActivity.this.activity.getResources().getColor(R.color.server_y_color));
                } else {
                    vh.speedText.setTextColor(SelectServerActivity.this.activity.getResources().getColor(R.color.server_r_color));
                }
            }
            // The check mark goes on the row whose IP string followed by its port, joined into one
            // string, equals that of MainActivity.countryModel; every other row, or all rows when
            // that is null, gets the empty circle.
            CountryDataModel selected = MainActivity.countryModel;
            boolean match = false;
            if (selected != null) {
                String current = selected.getNetworkIP() + selected.getNetworkPortNumber();
                String next = item.getNetworkIP() + item.getNetworkPortNumber();
                match = current.equals(next);
            }
            if (match) {
                vh.icon.setImageDrawable(AppLogger.getDrawable(SelectServerActivity.this.activity, R.drawable.dui));
            } else {
                vh.icon.setImageDrawable(AppLogger.getDrawable(SelectServerActivity.this.activity, R.drawable.yuanhuan));
            }
            return convertView;
        }
    }
}
