/*
 * Loads the opvpnutil native library when the class is first used, and returns the string that its
 * getVpnJniApi function supplies.
 */
package com.branevo.extrefastvpn.extreservice;

public class ExtreNativeUtils {
    static {
        System.loadLibrary("opvpnutil");
    }

    private static native String getVpnJniApi();

    public static String readVpnApi() {
        return getVpnJniApi();
    }

}
