/*
 * Drives the main VPN screen: it picks a server, starts and stops the tunnel, and shows a native
 * ad with its load, click and impression reports. onCreateView binds the views, posts the first UI
 * updates, fills the server list and requests an ad. connect checks the network and VPN
 * permission, then starts two timers and turns a stored config into a profile for the VPN
 * launcher. VpnStatus callbacks (registered in onStart, removed in onDestroy) feed byte counts and
 * state changes back; "CONNECTED" and stopVpn set the shared App.activeCount and App.isReady flags
 * that the other methods read. Dialogs and UI work go through uiHandler, so onCreateView must run
 * before any of them.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ads.AdManagerBase;
import app.ads.InterstitialManager;
import app.analytics.Analytics;
import app.callbacks.ActionRunnable;
import app.callbacks.ProtocolTabsRunnable;
import app.callbacks.ViewClickListener;
import app.callbacks.ViewRunnable;
import app.dialog.MessageDialog;
import app.dialog.NoInternetDialog;
import app.net.ServerListManager;
import app.ui.binding.HomeScreenBinding;
import app.util.ParamKeys;
import app.prefs.PrefsHelper;
import app.util.AppLogger;
import app.vpn.ConfigParser;
import app.vpn.ConnectionStatus;
import app.vpn.ProfileEntry;
import app.vpn.ProfileRepository;
import app.vpn.VpnLauncher;
import app.vpn.VpnRuntime;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.extreservice.VpnStatus;
import com.branevo.extrefastvpn.model.BillingModel;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.branevo.extrefastvpn.model.CountryModel;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Timer;

/**
 * Controls the main connection screen. Handles connect/disconnect, selects the server,
 * manages the native ad and reports connection stats.
 */
public class ConnectFragment extends Fragment implements VpnStatus.StateListener, VpnStatus.ByteCountListener {

    /** Timer that stops the connection attempt when it takes too long. */
    public CountDownTimer timeoutTimer;
    /** Timer that runs the periodic task during a connection attempt. */
    public Timer connectTimer;
    /** Dialog dismissed when the screen pauses or is destroyed. */
    public MessageDialog messageDialog;
    /** Error dialog shown when connection fails or times out. */
    public NoInternetDialog errorDialog;
    /** Ad configuration used for the native ad request and its reports. */
    public BillingModel billing;
    /** Paid value of the ad, reported on impression. */
    public AdValue lastAdValue;
    /** App context used for service calls and dialogs. */
    public Context context;
    /** Timing for ad request latency reporting. */
    public Long adRequestTime;
    /** Timestamp when an ad impression was recorded. */
    public long adImpressionTime;
    /** The last loaded native ad, released when closed or destroyed. */
    public NativeAd nativeAd;
    /** Preferred agreement type; 0 selects the first server. */
    public int agreementType = 0;
    /** Guard to prevent parallel native ad loads. */
    public boolean canLoadAd = true;
    /** Counter reset when a connection attempt starts or stops. */
    public int retryCount = 0;

    /**
     * Reset value for retryCount; both connect and stopVpn assign it so each attempt starts its
     * count from zero.
     */
    public static final int DEFAULT_STATE = 0;

    /** Reset when a connection attempt starts, set when the connection completes while pendingStart is set; a disconnect then shows the interstitial. */
    public boolean pendingConnect = false;

    /** When set, the reward ad is shown once the connection is up. */
    public boolean pendingStart = false;

    /** Timestamp when the screen last resumed. */
    public long resumeTime = 0L;

    /** Resume counter value taken from the controller, for analytics. */
    public int resumeCount = 0;

    /**
     * Set when the reward ad is shown right after connecting, so the next onResume neither starts
     * a new visit timing nor raises the resume counter; onResume clears it again.
     */
    public boolean skipNextResume = false;

    /** Timestamp when the current connection attempt began. */
    public long connectStartTime;
    /** View binding of the screen. */
    public HomeScreenBinding binding;
    /** Servers collected for selection. */
    public volatile ArrayList<CountryDataModel> countryList = new ArrayList<>();
    /** Main thread handler used to update the UI safely. */
    public Handler uiHandler;

