/*
 * Runs on AdFragment's behalf, either to refresh the shown city, country and flag from
 * MainActivity.countryModel or to dismiss its loading dialog.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.model.CountryDataModel;

import app.dialog.LoadingDialog;
import app.util.FlagHelper;

// Helper to run the UI-related operations or utility task in AdFragment

public final class ServerInfoUpdater implements Runnable
{
    public final int mode;

    public final AdFragment owner;

    public ServerInfoUpdater(AdFragment owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Mode 0 refreshes the server labels and flag; any other mode dismisses loadingDialog.
        switch (mode)
        {
            case 0:
                AdFragment pageFragment = owner;
                try {
                    CountryDataModel model = MainActivity.countryModel;
                    // With no selected server the labels keep their old text; any failure while
                    // setting them is logged, and later fields may stay stale.
                    if (model != null) {
                        pageFragment.binding.cityText.setText(model.getServerCity());
                        pageFragment.binding.countryText.setText(MainActivity.countryModel.getServerLocation());
                        // The flag is looked up by the server location string, the same text shown
                        // in countryText.
                        Drawable flagDrawable = FlagHelper.getFlag(pageFragment.context, 1, MainActivity.countryModel.getServerLocation());
                        pageFragment.binding.flagImage.setBackground(flagDrawable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                LoadingDialog loader = owner.loadingDialog;
                // loadingDialog is null when no dialog was shown.
                if(loader != null) loader.dismiss();
                break;
        }
    }
}
