/*
 * Tracks whether the app is in the foreground through App.instance.isFirstRun: onStart and
 * onResume set it, and onStop clears it. OpenBillingManager.showAd shows an ad only while the flag
 * is set. On each start it also requests an ad if none is ready. If the manager's last recorded
 * activity is not the splash screen, it sets App.isDebug and opens SplashActivity from that
 * activity.
 */
package com.branevo.extrefastvpn.core;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;

/**
 * 应用进程生命周期观察者：回到前台时加载广告并打开启动页
 */
public class ExtAppProcess implements DefaultLifecycleObserver {

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        try {
            App.instance.isFirstRun = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        try {
            App ctx = App.instance;
            ctx.isFirstRun = true;
            // The manager can still be null early in startup; in that case no load and no splash
            // launch happen.
            OpenBillingManager openManager = ctx.billingManager;
            if (openManager != null) {
                if (!openManager.isAdReady()) {
                    openManager.loadAd();
                }
                // getLocalClassName drops the application package prefix, so the splash screen
                // compares as activities.SplashActivity. This check stops a visible splash from
                // launching itself again.
                if (openManager.activity != null && !openManager.activity.getLocalClassName().equals("activities.SplashActivity")) {
                    App.isDebug = true;
                    openManager.activity.startActivity(new Intent(openManager.activity, SplashActivity.class));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        try {
            // Cleared on stop, so a showAd call made while the app is in the background attaches
            // its callback but does not show the ad.
            App.instance.isFirstRun = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
