/*
 * Settings screen with one switch for whether notifications are shown, read from the
 * "user_show_notification" preference with true as the default. While in the foreground it binds
 * to ExtreService: onResume binds and onPause unbinds, with bound recording whether the bind
 * succeeded. The connection callbacks store the service taken from the binder and clear it on
 * disconnect. Switch changes go to NotificationToggleListener, which receives this activity.
 */
package com.branevo.extrefastvpn.activities;

import app.util.AppLogger;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.extreservice.ExtreService;

import app.callbacks.ClickListener;
import app.callbacks.NotificationToggleListener;

import holder.SetNotificationBinding;

public class SetNotificationActivity extends BaseActivity {
    public ExtreService service;
    /**
     * Set from bindService's return value, so onPause unbinds only after a successful bind, and
     * only once.
     */
    public boolean bound;
    public SetNotificationBinding binding;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast needs ExtreService's onBind to return its ServiceBinder; any other binder
            // throws ClassCastException here.
            SetNotificationActivity.this.service = ((ExtreService.ServiceBinder) binder).service;
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            SetNotificationActivity.this.service = null;
        }
    };

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_set_notification, null, false);
        // Same scheme as the other screens: missingId tracks the lookup in progress, so the
        // exception below names the view that was not found.
        int missingId = R.id.set_return_layout;
        LinearLayout rowLayout = (LinearLayout) AppLogger.findChildViewById(R.id.set_return_layout, root);
        if (rowLayout != null) {
            missingId = R.id.set_switch_compat;
            SwitchCompat notificationSwitch = (SwitchCompat) AppLogger.findChildViewById(R.id.set_switch_compat, root);
            if (notificationSwitch != null) {
                LinearLayout rootLayout = (LinearLayout) root;
                binding = new SetNotificationBinding(rootLayout, rowLayout, notificationSwitch);
                setContentView(rootLayout);

                ((LinearLayout) binding.rowLayout).setOnClickListener(new ClickListener(this, 3));
                SwitchCompat toggle = (SwitchCompat) binding.notificationSwitch;
                boolean enabled;
                try {
                    enabled = App.prefs.getBoolean("user_show_notification", true);
                } catch (Exception err) {
                    enabled = true;
                }
                toggle.setChecked(enabled);
                ((SwitchCompat) binding.notificationSwitch).setOnCheckedChangeListener(new NotificationToggleListener(this));
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bound) {
            bound = false;
            unbindService(serviceConnection);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            Intent service = new Intent(this, ExtreService.class);
            service.setAction("com.extrevpn.START_SERVICE");
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
            // running.
            bound = bindService(service, serviceConnection, 1);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            // Points the billing manager at this screen while it is started, as
            // SelectServerActivity does in its onStart.
            App.instance.billingManager.activity = this;
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
