/*
 * Shows the connection detail screen: it builds a view binding, sets up a WebView that loads a map
 * page for a stored lat/lon or otherwise sends a location lookup through a Volley queue, and loads
 * one native ad at a time with AdLoader. VPN status listeners, added in onStart and removed in
 * onDestroy, start a one-second UI timer from the connect time, reset the duration text on
 * NOPROCESS and post traffic deltas to the main thread. The adReady flag gates ad requests:
 * loadAd2 clears it, and a load failure, a closed ad, a populated non-video ad or an ended video
 * sets it again. onResume and onPause log time on screen along with a resume counter taken from a
 * shared sync manager.
 */
package app.ui;

import app.callbacks.ViewRunnable;
import app.util.AppLogger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.AdManagerBase;
import app.ads.MainAdLoader;
import app.callbacks.ActionClickListener;
import app.callbacks.ViewClickListener;
import app.dialog.CountdownDialog;
import app.dialog.LoadingDialog;
import app.net.DeviceInfo;
import app.net.ParamSyncManager;
import app.ui.binding.DetailScreenBinding;
import app.vpn.ConnectionStatus;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.extreservice.VpnStatus;
import com.branevo.extrefastvpn.model.BillingModel;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import app.analytics.Analytics;

/**
 * Fragment that also receives VPN state and byte-count callbacks; those arrive through listeners
 * and touch the UI only by posting to mainHandler, except the NOPROCESS text reset.
 */
public class AdFragment extends Fragment implements VpnStatus.StateListener, VpnStatus.ByteCountListener {

    /**
     * Null until onCreateView has found every required view, so any method that uses it needs the
     * view created first.
     */
    public DetailScreenBinding binding;

    public String latLon;
    public Context context;
    public RequestQueue requestQueue;
    public BillingModel billingModel;
    /**
     * Connection start in epoch millis; 0 means not yet set, and startCountdown then fills in the
     * current time.
     */
    public long connectedTime;
    public Timer timer;
    public long adImpressionTime;
    /**
     * Boxed time of the latest ad request; the listener subtracts it from now to get latency, e.g.
     * request at 1000 and load at 3400 gives 2400 ms.
     */
    public Long adRequestTime;
    public long lastCountdownStart = 0;
    public NativeAd nativeAd;

    /**
     * Cancelled in onDestroy whenever it has been set.
     */
    public ConnectTimeoutTimer countdownTask;
    /**
     * Timer ticks and byte-count callbacks come off the main thread, so their view updates are
     * posted through this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Paid value waiting to be logged together with an impression; reportAdShown logs and clears
     * it.
     */
    public AdValue pendingAdValue;
    /**
     * True when a new native ad request may start; starting true lets the first loadAd2 run.
     */
    public boolean adReady = true;

    /**
     * Set in onResume, not on pause; onPause logs now minus this value as the time the screen was
     * shown.
     */
    public long pausedTime = 0;
    /**
     * Value of the shared syncRetries counter as it was before this resume incremented it.
     */
    public int resumeCount = 0;

    public LoadingDialog loadingDialog;
    public CountdownDialog countdownDialog;

    /**
     * Set when an impression arrives before any paid value, so the two can be matched later.
     */
    public boolean impressionPending = false;
    /** A loaded ad was not shown (AdAndTaskCallback). */
    public boolean adLoadSkipped;

    /**
     * Returns a new fragment on every call; no instance is shared.
     */
    public static AdFragment getInstance() {
        return new AdFragment();
    }

    @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Not attached to the container here; the fragment framework adds the returned root itself.
    View rootView = inflater.inflate(R.layout.fragment_server_detail, container, false);

