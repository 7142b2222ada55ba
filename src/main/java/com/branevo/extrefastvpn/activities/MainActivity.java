/*
 * Runs the main screen: a drawer with a header menu and a two-page ViewPager2 (ConnectFragment at
 * position 0, AdFragment at position 1) whose swiping is turned off, so only code changes the
 * page. onCreate looks up each required view, throwing if one is missing, wires the menu
 * listeners, and reads the "appStr" intent extra to choose between a forced and an optional update
 * dialog. The static instance set in onCreate is what the ad methods pass to their helpers.
 * loadInterstitialAd starts a request only when its helper is idle. showRewardAd and
 * showInterstitialAd either attach a full-screen callback to a ready ad or go straight to
 * onAdFinished, whose flag tells which path finished.
 */
package com.branevo.extrefastvpn.activities;

import app.callbacks.ScreenRunnable;
import app.util.AppLogger;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.drawerlayout.widget.DrawerLayout;
import app.callbacks.PageRunnable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;

import app.tasks.AdTaskRunnable;

import java.util.ArrayList;

import app.callbacks.MainTask;
import app.callbacks.MenuResultCallback;
import app.callbacks.TaskRunnable;
import app.callbacks.UpdateDialogRunnable;
import app.callbacks.ClickListener;
import app.callbacks.ActionClickListener;
import app.callbacks.ViewClickListener;
import app.callbacks.MainClickListener2;
import app.callbacks.MainClickListener;

import app.ads.AdManagerBase;
import app.ads.InterstitialManager;
import app.ads.MainAdManager;
import app.ads.MainAdLoader;
import app.ads.MainAdDisplayCallback;
import app.ads.MainFullScreenCallback;

import app.ui.AdFragment;
import app.ui.ConnectFragment;

import app.net.DeviceInfo;
import app.analytics.Analytics;

import app.dialog.MessageDialog;

import app.prefs.PrefsHelper;
import app.adapters.MainPagerAdapter;
import app.databinding.MainBinding;
import app.contracts.ResultContract;

public class MainActivity extends BaseActivity {
	/**
	 * Set in onCreate and read by the ad methods in place of this, so it holds the most recently
	 * created MainActivity and is null until the first onCreate.
	 */
	public static MainActivity instance;

	/**
	 * Assigned in onCreate; onBackPressed builds the exit dialog on it, so back handling needs
	 * onCreate to have run.
	 */
	public MainActivity activity;

	/**
	 * The last exit dialog built by onBackPressed; back, pause and destroy dismiss it through this
	 * field.
	 */
	public MessageDialog exitDialog;

	public int selectedTab = 0;
	public boolean loading = false;

	/**
	 * When null, showRewardAd skips all ad handling and reports a finished reward path at once.
	 */
	public InterstitialManager rewardAdHelper;
	/**
	 * Created lazily by loadInterstitialAd; showInterstitialAd treats null as "no ad" and finishes
	 * at once.
	 */
	public MainAdManager interstitialAdHelper;
	public MainAdLoader auxiliaryHelper;

	/**
	 * Pager positions follow the order these are added to fragments: home at 0, vpnFragment at 1;
	 * onBackPressed relies on position 1.
	 */
	public ConnectFragment homeFragment;
	public AdFragment vpnFragment;
	public ArrayList<Fragment> fragments = new ArrayList<>();

	/**
	 * Static, so it is shared by every MainActivity; showRewardAd passes it unchanged to
	 * Analytics.reportConnectResult.
	 */
	public static CountryDataModel countryModel;

	public MainBinding binding;

	/**
	 * Registering for activity results must happen before the activity reaches STARTED; doing it
	 * at construction meets that in every case.
	 */
	public MainActivity() {
		final ResultContract resultContract = new ResultContract();
		final MenuResultCallback resultCallback = new MenuResultCallback(this);
		resultLauncher = registerForActivityResult(resultContract, resultCallback);
	}

	public ActivityResultLauncher resultLauncher;

	// MenuResultCallback's delayed reconnect after the app selection changed.
	public Handler delayHandler;

	// The forced update dialog's "Exit": leave the app.
	public final void startUpdate() {
		openDialog();
	}

