/*
 * Process-wide holder: ensureLoaded creates the single instance on its first call and files
 * currentProfile under its uuid. Calling it again with the same profile replaces the same entry.
 */
package app.vpn;

import android.content.Context;

import java.util.HashMap;

/** The app's VPN profiles: the one last started, kept by uuid. */
public class ProfileRepository {
    public static ProfileEntry currentProfile;
    public static ProfileRepository instance;
    public final HashMap<String, ProfileEntry> profileMap = new HashMap<>();

    /**
     * The method is synchronized on the class, so two threads cannot both create the instance.
     */
    public static synchronized void ensureLoaded(Context context) {
        if (instance == null) instance = new ProfileRepository();
        if (currentProfile != null) instance.profileMap.put(currentProfile.uuid, currentProfile);
    }
}
