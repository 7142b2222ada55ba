// Stand-in for a consent SDK (UMP) config singleton that ConsentComponent reads (library piece).
package sdk;

import com.google.android.gms.internal.consent_sdk.zzap;

public final class SdkConfig implements zzap {
    public static final SdkConfig INSTANCE = new SdkConfig();
}
