/*
 * Builds JSON analytics records and hands them, encoded, to the VPN controller. Every record
 * starts from device(), the same who-is-asking fields that form the server-list request body.
 * record() then adds the event name, the code/result/status/ms columns and a timestamp, and each
 * log method adds its own fields. send() gives each record a fresh key from ParamKeys.
 * buildSessionReport instead returns the encoded text, so its caller can send it under a key it
 * already holds.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.model.BillingModel;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;
import com.google.android.gms.ads.AdValue;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.DeviceInfo;
import app.util.ParamKeys;

/**
 * The app's own analytics. Each report is a JSON record, encoded like every request body, and sent
 * once under a new key to the event URL by ParamSyncManager (which keeps failed ones for a retry).
 */
public final class Analytics {

    /** The install referrer of this install, sent with every record once known. */
    public static volatile String installReferrer = "";

    /** The body of the server-list and ad-config requests: who asks. */
    public static String getServerUrl(Context context) {
        // These are the same device fields every record starts with, but without event columns,
        // encoded by the same two steps as encode().
        return ParamEncryptUtil.encode(ParamEncryptUtil.getEncryptString(device(context).toString()));
    }

    /** kind 0 = success, 1 = failure; status is 200 or the SDK's error code; value is the paid amount. */
    public static void logAdEvent(BillingModel model, int code, int kind, int status, long ms, AdValue value) {
        JSONObject o = record("ad", code, kind, status, ms);
        put(o, "unit", model == null ? null : model.getParam1());
        // With no model, place is -1, so the column is still numeric.
        put(o, "place", model == null ? -1 : model.getParam2());
        // The paid amount is added only when the SDK reported one. value_micros is in millionths
        // of the currency unit, so 1.50 arrives as 1,500,000.
        if (value != null) {
            put(o, "value_micros", value.getValueMicros());
            put(o, "currency", value.getCurrencyCode());
        }
        send(o);
    }

    /** Time spent on one visit of a screen (count = the visit number). */
    public static void logScreenTime(int screen, int count, long ms) {
        // The screen number goes into the code column, because record() has no separate field for
        // it; result and status are 0.
        JSONObject o = record("screen", screen, 0, 0, ms);
        put(o, "count", count);
        send(o);
    }

    /** type 1 = ad config, 2 = server list; result 0 = ok, 1 = failed. */
    public static void recordRequest(int type, int result, int status, long ms) {
        // The four arguments map straight onto record(): type as code, then result, status and ms.
        send(record("request", type, result, status, ms));
    }

    /** result 0 = connected, 1 = failed; code tells why (1 timeout, 2 start failure, 3 connected). */
    public static void reportConnectResult(CountryDataModel server, int result, int code, long ms, long totalMs) {
        // Note the order: code fills the code column and result the result column, and status is
        // always 0 here.
        JSONObject o = record("connect", code, result, 0, ms);
        server(o, server);
        put(o, "total_ms", totalMs);
        send(o);
    }

    /** The encoded record of one VPN session; the caller sends it under the same key. */
    public static String buildSessionReport(String key, CountryDataModel server, int code, int result,
            int status, int seconds, int retries, long inPeak, long outPeak, long outTotal, long inTotal) {
        // seconds is widened to long before multiplying, so long sessions cannot overflow int:
        // 3,000,000 s gives 3,000,000,000 ms.
        JSONObject o = record("session", code, result, status, seconds * 1000L);
        put(o, "key", key);
        server(o, server);
        put(o, "retries", retries);
        put(o, "in_peak", inPeak);
        put(o, "out_peak", outPeak);
        put(o, "out_total", outTotal);
        put(o, "in_total", inTotal);
        return encode(o);
    }

    public static void setInstallReferrer(String referrer) {
        // The referrer is stored before record() runs, so this record and every later one carry it
        // in their device fields; the field is volatile so records built on other threads see it.
        installReferrer = referrer;
        JSONObject o = record("install", 0, 0, 0, 0);
        put(o, "referrer", referrer);
        send(o);
    }

    private static JSONObject device(Context context) {
        JSONObject o = new JSONObject();
        // Before App.appServices exists, device and country are passed as null.
        put(o, "device", App.appServices == null ? null : App.appServices.getDeviceId(App.instance));
        put(o, "country", App.appServices == null ? null : App.appServices.getCountryCode());
        put(o, "version", DeviceInfo.getAppVersion(context));
        put(o, "package", context.getPackageName());
        put(o, "sdk", Build.VERSION.SDK_INT);
        put(o, "referrer", installReferrer);
        return o;
    }

    private static JSONObject record(String event, int code, int result, int status, long ms) {
        // Uses App.instance rather than a passed context, so App.instance must be set before any
        // record is built.
        JSONObject o = device(App.instance);
        put(o, "event", event);
        put(o, "code", code);
        put(o, "result", result);
        put(o, "status", status);
        put(o, "ms", ms);
        // Client wall-clock time when the record was built, in milliseconds since the epoch.
        put(o, "time", System.currentTimeMillis());
        return o;
    }

    private static void server(JSONObject o, CountryDataModel server) {
        // With no server, the five server fields are left out rather than filled with
        // placeholders.
        if (server != null) {
            put(o, "location", server.getServerLocation());
            put(o, "city", server.getServerCity());
            put(o, "ip", server.getNetworkIP());
            put(o, "port", server.getNetworkPortNumber());
            put(o, "protocol", server.getAgreementType());
        }
    }

    /**
     * Swallows JSONException so callers need no try; a put that fails just leaves that field out.
     */
    private static void put(JSONObject o, String name, Object value) {
        try {
            o.put(name, value);
        } catch (JSONException ignored) {
        }
    }

    private static String encode(JSONObject o) {
        return ParamEncryptUtil.encode(ParamEncryptUtil.getEncryptString(o.toString()));
    }

    private static void send(JSONObject o) {
        // Before the controller exists, the record is dropped, not queued.
        if (App.vpnController != null) {
            App.vpnController.sendParam(ParamKeys.create(), encode(o));
        }
    }

    private Analytics() {
    }
}
