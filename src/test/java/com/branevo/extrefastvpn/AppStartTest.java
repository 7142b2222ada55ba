/*
 * Checks that application startup, which Robolectric runs before the test, wires App's static
 * fields to the network and state singletons. It also checks that startup creates the billing
 * manager and the notification channel. Finally it drives the process lifecycle by hand: after a
 * stop isFirstRun is false, and after the next start it is true again.
 */
package com.branevo.extrefastvpn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.DeviceInfo;
import app.net.ParamSyncManager;
import app.net.ServerListManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartMakesSingletonsChannelAndObservesTheProcess() {
        // Robolectric creates the manifest's Application before the test, so App.instance is
        // already set.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertSame(DeviceInfo.instance, App.appServices);
        assertSame(ParamSyncManager.instance, App.vpnController);
        assertSame(ServerListManager.instance, App.appState);
        assertNotNull(app.billingManager);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("com.extrefastvpn"));

        // ExtAppProcess follows the process: stopped means in the background, started in front.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_START comes first so the following ON_STOP is a real move from started down to
        // created.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(app.isFirstRun);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // The flag flips back on the second ON_START, so it tracks each return to the front, not
        // only the first launch.
        assertTrue(app.isFirstRun);
    }
}
