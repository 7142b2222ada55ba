/*
 * Shows a searchable, tappable list of installed packages and tracks the chosen ones with two
 * pieces of state: the allSelected flag and the selectedPackages name set. Packages are read by a
 * PackageLoadTask on a background thread, while updateAppList and updateSelectAllState push
 * refresh work to the UI thread. Each keystroke in the search field filters the adapter, refreshes
 * the list at once and queues a ScreenRunnable 200 ms later on the main-looper handler. onDestroy
 * dismisses the dialogs, cancels the countdown and interrupts the loader thread.
 */
package com.branevo.extrefastvpn.activities;

import app.util.AppLogger;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callbacks.ScreenRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.model.PackageModel;

import java.util.ArrayList;
import java.util.HashSet;

import app.callbacks.PackageLoadTask;
import app.callbacks.NavClickListener;
import app.callbacks.RefreshClickListener;
import app.callbacks.ClickListener;
import app.callbacks.SelectAppsCountdown;
import app.callbacks.ActionRunnable;

import app.adapters.AppsAdapter;
import app.adapters.AppsAdapter.AppsFilter;

import app.ui.binding.SearchScreenBinding;

import app.dialog.CountdownDialog;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog;

public class SelectAppsActivity extends BaseActivity {
	/**
	 * Assigned in onCreate; null before it runs.
	 */
	public SelectAppsActivity activity;

	public SearchScreenBinding binding;
	public AppsAdapter appsAdapter;
	/**
	 * The full package list backing the adapter; the all-selected check walks this list, not the
	 * adapter's items.
	 */
	public ArrayList<PackageModel> packageList = new ArrayList<>();

	/**
	 * Starts true and is then replaced in onCreate by the "choose_total" preference.
	 */
	public boolean allSelected = true;
	/**
	 * Package names; being a set, a repeated add of one name leaves a single entry.
	 */
	public HashSet<String> selectedPackages = new HashSet<>();

	public long lastFilterTime = 0;

	/**
	 * This and the two dialogs below are dismissed in onDestroy when they are set.
	 */
	public CountdownDialog countdownDialog;
	public LoadingDialog loadingDialog;

	public MessageDialog messageDialog;

	/**
	 * Kept so onDestroy can interrupt the background package load and drop the reference.
	 */
	public Thread loaderThread;

	public SelectAppsCountdown countDownTimer;

