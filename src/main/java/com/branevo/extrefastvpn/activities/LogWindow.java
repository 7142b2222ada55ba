/*
 * Shows the log layout and turns on the up arrow of the ActionBar returned by getFileSelector.
 * Menu selections go straight to the superclass.
 */
package com.branevo.extrefastvpn.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.branevo.extrefastvpn.R;

public class LogWindow extends BaseActivity {
	/** Called when the activity is first created. */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_log_window);

		getFileSelector().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		return super.onOptionsItemSelected(item);
	}
}