	/**
	 * Lazily builds the interstitial helper from the static instance, so it needs onCreate to have
	 * run; exceptions are logged and swallowed.
	 */
	public final void loadInterstitialAd() {
		if (interstitialAdHelper == null) {
			interstitialAdHelper = new MainAdManager(instance);
		}

		final AdManagerBase helperCopy = interstitialAdHelper;
		try {
			// an ad that is loaded and not yet shown needs no new request
			final InterstitialAd ad = helperCopy.ad;
			if (ad != null && !helperCopy.isShowing) {
				return;
			}

			// Any non-zero state skips the request; this method itself moves state from 0 to 1.
			if (helperCopy.state != 0) {
				return;
			}

			// A null model returns with state still 0, so a later call retries from scratch.
			helperCopy.model = AdManagerBase.createModel(helperCopy.context, 4);
			if (helperCopy.model == null) {
				return;
			}

			// State is marked before the post, so a second call made before the runnable runs
			// returns at the state check.
			helperCopy.state = 1;
			helperCopy.requestedAt = System.currentTimeMillis();
			helperCopy.isShowing = false;
			helperCopy.handler.post(new ScreenRunnable(helperCopy, 6));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One task class serves both paths: true comes from showRewardAd, false from
	 * showInterstitialAd. runOnUiThread runs it at once when already on the UI thread, or posts it
	 * otherwise.
	 */
	public final void onAdFinished(boolean isRewardAd) {
		runOnUiThread(new MainTask(this, isRewardAd, 0));
	}

	/**
	 * First reports the connect result, which needs homeFragment from onCreate. Example: start
	 * 1000, connected 3500, now 9000 gives durations 2500 and 8000.
	 */
	public final void showRewardAd() {
		final ConnectFragment homeCopy = homeFragment;

		final long connectedAt = homeCopy.connectedTime;
		final long startedAt = homeCopy.connectStartTime;
		final long endedAt = System.currentTimeMillis();

		Analytics.reportConnectResult(countryModel, 0, 3, connectedAt - startedAt, endedAt - startedAt);

		final InterstitialManager rewardCopy = rewardAdHelper;
		if (rewardCopy != null) {
			final MainActivity activityCopy = instance;

			if (rewardCopy.model == null) {
				rewardCopy.model = AdManagerBase.createModel(rewardCopy.context, 1);
			}

			try {
				final InterstitialAd rewardedAd = rewardCopy.ad;
				final FullScreenContentCallback contentCallback;
				// Ready means loaded and not currently showing; anything else finishes the reward
				// path straight away.
				if (rewardedAd != null && !rewardCopy.isShowing) {
					contentCallback = new MainFullScreenCallback(rewardCopy, activityCopy);
					rewardedAd.setFullScreenContentCallback(contentCallback);

					if (App.instance.isFirstRun) {
						rewardCopy.handler.post(new TaskRunnable(2, rewardCopy, activityCopy));
					}
				} else {
					activityCopy.onAdFinished(true);
				}
			} catch (Exception e) {
				// Resetting state to 0 lets the helper count as idle again before the finish is
				// reported.
				rewardCopy.state = 0;

				activityCopy.onAdFinished(true);
			}

			// Returning here keeps the fall-through onAdFinished below from running a second time.
			return;
		}

		onAdFinished(true);
	}

	/**
	 * Same flow as showRewardAd, without the analytics report, using MainAdDisplayCallback and
	 * finishing with false.
	 */
	public final void showInterstitialAd() {
		final MainAdManager interstitialCopy = interstitialAdHelper;
		if (interstitialCopy != null) {
			final MainActivity activityCopy = instance;

			if (interstitialCopy.model == null) {
				interstitialCopy.model = AdManagerBase.createModel(interstitialCopy.context, 1);
			}

			try {
				final InterstitialAd interstitialAd = interstitialCopy.ad;
				final FullScreenContentCallback contentCallback;
				if (interstitialAd != null && !interstitialCopy.isShowing) {
					contentCallback = new MainAdDisplayCallback(interstitialCopy, activityCopy);
					interstitialAd.setFullScreenContentCallback(contentCallback);

					if (App.instance.isFirstRun) {
						interstitialCopy.handler.post(new AdTaskRunnable(2, interstitialCopy, activityCopy));
					}
				} else {
					activityCopy.onAdFinished(false);
				}
			} catch (Exception e) {
				// Resetting state to 0 lets loadInterstitialAd request again on its next call.
				interstitialCopy.state = 0;

				activityCopy.onAdFinished(false);
			}
			return;
		}

		onAdFinished(false);
	}

	@Override
	public final void onBackPressed() {
		// Back is handled in priority order: leave page 1, else close an open exit dialog, else
		// build and show a new one.
		try {
			final ViewPager2 pager = binding.viewPager;
			final int current = pager.getCurrentItem();
			if (current == 1) {
				goToFirstTab();
				return;
			} else {
				final MessageDialog shownDialog = exitDialog;
				if (shownDialog != null) {
					final Dialog visibleDialog = shownDialog.dialog;
					// A dialog object can exist without its inner Dialog, so null counts as not
					// showing.
					if (visibleDialog != null ? visibleDialog.isShowing() : false) {
						exitDialog.dismiss();
						return;
					}
				}

				final MainActivity activity = this.activity;
				final MessageDialog dialog = new MessageDialog(activity);
				dialog.setTitleText(activity.getString(R.string.exit_application));
				dialog.setCancelable(true);
				dialog.setNegativeButtonHidden(false);

				final MainClickListener2 confirmListener = new MainClickListener2(this, 0);
				dialog.setPositiveButton("Exit", true, confirmListener);
				dialog.setNegativeButton("Cancel", null);

				// Stored before show so a later back press, onPause or onDestroy can dismiss it.
				exitDialog = dialog;
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final LayoutInflater inflater = getLayoutInflater();
		// Inflated with no parent because the root becomes the content view below.
		final View rootView = inflater.inflate(R.layout.activity_main, null, false);

		final DrawerLayout root = (DrawerLayout)rootView;
		final int id_navigationView = R.id.main_navigation_view;
		// Each required view is looked up by ID, and a missing one fails fast with an exception
		// that names its resource.
		final NavigationView navigationView = (NavigationView)AppLogger.findChildView(id_navigationView, rootView);

		if (navigationView == null) {
			String missingId = rootView.getResources().getResourceName(id_navigationView);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int id_viewPager = R.id.main_viewpager;
		final ViewPager2 pager = (ViewPager2)AppLogger.findChildView(id_viewPager, rootView);
		if (pager == null) {
			String missingId = rootView.getResources().getResourceName(id_viewPager);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final MainBinding binding = new MainBinding(root, root, navigationView, pager);

		this.binding = binding;

		setContentView(root);

		// Both references are set after setContentView; until then the ad methods still see the
		// previous instance.
		activity = this;
		instance = this;

		// the drawer takes half of the screen width
		final ViewGroup.LayoutParams params = ((NavigationView) binding.navigationView).getLayoutParams();
		// Example: a screen 1080 px wide gives a drawer 540 px wide.
		params.width = getResources().getDisplayMetrics().widthPixels / 2;
		((NavigationView) binding.navigationView).setLayoutParams(params);

		// The header is inflated at runtime, so its menu rows are looked up inside the header
		// view, not rootView.
		final View navigationHeaderView = ((NavigationView) binding.navigationView).inflateHeaderView(R.layout.view_menu);

		final int menuUpgradeId = R.id.menu_view_apps_layout;
		final LinearLayout menuUpgrade = (LinearLayout)AppLogger.findChildView(menuUpgradeId, navigationHeaderView);
		if (menuUpgrade == null) {
			String missingId = navigationHeaderView.getResources().getResourceName(menuUpgradeId);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int menuHistoryId = R.id.menu_view_like_layout;
		final LinearLayout menuHistory = (LinearLayout)AppLogger.findChildView(menuHistoryId, navigationHeaderView);
		if (menuHistory == null) {
			String missingId = navigationHeaderView.getResources().getResourceName(menuHistoryId);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int menuBugReportId = R.id.menu_view_privacy_layout;
		final LinearLayout menuBugReport = (LinearLayout)AppLogger.findChildView(menuBugReportId, navigationHeaderView);
		if (menuBugReport == null) {
			String missingId = navigationHeaderView.getResources().getResourceName(menuBugReportId);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int menuRateId = R.id.menu_view_setting_layout;
		final LinearLayout menuRate = (LinearLayout)AppLogger.findChildView(menuRateId, navigationHeaderView);
		if (menuRate == null) {
			String missingId = navigationHeaderView.getResources().getResourceName(menuRateId);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int menuAppSettingsId = R.id.menu_view_suggest_layout;
		final LinearLayout menuAppSettings = (LinearLayout)AppLogger.findChildView(menuAppSettingsId, navigationHeaderView);
		if (menuAppSettings == null) {
			String missingId = navigationHeaderView.getResources().getResourceName(menuAppSettingsId);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int menuAvatarId = R.id.siv_circle;
		final ShapeableImageView menuAvatarView = (ShapeableImageView)AppLogger.findChildView(menuAvatarId, navigationHeaderView);
		if (menuAvatarView == null) {
			String missingId = navigationHeaderView.getResources().getResourceName(menuAvatarId);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final LinearLayout menuRootView = (LinearLayout)navigationHeaderView;

		menuUpgrade.setOnClickListener(new ClickListener(this, 1));

		menuBugReport.setOnClickListener(new ActionClickListener(this, 2));

		menuAppSettings.setOnClickListener(new ViewClickListener(this, 0));

		menuHistory.setOnClickListener(new MainClickListener2(this, 1));

		menuRate.setOnClickListener(new MainClickListener(this, 0));

		homeFragment = new ConnectFragment();
		vpnFragment = AdFragment.getInstance();

		fragments.add(homeFragment);
		fragments.add(vpnFragment);
		final MainPagerAdapter vpnPagerAdapter = new MainPagerAdapter(this, fragments);
		binding.viewPager.setAdapter(vpnPagerAdapter);

		// With user input off, pages change only through setCurrentItem calls such as the one in
		// goToFirstTab's path.
		binding.viewPager.setUserInputEnabled(false);

		binding.viewPager.setCurrentItem(0);

		// "appStr" holds two flags: forced update and optional update
		final String appStr = getIntent().getStringExtra("appStr");
		if (appStr != null
				&& !appStr.equals("")
				&& appStr.length() > 0
				&& appStr.contains(",")
		) {
			// Example: "1,0" shows the forced dialog; "0,1" shows the optional one; "0," splits to
			// just ["0"] because split drops trailing empty strings, and the length check then
			// avoids an index error.
			final String[] updateParams = appStr.split(",");
			if (updateParams[0].equals("1")) {
				runOnUiThread(new UpdateDialogRunnable(this, true));
			} else if (updateParams.length > 1 && updateParams[1].equals("1")) {
				// The optional dialog is skipped only when the stored "ignore_version" equals the
				// current app version; a missing preference always shows it.
				final String ignoredVersion = PrefsHelper.getString("ignore_version");
				if (ignoredVersion == null || !ignoredVersion.equals(DeviceInfo.getAppVersion(activity))) {
					runOnUiThread(new UpdateDialogRunnable(this, false));
				}
			}
		}
	}

	@Override
	public final void onDestroy() {
		// Exceptions are caught so that super.onDestroy still runs, which Android requires.
		try {
			if (exitDialog != null) {
				exitDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	public final void onPause() {
		try {
			// Dismissing on pause means the exit dialog is never still open when the activity
			// returns.
			if (exitDialog != null) {
				exitDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onPause();
	}

	@Override
	public final void onStart() {
		super.onStart();

		try {
			final App app = App.instance;
			final MainActivity activity = this;
			// Re-pointed on every start, so the billing manager follows whichever activity started
			// last; SelectAppsActivity does the same.
			app.billingManager.activity = activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void goToFirstTab() {
		// Back uses this on page 1; runOnUiThread runs the PageRunnable at once when already on
		// the UI thread.
		runOnUiThread(new PageRunnable(this, 1));
	}
}
