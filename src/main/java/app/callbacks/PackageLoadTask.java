/*
 * Fills SelectAppsActivity's per-app selection list, or for kind 0 only refreshes its adapter. Any
 * other kind reads the select-all flag and the saved package set from prefs. On the first load it
 * builds PackageModel entries from installed packages and caches them in App.appState.packages,
 * then recomputes each entry's selected flag. The entries are appended to packageList and
 * updateAppList runs. selectedPackages is then filled either with every listed package or with the
 * saved set.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.SelectAppsActivity;
import com.branevo.extrefastvpn.model.PackageModel;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.prefs.PrefsHelper;

public final class PackageLoadTask implements Runnable {
    public final int kind;
    public final SelectAppsActivity activity;

    public PackageLoadTask(SelectAppsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            default:
                ArrayList packageList = this.activity.packageList;
                Context context = this.activity.activity;
                // This defaults to true when the pref is absent or reading it throws, which marks
                // every app selected.
                boolean chooseTotal = true;
                try {
                    chooseTotal = App.prefs.getBoolean("choose_total", true);
                } catch (Exception e) {
                }
                HashSet savedPackages = new HashSet();
                try {
                    savedPackages = (HashSet) App.prefs.getStringSet("selected_package", savedPackages);
                } catch (Exception e2) {
                }
                ArrayList models = new ArrayList();
                // Query installed apps only once; later loads reuse the cached list
                if (App.appState.packages.size() <= 0) {
                    try {
                        String[] permissions = {"android.permission.INTERNET"};
                        // From API 30 on, QUERY_ALL_PACKAGES is added to the permission list
                        // passed to the query.
                        if (Build.VERSION.SDK_INT >= 30) {
                            permissions = new String[]{"android.permission.INTERNET", "android.permission.QUERY_ALL_PACKAGES"};
                        }
                        List<PackageInfo> packagesHoldingPermissions = context.getPackageManager().getPackagesHoldingPermissions(permissions, 0);
                        HashSet packageNames = new HashSet();
                        for (PackageInfo packageInfo : packagesHoldingPermissions) {
                            try {
                                // Packages without a version name are left out, and so is this app
                                // itself.
                                if (!TextUtils.isEmpty(packageInfo.versionName) && !packageInfo.packageName.equals(context.getPackageName())) {
                                    packageNames.add(packageInfo.packageName);
                                    PackageModel packageModel = new PackageModel();
                                    packageModel.setPkgName(packageInfo.packageName);
                                    packageModel.setDrawable(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
                                    packageModel.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                                    if (chooseTotal) {
                                        packageModel.setSelected(true);
                                    } else {
                                        // An empty saved set selects everything. With a saved set
                                        // of {"a"}, only the package named a is selected.
                                        packageModel.setSelected(savedPackages.size() <= 0 || savedPackages.contains(packageModel.getPkgName()));
                                    }
                                    models.add(packageModel);
                                }
                            } catch (Exception e3) {
                                // A package whose icon or label fails to load is skipped, and the
                                // remaining packages still load.
                                e3.printStackTrace();
                            }
                        }
                        App.appState.packages.addAll(models);
                        // All accepted package names, selected or not, are saved under
                        // total_pkgnames.
                        PrefsHelper.putStringSet("total_pkgnames", packageNames);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        // A failed query leaves models empty, so nothing is appended. If the cache
                        // was not filled, the next load queries the device again.
                        models = new ArrayList();
                    }
                } else {
                    for (PackageModel cached : App.appState.packages) {
                        if (chooseTotal) {
                            cached.setSelected(true);
                        } else {
                            // Selection is recomputed from the current prefs on each load, using
                            // the same rule as for fresh entries.
                            cached.setSelected(savedPackages.size() <= 0 || savedPackages.contains(cached.getPkgName()));
                        }
                    }
                    // The shared cache list itself is used, so the selection flags set above are
                    // seen by every holder of that list.
                    models = App.appState.packages;
                }
                packageList.addAll(models);
                this.activity.updateAppList();
                if (this.activity.allSelected) {
                    // Every listed name goes into selectedPackages, and the saved set is not read.
                    for (PackageModel listed : this.activity.packageList) {
                        this.activity.selectedPackages.add(listed.getPkgName());
                    }
                    return;
                }
                AbstractCollection selected = this.activity.selectedPackages;
                HashSet storedSelection = new HashSet();
                try {
                    storedSelection = (HashSet) App.prefs.getStringSet("selected_package", storedSelection);
                } catch (Exception e5) {
                }
                selected.addAll(storedSelection);
                return;
            case 0:
                try {
                    activity.appsAdapter.refreshList();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
        }
    }
}
