/*
 * Serializable profile data, which checkProfile validates before the VPN is started.
 */
package app.vpn;

import android.content.Context;
import android.text.TextUtils;

import com.branevo.extrefastvpn.R;

import java.io.Serializable;
import java.util.UUID;

/** A VPN profile read from an OpenVPN config: the server the tunnel goes to and how. */
public class ProfileEntry implements Serializable {
    /**
     * When a serialized copy is read back, this field gets the stored uuid, because field
     * initializers do not run on deserialization; no new random id is made.
     */
    public final String uuid = UUID.randomUUID().toString();
    public String name;
    public String remoteHost;
    public int remotePort;
    public boolean useUdp;
    public boolean createdByApp;
    public String creatorPackage;

    /** R.string.no_error_found when the profile can be started, else the string id of the problem. */
    public int checkProfile(Context context) {
        // Valid ports are 1 to 65535. A null or empty host is rejected, and so is port 0 left by a
        // profile that was never filled.
        if (TextUtils.isEmpty(remoteHost) || remotePort <= 0 || remotePort > 65535) {
            return R.string.remote_no_server_selected;
        }
        return R.string.no_error_found;
    }
}
