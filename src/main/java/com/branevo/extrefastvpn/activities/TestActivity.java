/*
 * On creation, starts one background thread that runs an AdIdFetcher built with this activity and
 * 0; no layout is set.
 */
package com.branevo.extrefastvpn.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdIdFetcher;

public class TestActivity  extends AppCompatActivity {
  @Override
    public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new Thread(new AdIdFetcher(this, 0)).start();

    }

}
