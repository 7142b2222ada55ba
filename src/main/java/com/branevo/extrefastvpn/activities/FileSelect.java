/*
 * Starts a single-tab file selection screen. onCreate asks for storage read permission on API 23
 * and later, reads the start folder, window title and option flags from the launching intent, and
 * adds one tab titled with the window title. A denied permission either cancels the activity or
 * reselects that tab, depending on the no-inline-selection flag. The tab listener callbacks do
 * nothing.
 */
package com.branevo.extrefastvpn.activities;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.fragment.app.FragmentTransaction;

public class FileSelect extends BaseActivity implements ActionBar.TabListener {
	
	/**
	 * The tab added in onCreate; it stays null until onCreate reaches addTab.
	 */
	public ActionBar.Tab selectionHandle;
	/**
	 * When true, a denied permission ends the activity with RESULT_CANCELED instead of staying
	 * open.
	 */
	public boolean noInlineSelection;

    /** Called when the activity is first created. */
	@Override
    public final void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	

		// Runtime permission requests exist only from API 23; below that, the permission is
		// granted at install time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			//Check running permission
			if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				this.requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 23621);
			}
		}

		// Without a START_DATA extra, the start folder is the root of external storage.
		String initialDir = getIntent().getStringExtra("START_DATA");
    	if (initialDir == null)
    		initialDir = Environment.getExternalStorageDirectory().getPath();

	    String windowTitle = getIntent().getStringExtra("WINDOW_TILE");

		// The same key is read again as an int. A resource id stored there replaces the string
		// title, and a String value stored there yields the default 0, which keeps the string
		// title.
		int resid = getIntent().getIntExtra("WINDOW_TILE", 0);

		if (resid != 0) 
			windowTitle = getString(resid);

		if (windowTitle != null)
			setTitle(windowTitle);

		noInlineSelection = getIntent().getBooleanExtra("com.extrefastvpn.NO_INLINE_SELECTION", false);

		boolean clearButton = getIntent().getBooleanExtra("com.extrefastvpn.SHOW_CLEAR_BUTTON", false);

		boolean base64 = getIntent().getBooleanExtra("com.extrefastvpn.BASE64ENCODE", false);

		ActionBar fselect = getFileSelector();
		fselect.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// The cast requires the ActionBar returned by getFileSelector to be a
		// WindowDecorActionBar; any other implementation throws ClassCastException.
		WindowDecorActionBar selectorImpl = (WindowDecorActionBar) fselect;
		WindowDecorActionBar.TabImpl task = selectorImpl.new TabImpl();
		task.setText(windowTitle).setTabListener(this);
		selectionHandle = task;
		selectorImpl.new TabImpl().setText(windowTitle);
		fselect.addTab(selectionHandle);
    }

	@Override
	public final void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// requestCode is not checked. An empty result, as when the request is cancelled, or a
		// first entry that is not denied returns at once; only a denied first entry reaches the
		// branch below.
		if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_DENIED) {
			return;
		} else {
			if (noInlineSelection) {
				setResult(RESULT_CANCELED);
				finish();
			} else if (selectionHandle != null) {
				getFileSelector().selectTab(selectionHandle);
			}
		}

	}

	/**
	 * The tab is added only to show a title, so selection changes need no handling.
	 */
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {}
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {}
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {}
}
