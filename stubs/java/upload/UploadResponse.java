// Stand-in for the Facebook SDK's GraphResponse (library piece, not rebuilt)
package upload;

import org.json.JSONObject;

/**
 * Error and body are public fields here, where GraphResponse exposes getError, typed as
 * FacebookRequestError rather than Object, and getJSONObject.
 */
public final class UploadResponse {
    public final Object error;
    public final JSONObject body;

    public UploadResponse(Object error, JSONObject body) {
        this.error = error;
        this.body = body;
    }
}
