/*
 * Volley string request that POSTs a body already encoded by the caller and hands the reply text
 * to the listener.
 */
package app.request;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

/** POST to the backend with an already encoded body; the reply reaches the listener as a String. */
public class ParamRequest extends StringRequest {
    private final String body;

    public ParamRequest(String url, String body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // The body is sent as UTF-8 bytes; a null body sends no body.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
