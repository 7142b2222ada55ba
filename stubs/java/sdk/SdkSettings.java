// Stand-in for a consent SDK (UMP) settings singleton that ConsentComponent reads (library piece).
package sdk;

import com.google.android.gms.internal.consent_sdk.zzar;

public final class SdkSettings implements zzar {
    public static final SdkSettings INSTANCE = new SdkSettings();
}
