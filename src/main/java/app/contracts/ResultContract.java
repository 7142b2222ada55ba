/*
 * Activity-result contract that launches the given intent unchanged and turns the returned code
 * and extras into a string tag. As a side effect, it updates MainActivity.countryModel when a
 * server comes back.
 */
package app.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.alibaba.fastjson.JSON;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.model.CountryDataModel;

/**
 * Starts the given intent. The result is the screen's "back_from" extra, or "server_vpn" for an OK
 * without it (VPN consent); null when not OK. A picked server ("smart_server") becomes the current one.
 */
public final class ResultContract extends ActivityResultContract<Intent, String> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        String from = intent == null ? null : intent.getStringExtra("back_from");
        // An OK with no intent at all also ends here, so it counts as the VPN-consent case too.
        if (from == null) {
            return "server_vpn";
        }
        String server = intent.getStringExtra("smart_server");
        if (server != null) {
            // fastjson parses the extra into a CountryDataModel. It is stored before the tag is
            // returned, so whatever handles the tag already sees the new static server.
            MainActivity.countryModel = JSON.parseObject(server, CountryDataModel.class);
        }
        return from;
    }
}
