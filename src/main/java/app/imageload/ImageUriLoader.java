package app.imageload;

import app.util.AppLogger;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import n0.Options;

import p0.ThumbFetcher;

import j1.ObjectKey;

import u0.ModelLoader;
import u0.ModelLoaderFactory;
import u0.MultiModelLoaderFactory;

/**
 * Serves MediaStore image URIs as input streams by querying the content resolver for a stored
 * thumbnail.
 */
public final class ImageUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public ImageUriLoader(Context context) {
        // The application context is kept so the loader does not hold on to an activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri uri) {
        // URIs with a "video" path segment are left to VideoUriLoader, so the two loaders never
        // claim the same URI.
        return AppLogger.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        boolean shouldFetch = true;
        // Integer.MIN_VALUE marks original size. That, or a size above 512x384, returns null so
        // other registered loaders handle the request.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            shouldFetch = false;
        }

        ModelLoader.LoadData<InputStream> loadData = null;
        if (shouldFetch) {
            loadData = new ModelLoader.LoadData<>(
                    new ObjectKey(uri),
                    ThumbFetcher.build(
                            appContext,
                            uri,
                            new ThumbFetcher.ImageThumbnailQuery(appContext.getContentResolver())
                    )
            );
        }
        return loadData;
    }

    public static final class ImageUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context appContext;

        public ImageUriLoaderFactory(Context context) {
            this.appContext = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ImageUriLoader(appContext);
        }
    }
}
