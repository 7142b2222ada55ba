/*
 * Starts ExtreService with the profile attached as a Serializable extra, which the service has to
 * read under EXTRA_PROFILE.
 */
package app.vpn;

import android.content.Context;
import android.content.Intent;

import com.branevo.extrefastvpn.extreservice.ExtreService;

/** Starts the VPN service for a profile. */
public final class VpnLauncher {
    public static final String EXTRA_PROFILE = "com.extrevpn.PROFILE";

    public static void startVpn(Context context, ProfileEntry profile) {
        context.startService(new Intent(context, ExtreService.class).putExtra(EXTRA_PROFILE, profile));
    }
}
