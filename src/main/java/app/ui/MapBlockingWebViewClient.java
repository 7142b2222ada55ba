package app.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that lets only map-related URLs load; every other request
 * gets an empty HTML response.
 */
public final class MapBlockingWebViewClient extends WebViewClient
{
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // Returns true (not loaded) for URLs without "map", so the WebView stays on map pages.
        return !request.getUrl ().toString ().contains ("map");
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        // Map-related requests load normally (null), everything else gets an empty response
        if (request.getUrl ().toString ().contains ("map"))
        {
            // Null lets the WebView fetch the resource normally. The test matches "map" anywhere
            // in the full URL, including the query.
            return null;
        }
        // A response with a null data stream gives an empty body, so the resource is never
        // fetched.
        return new WebResourceResponse ("text/html", "UTF-8", null);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
    {
    }

}
