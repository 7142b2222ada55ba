/*
 * Glide model loader that serves small thumbnails for media store video Uris through ThumbFetcher,
 * and only when the request asks for the default frame.
 */
package app.imageload;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class VideoUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public VideoUriLoader(Context context) {
        // Keeps the application context rather than whatever context was passed.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri uri) {
        // The path must contain a segment exactly equal to video, the complement of
        // ImageUriLoader's test.
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        boolean isEnabled = true;
        // Original size (Integer.MIN_VALUE) or anything over 512 by 384 yields null, e.g. 320×240
        // passes and 640×480 does not.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            isEnabled = false;
        }

        if (isEnabled) {
            // Only a target frame of -1 builds the thumbnail fetcher; a null option or any other
            // frame returns null.
            Long targetFrame = options.get(VideoDecoder.TARGET_FRAME);
            boolean isDefaultFrame = (targetFrame != null && targetFrame.longValue() == -1);

            if (isDefaultFrame) {
                return new ModelLoader.LoadData<>(
                        new ObjectKey(uri),
                        ThumbFetcher.buildVideoFetcher(appContext, uri)
                );
            }
        }
        return null;
    }

    public static final class VideoUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context appContext;

        public VideoUriLoaderFactory(Context context) {
            this.appContext = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoUriLoader(appContext);
        }

        @Override
        public void teardown() {
        }
    }
}
