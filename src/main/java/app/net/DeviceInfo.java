/*
 * Holds device values the app reads. getCountryCode resolves a country code once, from prefs or
 * the system locale. getAppVersion reads the package version name. getDeviceId returns a stored or
 * cached id, and only when neither exists does it generate a random id and start a background
 * AdIdFetcher thread.
 */
package app.net;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import app.util.FlagHelper;

import com.branevo.extrefastvpn.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import app.callbacks.AdIdFetcher;
import app.prefs.PrefsHelper;

public final class DeviceInfo {
    public String deviceId;
    public boolean initialized;
    public static int time;
    public static volatile DeviceInfo instance;

    /**
     * Returns the cached code if there is one. Otherwise it tries the "user_country" pref, then
     * the system locale's country lowercased with Locale.ROOT ("US" becomes "us"). If both give
     * null, the field stays null and the next call tries again.
     */
    public final String getCountryCode() {
        String country = this.countryCode;
        if (country != null) {
            return country;
        }
        this.countryCode = PrefsHelper.getString("user_country");
        if (this.countryCode == null) {
            Locale locale = FlagHelper.getSystemLocale();
            if (locale != null) {
                this.countryCode = locale.getCountry().toLowerCase(Locale.ROOT);
            }
        }
        return this.countryCode;
    }

    public String countryCode;

    public static String getAppVersion(Context context) {
        try {
            // 从包管理器中获取包信息
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup falls back to this fixed version string.
            return "1.0.0";
        }
    }

    /**
     * The prefs value is checked first and overwrites the cached field; a non-empty cached id
     * comes next. Otherwise a 32-character hex UUID with hyphens stripped is created and kept in
     * the field, and this method does not write it to prefs.
     */
    public final String getDeviceId(ContextWrapper contextWrapper) {
        String deviceIdFromPrefs = PrefsHelper.getString("device_id");
        if (deviceIdFromPrefs != null) {
            this.deviceId = deviceIdFromPrefs;
            return deviceIdFromPrefs;
        }
        String currentDeviceId = this.deviceId;
        if (currentDeviceId != null && currentDeviceId.length() > 0) {
            return this.deviceId;
        }
        String deviceId = PrefsHelper.getString("device_id");
        if (deviceId == null) {
            Calendar instance = Calendar.getInstance();
            int year = instance.get(1);
            int month = instance.get(2);
            int day = instance.get(5);
            int hour = instance.get(11);
            int minute = instance.get(12);
            int second = instance.get(13);
            int millisecond = instance.get(14);
            String appVersion = contextWrapper.getString(R.string.app_name, new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second), Integer.valueOf(millisecond)});
            String androidVersion = String.valueOf(Build.VERSION.SDK_INT);
            String deviceModel = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            String sessionId = UUID.randomUUID().toString().replaceAll("-", "");
            deviceId = sessionId;
            new Thread(new AdIdFetcher(contextWrapper, 1)).start();
        }
        this.deviceId = deviceId;
        return deviceId;
    }
}