    /**
     * Totals and peak per-interval deltas come from updateByteCount, and connectedTime from the
     * first "CONNECTED" state; reportConnectionStats reads all five.
     */
    public long bytesIn, bytesOut, bytesOutPeak, bytesInPeak, connectedTime;
    /** True when an impression happened before the ad value was known. */
    public boolean billingPending = false;
    /** A loaded ad was not shown (AdLoadedCallback). */
    public boolean adLoadSkipped;

    /**
     * Sorts the servers and selects the first one, or the first one matching the agreement type.
     *
     * @param countryDataList List of servers to choose from
     */
    public void selectCountry(ArrayList<CountryDataModel> countryDataList) {
        // The list is sorted in place before the state check, so callers see it reordered even
        // when no server gets selected.
        try {
            Collections.sort(countryDataList, new SpeedComparator());
            // activeCount is 1 while connect is attempting and 2 once "CONNECTED" arrives, so the
            // selection only changes while idle (0) and never swaps the server under a live or
            // pending tunnel.
            if (!(App.activeCount == 0)) {
                return;
            }

            // With a preferred agreement type, the first match in speed order wins; if nothing
            // matches, MainActivity.countryModel keeps its old value and no refresh is posted.
            if (agreementType != 0) {
                for (CountryDataModel item : countryDataList) {
                    if (item.getAgreementType() == agreementType) {
                        MainActivity.countryModel = item;
                        refreshUi();
                        break;
                    }
                }

            } else {
                // An empty list makes get(0) throw; the catch below absorbs it and leaves the
                // current selection unchanged.
                MainActivity.countryModel = countryDataList.get(0);
                refreshUi();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Part of the state listener interface; this screen takes no action on it.
     */
    @Override
    public void setConnectedVpn(String connectedVpn) {
        // not using
    }

    /**
     * Sets up the layout, implements connection UI, and starts the ad load sequence.
     * @param layoutInflater Used to inflate the layout
     * @param viewGroup Container
     * @param savedInstanceState Previous state
     * @return The root view for the UI panel
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Each lookup below stores the ID it tries in id before calling, so when one view is
        // absent, the exception at the end names that exact view. For example, if
        // fragment_home_server is missing, id holds that ID and the message ends with its resource
        // name.
        View rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        int id = R.id.connecting_layout;
        LinearLayout connectingLayout = (LinearLayout) AppLogger.findChildViewById(R.id.connecting_layout, rootView);
        if (connectingLayout != null) {
            id = R.id.fragment_home_auto;
            TextView autoTab = (TextView) AppLogger.findChildViewById(R.id.fragment_home_auto, rootView);
            if (autoTab != null) {
                id = R.id.fragment_home_connect;
                ConstraintLayout connectButton = (ConstraintLayout) AppLogger.findChildViewById(R.id.fragment_home_connect, rootView);
                if (connectButton != null) {
                    id = R.id.fragment_home_connect_text;
                    TextView connectText = (TextView) AppLogger.findChildViewById(R.id.fragment_home_connect_text, rootView);
                    if (connectText != null) {
                        id = R.id.fragment_home_flag;
                        ImageView flagImage = (ImageView) AppLogger.findChildViewById(R.id.fragment_home_flag, rootView);
                        if (flagImage != null) {
                            id = R.id.fragment_home_map;
                            LinearLayout mapLayout = (LinearLayout) AppLogger.findChildViewById(R.id.fragment_home_map, rootView);
                            if (mapLayout != null) {
                                id = R.id.fragment_home_menu;
                                LinearLayout menuLayout = (LinearLayout) AppLogger.findChildViewById(R.id.fragment_home_menu, rootView);
                                if (menuLayout != null) {
                                    id = R.id.fragment_home_native;
                                    FrameLayout nativeFrame = (FrameLayout) AppLogger.findChildViewById(R.id.fragment_home_native, rootView);
                                    if (nativeFrame != null) {
                                        id = R.id.fragment_home_server;
                                        LinearLayout serverLayout = (LinearLayout) AppLogger.findChildViewById(R.id.fragment_home_server, rootView);
                                        if (serverLayout != null) {
                                            id = R.id.fragment_home_server_name;
                                            TextView serverNameText = (TextView) AppLogger.findChildViewById(R.id.fragment_home_server_name, rootView);
                                            if (serverNameText != null) {
                                                id = R.id.fragment_home_share;
                                                LinearLayout shareLayout = (LinearLayout) AppLogger.findChildViewById(R.id.fragment_home_share, rootView);
                                                if (shareLayout != null) {
                                                    id = R.id.fragment_home_tcp;
                                                    TextView tcpTab = (TextView) AppLogger.findChildViewById(R.id.fragment_home_tcp, rootView);
                                                    if (tcpTab != null) {
                                                        id = R.id.fragment_home_udp;
                                                        TextView udpTab = (TextView) AppLogger.findChildViewById(R.id.fragment_home_udp, rootView);
                                                        if (udpTab != null) {
                                                            id = R.id.home_image_nor;
                                                            ImageView connectIcon = (ImageView) AppLogger.findChildViewById(R.id.home_image_nor, rootView);
                                                            if (connectIcon != null) {
                                                                id = R.id.home_image_select;
                                                                ImageView shieldIcon = (ImageView) AppLogger.findChildViewById(R.id.home_image_select, rootView);
                                                                if (shieldIcon != null) {
                                                                    // The binding is built only after all fifteen child
                                                                    // views were found, so every binding field is
                                                                    // non-null from here on.
                                                                    binding = new HomeScreenBinding((LinearLayout) rootView, connectingLayout, autoTab,
                                                                            connectButton, connectText, flagImage, mapLayout, menuLayout,
                                                                            nativeFrame, serverLayout, serverNameText, shareLayout, tcpTab,
                                                                            udpTab, connectIcon, shieldIcon);

                                                                    // Set here for every later service call, dialog and
                                                                    // ad request; methods that use context or uiHandler
                                                                    // before this point would throw.
                                                                    context = getContext();
                                                                    agreementType = 0;
                                                                    uiHandler = new Handler(Looper.getMainLooper());
                                                                    // These three posts run in the order given on the
                                                                    // main looper, so dialogs are dismissed, the UI
                                                                    // refreshed, and then the protocol tabs task runs.
                                                                    dismissDialogs();
                                                                    refreshUi();
                                                                    uiHandler.post(new ProtocolTabsRunnable(this, 4));

                                                                    // Click handlers
                                                                    binding.menuLayout.setOnClickListener(new OptionClickListener(this, 0));
                                                                    // Several listener classes are reused with a
                                                                    // different int argument for different views.
                                                                    binding.shareLayout.setOnClickListener(new ShareOrConnectClickListener(this, 0));
                                                                    binding.mapLayout.setOnClickListener(new ConnectClickListener(this, 0));
                                                                    binding.autoTab.setOnClickListener(new ServerSelectClickListener(this, 0));
                                                                    binding.tcpTab.setOnClickListener(new ViewClickListener(this, 2));
                                                                    binding.udpTab.setOnClickListener(new OptionClickListener(this, 1));
                                                                    binding.serverLayout.setOnClickListener(new ShareOrConnectClickListener(this, 1));
                                                                    binding.connectButton.setOnClickListener(new ConnectClickListener(this, 1));

                                                                    // Fills countryList and may select a server before
                                                                    // the first ad request starts.
                                                                    loadCountries();
                                                                    // Forces the load guard open, so a freshly created
                                                                    // view always asks for an ad even if an earlier load
                                                                    // left the flag cleared.
                                                                    canLoadAd = true;
                                                                    loadNativeAd();
                                                                    return binding.root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; id still holds the ID of that
        // missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called when the screen leaves the foreground.
     * Dismisses the message dialog and reports the time spent on the screen.
     */
    @Override
    public void onPause() {
        // Dialog errors and analytics errors are both caught so super.onPause always runs.
        try {
            if (messageDialog != null) {
                messageDialog.dismiss();
            }

            // The enabled flag marks a visit timed by onResume. Reporting clears it, so a second
            // pause without a resume reports nothing. Example: resumed at 1000 ms and paused at
            // 6000 ms reports 5000 ms.
            if (App.vpnController.enabled) {
                long newTime = new Date().getTime();
                Analytics.logScreenTime(6, resumeCount, newTime - resumeTime);
                App.vpnController.enabled = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    /**
     * Called when the screen comes back to the foreground.
     * Starts timing the visit and loads a native ad.
     */
    @Override
    public void onResume() {
        // The resume that follows the reward ad shown on connect is skipped once: no visit timing
        // and no counter change.
        super.onResume();

        if (!skipNextResume) {
            resumeTime = System.currentTimeMillis();
            App.vpnController.enabled = true;
            // resumeCount takes the shared counter's value before it is raised. Example:
            // paramRetries 3 gives resumeCount 3 and leaves paramRetries at 4.
            resumeCount = App.vpnController.paramRetries;
            App.vpnController.paramRetries = resumeCount + 1;

        } else {
            skipNextResume = false;
        }

        loadNativeAd();
    }

    /**
     * Called with byte counts/speed informed by the VPN thread.
     */
    @Override
    public void updateByteCount(long inBytes, long outBytes, long diffIn, long diffOut) {
        // Byte counts arrive from the VPN thread; the fields are plain longs written here and read
        // later by reportConnectionStats.
        try {
            // A zero total leaves the previous total in place, so a reset report does not wipe the
            // last known counts.
            if (outBytes != 0) {
                bytesOut = outBytes;
            }

            if (inBytes != 0) {
                bytesIn = inBytes;
            }

            // Peaks keep the largest per-interval delta seen. Example: deltas 500, 1200 and 800
            // leave bytesInPeak at 1200.
            if (diffIn > bytesInPeak) {
                bytesInPeak = diffIn;
            }

            if (diffOut > bytesOutPeak) {
                bytesOutPeak = diffOut;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when VPN status changes.
     */
    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent) {
        // A null state makes the switch throw, and the catch absorbs it; states other than the two
        // below are ignored.
        try {
            switch (state) {
                case "CONNECTED":
                    // Value 2 marks the tunnel as up: it makes the timeout timer cancel itself on
                    // its next tick and blocks server reselection.
                    App.activeCount = 2;
                    MainActivity mainActivity = MainActivity.instance;
                    // The reward ad helper is created on first need and reused; the ads are loaded
                    // on every "CONNECTED" report, not only the first.
                    if (mainActivity.rewardAdHelper == null) {
                        mainActivity.rewardAdHelper = new InterstitialManager(mainActivity);
                    }

                    mainActivity.rewardAdHelper.load();
                    MainActivity.instance.loadInterstitialAd();
                    // isReady stays false from stopVpn until the first "CONNECTED", so
                    // connectedTime and the reward-ad step happen once per session even if the
                    // state repeats.
                    if (!App.isReady) {
                        connectedTime = System.currentTimeMillis();
                        App.isReady = true;

                        // pendingStart is cleared by connect, so this only runs when other code
                        // has set it during the attempt. It marks pendingConnect and skips the
                        // next onResume, because showing the ad pauses and resumes this screen.
                        if (pendingStart) {
                            uiHandler.post(new LoaderAnimationTask(this, 0));
                            pendingConnect = true;
                            skipNextResume = true;
                            MainActivity.instance.showRewardAd();
                        }
                    }

                    App.instance.billingManager.loadAd();
                    loadNativeAd();
                    return;

                case "NOPROCESS":
                    // Only a session that reached "CONNECTED" is torn down here; a "NOPROCESS"
                    // during an attempt leaves the attempt to the timeout or failure path.
                    if(App.isReady){
                        dismissDialogs();
                        stopVpn();
                    }

                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends session stats to the backend.
     */
    public void reportConnectionStats() {
        // All values are copied into locals before the report is built; the duration counts from
        // the first "CONNECTED", not from the start of the attempt.
        CountryDataModel activeCountry = MainActivity.countryModel;
        long durationMs = System.currentTimeMillis() - connectedTime;
        long inPeak = bytesInPeak;
        long outPeak = bytesOutPeak;
        long outTotal = bytesOut;
        long inTotal = bytesIn;

        try {
            // The same key goes into the report body and into sendParam, tying the two together.
            String key = ParamKeys.create();
            // Duration is rounded up to whole seconds: 61500 ms becomes ceil(61.5) = 62, and 1 ms
            // becomes 1.
            String details = Analytics.buildSessionReport(key,
                    activeCountry, 26, 0, 0,
                    (int) Math.ceil(durationMs / 1000.0),
                    0, inPeak, outPeak, outTotal, inTotal);
            App.vpnController.sendParam(key, details);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Populates all native ad asset views in the ad view and
     * registers the ad for impression tracking.
     *
     * @param ad Loaded native ad with asset data
     * @param adView Native ad view container;
     */
    public void populateNativeAdView(NativeAd ad, NativeAdView adView) {
        // Views are registered on the ad view first, and the getters below then read them back, so
        // each branch runs only when the layout contains that view.
        try {
            adView.setMediaView((MediaView) adView.findViewById(R.id.normal_native_media));
            adView.setHeadlineView(adView.findViewById(R.id.normal_native_title));
            adView.setStarRatingView(adView.findViewById(R.id.normal_rating_bar));
            adView.setBodyView(adView.findViewById(R.id.normal_text_content));
            adView.setCallToActionView(adView.findViewById(R.id.normal_button_compat));

            // setIconView is not called here, so this branch applies only if an icon view was
            // registered on adView elsewhere.
            if (adView.getIconView() != null) {
                if (ad.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                    
                } else {
                    adView.getIconView().setVisibility(View.VISIBLE);
                    ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                }
            }

            if (adView.getStarRatingView() != null) {
                if (ad.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);

                } else {
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                    ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                }
            }

            if (adView.getMediaView() != null) {
                if (ad.getMediaContent() != null) {
                    adView.getMediaView().setMediaContent(ad.getMediaContent());
                }
            }

            if (adView.getHeadlineView() != null) {
                ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            }

            if (adView.getBodyView() != null) {
                if (ad.getBody() == null) {
                    adView.getBodyView().setVisibility(View.GONE);

                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(ad.getBody());
                }
            }

            // When the ad has no call to action, the button's visibility is left as the layout set
            // it.
            if (ad.getCallToAction() != null) {
                if (adView.getCallToActionView() != null) {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                }
            }

            // The ad is attached only after every asset view is filled, so impression tracking
            // sees the final content.
            adView.setNativeAd(ad);
            // An ad without media content has no video.
            VideoController videoController = ad.getMediaContent() == null ? null : ad.getMediaContent().getVideoController();

            // For video ads the load guard reopens only when playback ends; an ad without video
            // reopens it at once.
            if (videoController != null && videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        canLoadAd = true;
                        super.onVideoEnd();
                    }
                });

            } else {
                canLoadAd = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        // Listeners are added here and removed in onDestroy, so VPN callbacks reach this screen
        // from start until destruction.
        super.onStart();
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);
    }

    /**
     * Loads a native ad unless one is already loading, and reports its load, click and impression events.
     */
    public void loadNativeAd() {
        // canLoadAd is cleared before the request is built, so calls from onResume, "CONNECTED" or
        // onAdClosed return early while a load is running. If anything here throws, the catch
        // leaves the flag cleared until something sets it true again.
        try {
            if (!canLoadAd) {
                return;
            }

            canLoadAd = false;
            // A fresh billing model is made on each load; its first parameter is the ad unit ID
            // passed to AdLoader, and the same model is used by every event report below.
            billing = AdManagerBase.createModel(context, 2);
            adRequestTime = System.currentTimeMillis();
            AdLoader.Builder builder = new AdLoader.Builder(context, billing.getParam1());
            builder.forNativeAd(new AdLoadedCallback(this));

            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);

            builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        // Click latency is measured from the impression time recorded in
                        // onAdImpression.
                        Analytics.logAdEvent(billing, 9, 0, 200, System.currentTimeMillis() - adImpressionTime, null);
                    }

                    @Override
                    public void onAdClosed() {
                        // Reopening the guard before loadNativeAd lets the replacement request go
                        // through; the old ad is destroyed first.
                        canLoadAd = true;

                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }

                        loadNativeAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError p1) {
                        // Failure reports the SDK error code and the time since the request.
                        canLoadAd = true;
                        Analytics.logAdEvent(billing, 7, 1,
                            p1.getCode(), System.currentTimeMillis() - adRequestTime, null);
                    }

                    @Override
                    public void onAdLoaded() {
                        canLoadAd = true;
                        Analytics.logAdEvent(billing, 7, 0, 200, System.currentTimeMillis() - adRequestTime, null);
                    }

                    @Override
                    public void onAdImpression() {
                        // The impression time is stored before reportAdRevenue, which computes
                        // request-to-impression latency from it.
                        adImpressionTime = System.currentTimeMillis();
                        reportAdRevenue(billing);
                    }

                }).build()
                .loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops VPN service and cancels pending timers.
     */
    public void stopVpn() {
        try {
            // Clears all attempt state: timers are cancelled so no timeout dialog fires after a
            // manual stop, and activeCount 0 with isReady false makes the next "CONNECTED" count
            // as a new session.
            retryCount = DEFAULT_STATE;

            if (connectTimer != null) {
                connectTimer.cancel();
            }

            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }

            App.activeCount = 0;
            App.isReady = false;
            // The service and the process are each stopped only if present, so calling this while
            // idle only resets the flags.
            if (VpnRuntime.service != null) {
                VpnRuntime.service.stopVpn();
            }

            if (VpnRuntime.process != null) {
                VpnRuntime.process.destroy();
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays a dialog with the given message.
     */
    public void showMessage(String message) {
        try {
            // A single "Ok" button with no listener, so the dialog only closes.
            showDialog(message, true, "Ok", null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays confirmation dialog before disconnecting.
     */
    public void confirmDisconnect() {
        try {
            String message = context.getString(R.string.connection_cancel_confirm);
            // The first button runs the given listener; "Cancel" is the second button label.
            showDialog(message, false, "Disconnect", new ServerSelectClickListener(this, 1), "Cancel");
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays the second confirmation dialog with a disconnect option.
     */
    public void confirmStopConnection() {
        try {
            String message = context.getString(R.string.connection_close_confirm);
            showDialog(message, false, "Disconnect", new OptionClickListener(this, 2), "Cancel");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the VPN connection process for the selected country.
     */
    public void connect(int currentTabPosition) {
        // With no selected server, only a message is shown; no timer or state is touched.
        if (MainActivity.countryModel == null) {
            showMessage(context.getString(R.string.no_server));
            return;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing active network counts as offline and leads to the message in the final else.
        boolean connected = info != null && info.isConnectedOrConnecting();

        if (connected) {
            // prepare returns an intent while the user has not yet granted VPN permission; the tab
            // is saved on the activity and the consent screen launched, and this call ends without
            // connecting.
            Intent vpnIntent = VpnService.prepare(context);

            if (vpnIntent != null) {
                MainActivity.instance.selectedTab = currentTabPosition;
                MainActivity.instance.resultLauncher.launch(vpnIntent);
                return;
            }

            // From here the attempt is live: activeCount 1 blocks server reselection, and
            // pendingConnect is cleared for this attempt.
            App.activeCount = 1;
            connectStartTime = System.currentTimeMillis();
            pendingConnect = false;
            uiHandler.post(new LoaderAnimationTask(this, 1));

            try {
                if (connectTimer != null) {
                    connectTimer.cancel();
                }

                connectTimer = new Timer();

                // A zero timeout falls back to 15000 ms. The stats task then starts after 100 ms
                // and repeats every timeout/120 ms: 15000 / 120 = 125 ms.
                if (App.appState.requestTimeout == 0) {
                    App.appState.requestTimeout = 15000L; // 15sec
                }

                retryCount = DEFAULT_STATE;
                pendingStart = false;
                connectTimer.schedule(new ConnectionStatsTask(this), 100,
                        App.appState.requestTimeout / 120);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // A 60-second watchdog with one-second ticks. Each tick cancels it once activeCount
            // reaches 2; otherwise onFinish stops the VPN, shows the error dialog and reports the
            // elapsed attempt time.
            timeoutTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onFinish() {
                    if (App.activeCount != 2) {
                        try {
                            stopVpn();
                            dismissDialogs();
                            if (errorDialog == null) {
                                errorDialog = new NoInternetDialog(context);
                            }
                            if (errorDialog.dialog != null) {
                                errorDialog.dialog.show();
                            }
                            Analytics.reportConnectResult(MainActivity.countryModel, 1, 1, System.currentTimeMillis() - connectStartTime, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (App.activeCount == 2) {
                        timeoutTimer.cancel();
                    }
                }
            }.start();

            // deployed turns true only when a profile passes its check and is launched; every
            // other path, including exceptions, falls through to the failure block.
            Context c = context;
            CountryDataModel cmodel = MainActivity.countryModel;
            boolean deployed = false;

            try {
                if (cmodel != null) {
                    String fileName = cmodel.getFileName();
                    String fileString;
                    boolean fileReady = true;

                    // An empty file name uses the built-in tunnel file. Otherwise the stored
                    // config is used, and if none is stored a request for it is sent and this
                    // attempt ends as failed.
                    if (fileName == null || fileName.length() == 0) {
                        fileString = ParamEncryptUtil.getTunnelFile();

                    } else {
                        fileString = PrefsHelper.getString(fileName);

                        if (fileString == null) {
                            ServerListManager.sendParamRequest(fileName);
                            fileReady = false;
                        }
                    }

                    if (fileReady) {
                        // The stored text is decoded, then decrypted, before any edits.
                        fileString = ParamEncryptUtil.getDecryptFileString(ParamEncryptUtil.decode(fileString));

                        // Every occurrence is swapped: agreement type 1 turns every "udp" into
                        // "tcp", and any other type turns every "tcp" into "udp".
                        if (cmodel.getAgreementType() == 1) {
                            fileString = fileString.replaceAll("udp", "tcp");

                        } else {
                            fileString = fileString.replaceAll("tcp", "udp");
                        }

                        fileString = fileString.replaceAll("\\d+\\.\\d+\\.\\d+\\.\\d+ \\d+",
                                cmodel.getNetworkIP() + " " + cmodel.getNetworkPortNumber());

                        if (!TextUtils.isEmpty(fileString)) {
                            ConfigParser config = new ConfigParser();
                            config.parseConfig(new StringReader(fileString));
                            ProfileEntry vpnConfig = config.convertProfile();

                            // checkProfile returns a string resource ID; only the no-error result
                            // lets the profile be stored as current and started.
                            if (vpnConfig.checkProfile(c) == R.string.no_error_found) {
                                vpnConfig.createdByApp = true;
                                vpnConfig.creatorPackage = c.getPackageName();

                                ProfileRepository.currentProfile = vpnConfig;
                                VpnLauncher.startVpn(c, vpnConfig);
                                deployed = true;
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The failure path mirrors the timeout: stopVpn also cancels the 60-second watchdog
            // just created, so it cannot fire a second error dialog.
            if (!deployed) {
                try {
                    stopVpn();
                    dismissDialogs();

                    if (errorDialog == null) {
                        errorDialog = new NoInternetDialog(context);
                    }

                    if (errorDialog.dialog != null) {
                        errorDialog.dialog.show();
                    }

                    Analytics.reportConnectResult(MainActivity.countryModel, 1, 2, System.currentTimeMillis() - connectStartTime, 0);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            showMessage(context.getString(R.string.check_internet_connection));
        }
    }

    /**
     * Fills the server list from the fastest servers, adding servers of a missing
     * agreement type, or from the country list, then selects one.
     */
    public void loadCountries() {
        try {
            // The list is rebuilt from scratch on each call.
            countryList.clear();
            // Any agreement type other than 1 counts as UDP here. When the fastest servers hold
            // both kinds, they are used alone.
            if (App.appState.fastestServers.size() > 0) {
                boolean foundTcp = false;
                boolean foundUdp = false;

                for (CountryDataModel data : App.appState.fastestServers) {
                    if (data.getAgreementType() == 1) {
                        foundTcp = true;

                    } else {
                        foundUdp = true;
                    }

                    countryList.add(data);
                }

                if (foundTcp && foundUdp) {
                    selectCountry(countryList);
                    return;
                }

                // Only the missing kind is added from the optimized countries. Example: fastest
                // servers all of type 2 leave foundTcp false, so every type-1 entry is appended
                // after them. The list is non-empty here, so at most one kind is missing.
                for (CountryModel item : App.appState.optimizedCountries) {
                    for (CountryDataModel data : item.getCountryDataList()) {
                        if (!foundTcp && data.getAgreementType() == 1) {
                            countryList.add(data);
                        
                        } else if (!foundUdp && data.getAgreementType() == 2) {
                            countryList.add(data);
                        }
                    }
                }

                selectCountry(countryList);

            } else {
                // Without fastest servers, every entry of either the optimized or the full country
                // list is used, depending on hasPreferred.
                ArrayList<CountryModel> models = App.appState.hasPreferred ? 
                    App.appState.optimizedCountries : App.appState.countries;

                // With no countries, nothing is selected and the current server stays as it was.
                if (models.size() == 0) {
                    return;
                }

                for (CountryModel item : models) {
                    countryList.addAll(item.getCountryDataList());
                }

                selectCountry(countryList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the ad impression with its value, or marks it pending when the value is not known yet.
     *
     * @param item Billing item for the ad
     */
    public void reportAdRevenue(BillingModel item) {
        try {
            // The value is only known once lastAdValue was set elsewhere; until then the
            // impression is only flagged through billingPending.
            if (lastAdValue != null) {
                Analytics.logAdEvent(item, 8, 0, 200, adImpressionTime - adRequestTime, lastAdValue);

            } else {
                billingPending = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a dialog with the given text and buttons to the main thread.
     *
     * @param message      The text to display.
     * @param singleButton Hides the second button.
     * @param button1      Label for the first button.
     * @param listener     Callback for the first button tap.
     * @param button2      Label for the second button; null for single-button dialog.
     */
    public void showDialog(String message, boolean singleButton, String button1,
                          View.OnClickListener listener, String button2) {
        // Posting makes this callable from timer and VPN threads; the dialog itself is built on
        // the main thread.
        uiHandler.post(new ShowDialogTask(this, message, singleButton, button1, listener, button2));
    }

    /**
     * Reposts UI refresh on the main thread.
     */
    public void refreshUi() {
        // Needs uiHandler from onCreateView; posts run in FIFO order with the other posted tasks.
        uiHandler.post(new ActionRunnable(this, 4));
    }

    /**
     * Posts a UI update to the main thread.
     */
    public void dismissDialogs() {
        // Posted like the other UI tasks, so it runs after any task queued earlier on the main
        // looper.
        uiHandler.post(new ViewRunnable(this, 10));
    }

    /**
     * Cleans up timers, dialogs, and native ad resources on screen destroy.
     */
    @Override
    public void onDestroy() {
        // Each resource is released only if it exists; the error dialog has its own try, so a
        // failure there does not stop the timers from being cancelled.
        try {
            if (messageDialog != null) {
                messageDialog.dismiss();
            }

            if (errorDialog != null) {
                try {
                    if (errorDialog.dialog != null) {
                        errorDialog.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Both timers are cancelled so their callbacks do not touch this screen after
            // destruction; the VPN state flags in App are left as they are.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }

            if (connectTimer != null) {
                connectTimer.cancel();
            }

            if (nativeAd != null) {
                nativeAd.destroy();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
        // Listeners are removed after super.onDestroy, matching the registration in onStart.
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
    }
}
