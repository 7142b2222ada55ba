package app.imageload;

import java.io.InputStream;
import java.util.ArrayDeque;

import k1.LruCache;

import n0.Option;
import n0.Options;

import o0.HttpUrlFetcher;

import u0.GlideUrl;
import u0.ModelCache;
import u0.ModelLoader;
import u0.ModelLoaderFactory;
import u0.MultiModelLoaderFactory;

/**
 * Fetches any GlideUrl over HTTP. handles accepts every model.
 */
public final class StreamModelLoader implements ModelLoader<GlideUrl, InputStream> {
    // Default timeout constant (2500)
    public static final Option<Integer> TIMEOUT =
            Option.qm(Integer.valueOf(2500), "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    // Caches GlideUrl instances so that equal models reuse the same instance.
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public StreamModelLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object modelObj, int width, int height, Options options) {
        GlideUrl model = (GlideUrl) modelObj;

        GlideUrl finalModel = model;
        // Equal URLs resolve to the first instance stored, so LoadData is keyed on that shared
        // instance. On a miss, the model itself is stored.
        if (modelCache != null) {
            ModelCache.ModelKey key = ModelCache.ModelKey.qm(model);
            LruCache cache = modelCache.cache;
            Object cachedObj;
            synchronized (cache) {
                cachedObj = cache.cache.get(key);
            }
            // Return the lookup key to the shared key pool
            ArrayDeque queue = ModelCache.ModelKey.KEY_QUEUE;
            // The lookup key goes back to the shared pool right after the get. A fresh key is
            // built for the put because the pooled one may be reused.
            synchronized (queue) {
                queue.offer(key);
            }
            GlideUrl cached = (GlideUrl) cachedObj;

            if (cached == null) {
                modelCache.cache.put(ModelCache.ModelKey.qm(model), model);
            } else {
                finalModel = cached;
            }
        }

        // The option's default of 2500 applies when the caller sets no timeout.
        int timeout = options.get(TIMEOUT).intValue();

        return new ModelLoader.LoadData(finalModel, new HttpUrlFetcher(finalModel, timeout));
    }

    @Override
    public boolean handles(Object modelObj) {
        GlideUrl model = (GlideUrl) modelObj;
        return true;
    }

    /**
     * Every loader built by one factory shares the same model cache.
     */
    public static final class StreamModelLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new StreamModelLoader(modelCache);
        }
    }
}
