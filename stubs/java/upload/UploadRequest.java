// Stand-in for the Facebook SDK's GraphRequest callback (library piece, not rebuilt)
package upload;

/**
 * Keeps only the Callback interface of GraphRequest, with none of its request building or
 * execution.
 */
public final class UploadRequest {
    public interface Callback {
        void onCompleted(UploadResponse response);
    }
}
