/*
 * Gives every screen a main-thread handler and the dialog actions they share. One action leaves
 * the app by finishing all of its activities. The other opens the app's store listing, and the
 * update action and declined terms reuse these two.
 */
package com.branevo.extrefastvpn.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.branevo.extrefastvpn.R;

/**
 * Base of the app's screens: a main-looper handler and the actions shared by their dialogs.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Bound to the main looper, so work posted here from any thread runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    // Leaves the app (exit and restricted-region dialogs).
    public void openDialog() {
        finishAffinity();
    }

    // Opens the app's store page: the store app when installed, else the web page.
    public void closeDialog() {
        String pkg = getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.native_market_uri, pkg)));
        // Pinning the intent to the store package makes resolveActivity return null when that app
        // is absent, which triggers the web fallback.
        intent.setPackage(getString(R.string.play_store_pkg));
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.web_market_uri, pkg)));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When not even a browser can handle the link, the failure is only logged and the
            // screen stays as it was.
            e.printStackTrace();
        }
    }

    // The update dialog's "Update".
    public void handleClick() {
        closeDialog();
    }

    // The terms were declined: leave the app.
    public void onTermsDeclined() {
        openDialog();
    }

    public ActionBar getFileSelector() {
        return getSupportActionBar();
    }
}
