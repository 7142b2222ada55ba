/*
 * Lists the names of all profiles and returns a launcher shortcut for the one tapped. onCreate
 * loads the ProfileRepository singleton under its class lock. onStart rebuilds the list from the
 * profile map each time the screen becomes visible. A tap maps the row text back to a profile by
 * name, then builds a result intent with the shortcut name and app icon and finishes with
 * RESULT_OK.
 */
package com.branevo.extrefastvpn.activities;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.branevo.extrefastvpn.R;

import java.util.Vector;

import app.vpn.ProfileEntry;
import app.vpn.ProfileRepository;

public class CreateShortcuts extends ListActivity implements AdapterView.OnItemClickListener
{
	public ProfileRepository profiles;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Holding the class lock makes loading and reading the singleton one step for any other
		// code that locks the same class.
		synchronized (ProfileRepository.class) {
			ProfileRepository.ensureLoaded(this);
			this.profiles = ProfileRepository.instance;
		}
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		ListView lv = this.getListView();
		
		// Rebuilt on every onStart, so profiles changed while the screen was hidden show up. Row
		// order follows the profile map's iteration order.
		Vector<String> vectorContent = new Vector<String>();
		for (ProfileEntry item : profiles.profileMap.values()) {
			// TextUtils.isEmpty covers both null and empty names, and both show the same
			// placeholder.
			vectorContent.add(TextUtils.isEmpty(item.name) ? "No profile name" : item.name);
		}
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, vectorContent);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each row is a TextView because the adapter uses simple_list_item_1.
		String selectedProfile = ((TextView)view).getText().toString();
		ProfileEntry profile = null;
		// Profiles are matched by display text, so among profiles with the same name the first in
		// iteration order wins. Every unnamed profile matches "No profile name".
		for (ProfileEntry tempProfile:profiles.profileMap.values())
		{
			String profileName;
            profileName = TextUtils.isEmpty(tempProfile.name) ? "No profile name" : tempProfile.name;
            if (profileName.equals(selectedProfile))
			{
				profile = tempProfile;
				break;
			}
		}
		
		
		Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
		final Intent intent = new Intent();
		// The launcher fires this inner intent when the shortcut is tapped.
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

		// Set the name of the shortcut
        String name;
        name = !TextUtils.isEmpty(profile.name) ? profile.name : "No profile name";
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);

		// The icon is given as a resource of this package for the launcher to load.
		Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this, R.mipmap.ic_launcher);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

		// The shortcut data goes back to whichever caller started this activity for a result.
		this.setResult(RESULT_OK, intent);
		finish();
	}
}