    // Each required view is looked up in turn, and id keeps the last one tried so the error below
    // names it; if only the flag image is missing, id is detail_server_flag when the chain stops.
    int id = R.id.detail_data_download_text;
    TextView downloadText = (TextView) AppLogger.findChildView(id, rootView);
    if (downloadText != null) {
      id = R.id.detail_data_upload_text;
      TextView uploadText = (TextView) AppLogger.findChildView(id, rootView);
      if (uploadText != null) {
        id = R.id.detail_duration_text;
        TextView durationText = (TextView) AppLogger.findChildView(id, rootView);
        if (durationText != null) {
          id = R.id.detail_linear_layout_2;
          LinearLayout linearLayout2 = (LinearLayout) AppLogger.findChildView(id, rootView);
          if (linearLayout2 != null) {
            id = R.id.detail_linear_layout_3;
            LinearLayout linearLayout3 = (LinearLayout) AppLogger.findChildView(id, rootView);
            if (linearLayout3 != null) {
              id = R.id.detail_native_layout;
              FrameLayout nativeFrame = (FrameLayout) AppLogger.findChildView(id, rootView);
              if (nativeFrame != null) {
                id = R.id.detail_refresh_image;
                ImageView refreshImage = (ImageView) AppLogger.findChildView(id, rootView);
                if (refreshImage != null) {
                  id = R.id.detail_refresh_layout;
                  LinearLayout refreshLayout = (LinearLayout) AppLogger.findChildView(id, rootView);
                  if (refreshLayout != null) {
                    id = R.id.detail_return_layout;
                    LinearLayout returnLayout = (LinearLayout) AppLogger.findChildView(id, rootView);
                    if (returnLayout != null) {
                      id = R.id.detail_server_city;
                      TextView cityText = (TextView) AppLogger.findChildView(id, rootView);
                      if (cityText != null) {
                        id = R.id.detail_server_country;
                        TextView countryText = (TextView) AppLogger.findChildView(id, rootView);
                        if (countryText != null) {
                          id = R.id.detail_server_flag;
                          ImageView flagImage = (ImageView) AppLogger.findChildView(id, rootView);
                          if (flagImage != null) {
                            id = R.id.detail_webview_frame;
                            FrameLayout webViewFrame = (FrameLayout) AppLogger.findChildView(id, rootView);
                            if (webViewFrame != null) {
                              id = R.id.detail_webview_layout;
                              WebView webView = (WebView) AppLogger.findChildView(id, rootView);
                              if (webView != null) {
                                // The layout root must be a LinearLayout, or this cast throws.
                                binding = new DetailScreenBinding(((LinearLayout) rootView), downloadText, uploadText, durationText, nativeFrame, refreshImage, refreshLayout, returnLayout, cityText, countryText, flagImage, webViewFrame, webView);
                                // fetchIp, loadAd2 and refreshLocation all use this context, so
                                // they depend on onCreateView having run.
                                context = getContext();
                                binding.refreshLayout.setOnClickListener(new ViewClickListener(this, 3));
                                binding.returnLayout.setOnClickListener(new ActionClickListener(this, 3));
                                // An empty default means no stored location, which sends the
                                // branch below to a lookup instead of the map.
                                latLon = App.prefs.getString("user_lat_lon", "");
                                // One queue for the fragment's life; onDestroy stops it.
                                if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
                                // Clearing the cache makes the location lookups go to the network
                                // instead of being answered from an earlier cached reply.
                                requestQueue.getCache().clear();
                                // Wide viewport plus overview mode scales the page to fit the
                                // frame's width.
                                binding.webView.getSettings().setUseWideViewPort(true);
                                binding.webView.getSettings().setLoadWithOverviewMode(true);
                                binding.webView.setVerticalScrollBarEnabled(false);
                                binding.webView.setHorizontalScrollBarEnabled(false);
                                WebSettings webSettings = binding.webView.getSettings();
                                webSettings.setSupportZoom(true);
                                binding.webView.getSettings().setBuiltInZoomControls(true);
                                binding.webView.getSettings().setDisplayZoomControls(false);
                                // Map pages are never served from the WebView cache.
                                binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                binding.webView.getSettings().setDomStorageEnabled(true);
                                // Remote debugging of the page only in a debuggable build.
                                WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                                binding.webView.setAccessibilityDelegate(new View.AccessibilityDelegate());
                                binding.webView.getSettings().setJavaScriptEnabled(true);
                                // Replaces the whole user agent with the app version string.
                                binding.webView.getSettings().setUserAgentString(DeviceInfo.getAppVersion(context));
                                binding.webView.setWebViewClient(new MapBlockingWebViewClient());
                                // A non-empty lat/lon is formatted straight into the map URL;
                                // otherwise a lookup with an empty IP is sent and its reply goes
                                // to CompositeCallback.
                                if (latLon != null && latLon.length() > 0) {
                                  binding.webView.loadUrl(context.getString(R.string.map_host, latLon));
                                } else {
                                  fetchIp("");
                                }
                                binding.webViewFrame.setOnTouchListener(new TouchBlocker());
                                // Reset so a flag left false by an earlier view of this fragment
                                // cannot block the load below.
                                adReady = true;
                                loadAd2();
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
    // Reached only when some lookup returned null; the exception names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart but removed only in onDestroy, so callbacks keep arriving while
        // the fragment is stopped.
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Elapsed time since onResume; failures are only printed so pausing always continues.
            Analytics.logScreenTime(13, resumeCount, new Date().getTime() - pausedTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reads the shared counter, then increments it: with syncRetries at 4, resumeCount
            // becomes 4 and the counter 5.
            ParamSyncManager stats = App.vpnController;
            resumeCount = stats.syncRetries;
            stats.syncRetries = resumeCount + 1;
            pausedTime = new Date().getTime();
            // Uses the activity's static instance; if any step throws, the rest of this resume
            // work is skipped and the error printed.
            MainActivity activity = MainActivity.instance;
            // The helper is created once and reused by later resumes.
            if (activity.auxiliaryHelper == null) {
                activity.auxiliaryHelper = new MainAdLoader(activity);
            }
            activity.auxiliaryHelper.loadAd();
            startCountdown();
            // Same App.activeCount == 2 test that startCountdown and refreshLocation use.
            if (App.activeCount == 2) {
                mainHandler.post(new ServerInfoUpdater(this, 0));
            }
            refreshLocation();
            // Returns at once if an earlier request has not yet freed adReady.
            loadAd2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one native ad; the loaded ad goes to AdAndTaskCallback, and the listener below logs
     * load, failure, impression and click events against the same billingModel.
     */
    public final void loadAd2() {
        try {
            // only one native ad request at a time
            if (!adReady) return;
            adReady = false;
            // A new model per request; its getParam1 value is passed to the builder as the ad unit
            // ID.
            billingModel = AdManagerBase.createModel(context, 3);
            adRequestTime = System.currentTimeMillis();
            AdLoader.Builder builder = new AdLoader.Builder(context, billingModel.getParam1());
            builder.forNativeAd(new AdAndTaskCallback(this));
            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(nativeAdOptions);
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Loading alone does not set adReady; populateNativeAdView or a video end
                    // does.
                    Analytics.logAdEvent(billingModel, 14, 0, 200, System.currentTimeMillis() - adRequestTime, null);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failure frees the next request and logs the SDK's error code with the
                    // latency.
                    adReady = true;
                    Analytics.logAdEvent(billingModel, 14, 1, loadAdError.getCode(), System.currentTimeMillis() - adRequestTime, null);
                }

                @Override
                public void onAdImpression() {
                    // Stored before reportAdShown so both impression latency and later click
                    // timing have a base.
                    adImpressionTime = System.currentTimeMillis();
                    reportAdShown(billingModel);
                }

                @Override
                public void onAdClicked() {
                    // Click delay is measured from the impression, not from the request.
                    Analytics.logAdEvent(billingModel, 16, 0, 200, System.currentTimeMillis() - adImpressionTime, null);
                }

                @Override
                public void onAdClosed() {
                    // Frees the flag, destroys the held ad, then starts a new request straight
                    // away.
                    adReady = true;
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    loadAd2();
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy, and any failure is printed so the listener removal
        // below still happens.
        try {
            if (requestQueue != null) {
                // The tag matches the one set in fetchIp, so every pending location request is
                // dropped; stopping the queue ends its threads.
                requestQueue.cancelAll("get_ip");
                requestQueue.stop();
            }
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            if (timer != null) {
                timer.cancel();
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (countdownDialog != null) {
                countdownDialog.dismiss();
            }
            if (countdownTask != null) {
                countdownTask.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
    }


    /**
     * Binds a loaded native ad to its template views by ID; each optional asset the ad lacks is
     * hidden, and adReady is set again once the ad is bound, or after its video ends.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            // Set the media view.
            adView.setMediaView((MediaView) adView.findViewById(R.id.large_native_media));

            // Set other ad assets.
            adView.setIconView(adView.findViewById(R.id.large_native_image));
            adView.setHeadlineView(adView.findViewById(R.id.large_native_title));
            adView.setStarRatingView(adView.findViewById(R.id.large_native_rating_bar));
            adView.setBodyView(adView.findViewById(R.id.large_native_content));

            adView.setCallToActionView(adView.findViewById(R.id.large_native_button_compat));

            if (adView.getIconView() != null) {
                // No icon hides the view; otherwise the drawable is set and the view shown again,
                // since a reused view may have been hidden before.
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.getStarRatingView() != null) {
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
            }

            // Media is set only when both the view and the ad's content exist.
            if (adView.getMediaView() != null && nativeAd.getMediaContent() != null) {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }

            if (adView.getHeadlineView() != null) {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            }
            if (adView.getBodyView() != null) {
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.GONE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
            }

            // When either the text or the view is missing, the call-to-action view keeps the
            // visibility it already had.
            if (nativeAd.getCallToAction() != null && adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd);

            // An ad without media content has no video.
            MediaContent mediaContent = nativeAd.getMediaContent();
            // An ad without media content has no controller to check.
            VideoController vc = mediaContent == null ? null : mediaContent.getVideoController();

            // A video ad allows the next load only once playback has ended.
            if (vc != null && vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        adReady = true;
                        super.onVideoEnd();
                    }
                });
            } else {
                adReady = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs an impression with its paid value and latency, e.g. request at 1000 and impression at
     * 3500 gives 2500 ms; without a value yet, it only marks impressionPending.
     */
    public final void reportAdShown(BillingModel m) {
        try {
            if (pendingAdValue != null) {
                Analytics.logAdEvent(m, 15, 0, 200, adImpressionTime - adRequestTime, pendingAdValue);
                pendingAdValue = null;
            } else {
                impressionPending = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a location lookup whose URL is the base string plus ip, so an empty ip requests the
     * bare URL; the reply goes to CompositeCallback along with the same ip.
     */
    public final synchronized void fetchIp(String ip) {
        try {
            String url = context.getString(R.string.get_ip_url) + ip;
            Response.Listener<String> listener = new CompositeCallback(this, ip);

            StringRequest sr = new StringRequest(Request.Method.GET, url, listener, null);
            // 5000 ms timeout with 2 retries, so up to three tries; with the default backoff
            // multiplier of 1 the timeouts run 5000, 10000 and 20000 ms.
            sr.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // onDestroy cancels every request carrying this tag.
            sr.setTag("get_ip");
            requestQueue.add(sr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the one-second duration timer when App.activeCount is 2; otherwise it shows a zero
     * duration.
     */
    public final void startCountdown() {
    try {
      if (App.activeCount == 2) {
        // Cancels the old timer so that repeated calls never leave two tick tasks running.
        if (timer != null) timer.cancel();

        timer = new Timer();
        // Keeps an existing start time; only 0 is replaced by now, so the count continues across
        // resumes.
        connectedTime = connectedTime == 0 ? System.currentTimeMillis() : connectedTime;

        // posts a UI refresh to the main thread every second
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread after a 50 ms first delay, so the view update
                // goes through the main handler.
                mainHandler.post(new ViewRunnable(AdFragment.this, 11));
            }
        }, 50, 1000);
      } else {
        binding.durationText.setText("00h 00m 00s");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    }

    @Override
  public void setConnectedVpn(String uuid) {
  }

    @Override
    public void updateState(String state, String logTime, int localizedResId, ConnectionStatus level, Intent intent) {
        try {
            switch (state) {
                // A fresh connection sets the start time to now, replacing any earlier one.
                case "CONNECTED" -> {connectedTime = System.currentTimeMillis();
                    // The page in view shows the connection now, as onResume would.
                    if (isResumed()) mainHandler.post(() -> {startCountdown(); new ServerInfoUpdater(this, 0).run(); refreshLocation();});}
                // Stops the ticks and shows a zero duration; this runs on the callback's thread.
                case "NOPROCESS" -> {if (timer != null) {timer.cancel();} binding.durationText.setText("00h 00m 00s");}
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
  public void updateByteCount(long inBytes, long outBytes, long diffIn, long diffOut) {
        // Only the deltas since the last callback are passed on, and each callback posts its own
        // update.
        mainHandler.post(new TrafficUpdateTask(this, diffIn, diffOut));
    }

    /**
     * Chooses what to show from App.activeCount: when it is 2, a lookup with the selected server's
     * IP, or an empty one if no server model is set; otherwise the same map-or-lookup choice that
     * onCreateView makes.
     */
    public final void refreshLocation() {
        try {
            if (App.activeCount == 2) {
                CountryDataModel countryModel = MainActivity.countryModel;
                if (countryModel != null) {
                    fetchIp(countryModel.getNetworkIP());
                } else {
                    fetchIp("");
                }
            } else {
                if (latLon != null && latLon.length() > 0) {
                    binding.webView.loadUrl(context.getString(R.string.map_host, latLon));
                } else {
                    fetchIp("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
