/*
 * Shows a disconnect confirmation dialog and stays bound to ExtreService while the screen is
 * resumed. The Disconnect, Cancel and dismiss handlers receive this activity. onResume binds and
 * shows the dialog, onPause unbinds, and onDestroy dismisses the dialog. The dialog is built on
 * the first resume and shown again on each later one.
 */
package com.branevo.extrefastvpn.extreservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.branevo.extrefastvpn.R;

import app.callbacks.ClickListener;
import app.callbacks.DismissListener;
import app.dialog.DismissListenerWrapper;
import app.dialog.MessageDialog;

import app.vpn.DisconnectListener;

// Hộp thoại xác nhận ngắt kết nối VPN
public class ExtreDisconVPN extends Activity {
    /**
     * Set only between onServiceConnected and onServiceDisconnected, and null at other times.
     */
    public ExtreService vpnService;
    public MessageDialog dialog;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(final ComponentName name, final IBinder binder) {
            // The cast expects the binder ExtreService returns for this intent.
            vpnService = ((ExtreService.ServiceBinder) binder)
                    .service;
        }

        @Override
        public final void onServiceDisconnected(final ComponentName name) {
            vpnService = null;
        }
    };

    @Override
    public final void onDestroy() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the bind in onResume, so each resume holds exactly one binding.
        unbindService(serviceConnection);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final Intent intent = new Intent(this, ExtreService.class);
        intent.setAction("com.extrevpn.START_SERVICE");
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running.
        bindService(intent, serviceConnection, 1);
        try {
            if (dialog == null) {
                final MessageDialog newDialog = new MessageDialog(ExtreDisconVPN.this);
                newDialog.setCancelable(true);
                newDialog.setTitleText(getString(R.string.connection_close_confirm));
                newDialog.setNegativeButtonHidden(false);
                newDialog.setPositiveButton("Disconnect", true, new DisconnectListener(this));
                newDialog.setNegativeButton("Cancel", new ClickListener(this, 4));
                DismissListener dismissListener = new DismissListener(this, 1);
                Dialog innerDialog = newDialog.dialog;
                // If MessageDialog has no inner dialog, no dismiss listener is attached.
                if (innerDialog != null) {
                    innerDialog.setOnDismissListener(new DismissListenerWrapper(dismissListener));
                }
                dialog = newDialog;
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
