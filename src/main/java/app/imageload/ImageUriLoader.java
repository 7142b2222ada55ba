/*
 * Glide model loader that serves small thumbnails for media store image Uris through ThumbFetcher;
 * larger or original-size requests get no load data from it.
 */
package app.imageload;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class ImageUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public ImageUriLoader(Context context) {
        // Keeps the application context, so the loader holds no reference to an activity that was
        // passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri uri) {
        // Media store Uris with a path segment exactly equal to video are rejected here;
        // VideoUriLoader accepts exactly those.
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        boolean shouldFetch = true;
        // Integer.MIN_VALUE is Glide's marker for original size. Thumbnails are built only within
        // 512 by 384, e.g. 400×300 fetches while 600×300 or 512×385 returns null.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            shouldFetch = false;
        }

        ModelLoader.LoadData<InputStream> loadData = null;
        if (shouldFetch) {
            loadData = new ModelLoader.LoadData<>(
                    new ObjectKey(uri),
                    ThumbFetcher.buildImageFetcher(appContext, uri)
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

        @Override
        public void teardown() {
        }
    }
}
