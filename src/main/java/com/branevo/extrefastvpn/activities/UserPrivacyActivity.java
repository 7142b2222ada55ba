/*
 * Shows the privacy policy layout and attaches a ViewClickListener, built with this activity and
 * code 1, to its return row.
 */
package com.branevo.extrefastvpn.activities;

import android.os.Bundle;

import com.branevo.extrefastvpn.R;

import app.callbacks.ViewClickListener;

/**
 * Shows the privacy policy; the return row closes the screen.
 */
public class UserPrivacyActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.privacy_return_layout).setOnClickListener(new ViewClickListener(this, 1));
    }
}
