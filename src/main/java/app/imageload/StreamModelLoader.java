/*
 * Glide model loader that turns a GlideUrl into an HttpUrlFetcher stream, reading a timeout from
 * the request options. A factory-owned ModelCache, shared by each loader the factory builds, makes
 * equal URLs reuse the first instance seen. The loader accepts every GlideUrl.
 */
package app.imageload;

import java.io.InputStream;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class StreamModelLoader implements ModelLoader<GlideUrl, InputStream> {
    // Default timeout constant (2500)
    public static final Option<Integer> TIMEOUT =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", Integer.valueOf(2500));

    // Caches GlideUrl instances so that equal models reuse the same instance.
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public StreamModelLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(GlideUrl modelObj, int width, int height, Options options) {
        GlideUrl model = (GlideUrl) modelObj;

        GlideUrl finalModel = model;
        if (modelCache != null) {
            // Cache keys use 0 by 0 as the size, so the lookup ignores the requested width and
            // height; a miss stores the model as its own value.
            GlideUrl cached = modelCache.get(model, 0, 0);

            if (cached == null) {
                modelCache.put(model, 0, 0, model);
            } else {
                finalModel = cached;
            }
        }

        // The value is passed to HttpUrlFetcher as milliseconds; requests that do not set the
        // option use the default.
        int timeout = options.get(TIMEOUT).intValue();

        return new ModelLoader.LoadData(finalModel, new HttpUrlFetcher(finalModel, timeout));
    }

    @Override
    public boolean handles(GlideUrl modelObj) {
        GlideUrl model = (GlideUrl) modelObj;
        return true;
    }

    public static final class StreamModelLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new StreamModelLoader(modelCache);
        }

        @Override
        public void teardown() {
        }
    }
}
