// Stand-in for the Facebook SDK's InstrumentUtility report helpers (library piece, not rebuilt)
package analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upload.UploadRequest;
import upload.UploadResponse;

public final class Analytics {
    /** The ANR report folder, set by the host (null: none). */
    public static File anrDirectory;
    /** Every batch sent, as "key=json array". */
    public static final List<String> sent = new ArrayList<>();

    public static File getAnrDirectory() {
        return anrDirectory;
    }

    public static void deleteFile(File file) {
        if (file != null) {
            file.delete();
        }
    }

    /** Records the batch and answers as an accepting server: {"success":true}. */
    public static void uploadBatch(String key, JSONArray batch, UploadRequest.Callback callback) throws JSONException {
        sent.add(key + "=" + batch);
        callback.onCompleted(new UploadResponse(null, new JSONObject().put("success", true)));
    }
}
