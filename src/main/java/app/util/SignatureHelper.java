/*
 * Hashes the first signing certificate of the app's own package with SHA-256 and returns it as
 * lowercase hex, which is 64 characters for the 32-byte digest.
 */
package app.util;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.branevo.extrefastvpn.App;

import java.security.MessageDigest;

/** The SHA-256 of the app's signing certificate, as hex ("" when it can't be read). */
public final class SignatureHelper {

    public static String getSignature() {
        StringBuilder hex = new StringBuilder();
        try {
            Signature[] signatures = App.instance.getPackageManager()
                    .getPackageInfo(App.instance.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first certificate counts; when there is none, the result is empty.
            if (signatures != null && signatures.length > 0) {
                for (byte b : MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray())) {
                    hex.append(String.format("%02x", b));
                }
            }
        } catch (Exception e) {
            // An error is printed, and the method returns whatever had been built, normally "".
            e.printStackTrace();
        }
        return hex.toString();
    }

    private SignatureHelper() {
    }
}