	/**
	 * A view with no adapter position yields -1, so items.get throws; the catch logs it before any
	 * selection changes.
	 */
	public void clickAppsListItem(View view) {
		try {
			final SearchScreenBinding binding = this.binding;
			final RecyclerView resultsList = binding.appList;
			final int position = resultsList.getChildAdapterPosition(view);

			final AppsAdapter adapter = appsAdapter;
			final ArrayList<PackageModel> items = adapter.items;
			// The position indexes adapter.items, not packageList.
			final PackageModel selectedItem = items.get(position);

			final boolean selected = selectedItem.isSelected();
			selectedItem.setSelected(!selected);

			// leaving "all selected" mode starts an explicit selection without this item
			if (allSelected) {
				allSelected = false;
				String pkgName = selectedItem.getPkgName();
				selectedPackages.remove(pkgName);
			} else {
				// Example: packageList {A, B}, set {A}; tapping B adds B, the loop below finds
				// both, and allSelected turns true. Tapping A again removes A, and it turns false.
				final boolean newSelected = selectedItem.isSelected();
				if (newSelected) {
					String pkgName = selectedItem.getPkgName();
					selectedPackages.add(pkgName);
				} else {
					String pkgName = selectedItem.getPkgName();
					selectedPackages.remove(pkgName);
				}

				// Every listed app is checked, those hidden by the search too. An empty list
				// counts as all selected.
				boolean everySelected = true;
				for (PackageModel model : packageList) {
					final String pkgName = model.getPkgName();
					if (!selectedPackages.contains(pkgName)) {
						everySelected = false;
						break;
					}
				}

				allSelected = everySelected;
			}

			// Both the list and the select-all indicator are refreshed after every tap, whichever
			// branch ran.
			updateAppList();
			updateSelectAllState();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onBackPressed() {
		finish();

		// Called right after finish so that the slide animations apply to this exit.
		overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final LayoutInflater inflater = getLayoutInflater();
		final View rootView = inflater.inflate(R.layout.activity_select_apps, null, false);

		final int id_proxyAllImage = R.id.selectapps_proxyall_image;
		// Each required view is looked up, and a missing one throws with its resource name before
		// any state is touched.
		final ImageView proxyAllImage = (ImageView)AppLogger.findChildView(id_proxyAllImage, rootView);
		if (proxyAllImage == null) {
			String missingId = rootView.getResources().getResourceName(id_proxyAllImage);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int id_proxyAllLayout = R.id.selectapps_proxyall_layout;
		final LinearLayout proxyAllLayout = (LinearLayout)AppLogger.findChildView(id_proxyAllLayout, rootView);
		if (proxyAllLayout == null) {
			String missingId = rootView.getResources().getResourceName(id_proxyAllLayout);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int id_appList = R.id.selectapps_recycle_view;
		final RecyclerView appList = (RecyclerView)AppLogger.findChildView(id_appList, rootView);
		if (appList == null) {
			String missingId = rootView.getResources().getResourceName(id_appList);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int id_refreshImage = R.id.selectapps_refresh_image;
		final ImageView refreshImage = (ImageView)AppLogger.findChildView(id_refreshImage, rootView);
		if (refreshImage == null) {
			String missingId = rootView.getResources().getResourceName(id_refreshImage);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int id_refreshLayout = R.id.selectapps_refresh_layout;
		final LinearLayout refreshLayout = (LinearLayout)AppLogger.findChildView(id_refreshLayout, rootView);
		if (refreshLayout == null) {
			String missingId = rootView.getResources().getResourceName(id_refreshLayout);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int id_returnLayout = R.id.selectapps_return_layout;
		final LinearLayout returnLayout = (LinearLayout)AppLogger.findChildView(id_returnLayout, rootView);
		if (returnLayout == null) {
			String missingId = rootView.getResources().getResourceName(id_returnLayout);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final int id_searchView = R.id.selectapps_search_view;
		final EditText searchView = (EditText)AppLogger.findChildView(id_searchView, rootView);
		if (searchView == null) {
			String missingId = rootView.getResources().getResourceName(id_searchView);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		final LinearLayout linearLayout = (LinearLayout)rootView;

		final SearchScreenBinding binding = new SearchScreenBinding(linearLayout, proxyAllImage, proxyAllLayout, appList, refreshImage, refreshLayout, returnLayout, searchView);

		this.binding = binding;

		setContentView(linearLayout);
		try {
			activity = this;

			final Looper looper = Looper.getMainLooper();
			// Created on the main looper before the text watcher exists, since each keystroke
			// posts delayed work to it.
			handler = new Handler(looper);

			boolean selectionModeValue = true;

			// If the preference read throws, the default of true is kept.
			try {
				selectionModeValue = App.prefs.getBoolean("choose_total", true);
			} catch (Exception e) {
				// keep the default when the preference cannot be read
			}

			allSelected = selectionModeValue;
			updateSelectAllState();

			binding.returnLayout.setOnClickListener(new NavClickListener(this, 0));

			binding.refreshLayout.setOnClickListener(new RefreshClickListener(this, 0));

			binding.proxyAllLayout.setOnClickListener(new ClickListener(this, 2));

			final EditText queryInput0 = binding.searchView;
			final TextWatcher textWatcher = new TextWatcher() {
				@Override
				public final void afterTextChanged(Editable s) {
					//empty
				}

				@Override
				public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
					//empty
				}

				@Override
				public final void onTextChanged(CharSequence s, int start, int before, int count) {
					try {
						final SelectAppsActivity activity = SelectAppsActivity.this;
						final AppsAdapter adapter = activity.appsAdapter;
						// A new filter object is made on each text change; the list refresh runs
						// right after filter is called.
						final AppsFilter appFilter = adapter.new AppsFilter();

						appFilter.filter(s);
						updateAppList();

						final Handler searchFilterHandler = activity.handler;
						final ScreenRunnable runnable = new ScreenRunnable(SelectAppsActivity.this, 3);

						// Nothing removes earlier posts, so typing five characters queues five
						// delayed runnables.
						searchFilterHandler.postDelayed(runnable, 200L);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			queryInput0.addTextChangedListener(textWatcher);

			final RecyclerView resultsListView = binding.appList;
			final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

			resultsListView.setLayoutManager(layoutManager);

			final ArrayList<PackageModel> packageList = this.packageList;

			final AppsAdapter appsAdapter = new AppsAdapter(this, packageList);
			this.appsAdapter = appsAdapter;

			final RecyclerView resultsListView0 = binding.appList;
			resultsListView0.setAdapter(appsAdapter);

			// Refreshes once with the still-empty list before the loader thread starts.
			updateAppList();

			// installed packages are read off the main thread
			try {
				// Started on its own thread so reading installed packages does not block the UI;
				// the reference lets onDestroy interrupt it.
				final PackageLoadTask loadTask = new PackageLoadTask(this, 1);
				final Thread loadThread = new Thread(loadTask);
				loaderThread = loadThread;
				loadThread.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onDestroy() {
		// Each cleanup step is null-checked and the whole block is caught so super.onDestroy
		// always runs.
		try {
			if (messageDialog != null) {
				messageDialog.dismiss();
			}
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			if (countdownDialog != null) {
				countdownDialog.dismiss();
			}

			final CountDownTimer countDownTimer = this.countDownTimer;
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}

			final Thread loaderThread = this.loaderThread;
			if (loaderThread != null) {
				// Interrupt only sets the thread's flag; the loader stops early only if its task
				// checks for it.
				loaderThread.interrupt();
				this.loaderThread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	public final void onStart() {
		super.onStart();

		try {
			final App app = App.instance;
			final SelectAppsActivity activity = this;
			// Re-pointed on every start, so the billing manager follows whichever activity started
			// last.
			app.billingManager.activity = activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Safe to call from the loader thread: runOnUiThread runs the task at once on the UI thread,
	 * or posts it from any other thread.
	 */
	public final void updateAppList() {
		PackageLoadTask loadTask = new PackageLoadTask(this, 0);
		runOnUiThread(loadTask);
	}

	/**
	 * Same threading rule as updateAppList, here for the select-all indicator.
	 */
	public final void updateSelectAllState() {
		runOnUiThread(new ActionRunnable(this, 0));
	}

}
