/*
 * Glide model loader for java.net.URL models that wraps each URL in a GlideUrl. It hands that to
 * the GlideUrl-to-stream loader its factory obtains, so URL requests take the same path as
 * GlideUrl requests.
 */
package app.imageload;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> urlLoader;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
        this.urlLoader = modelLoader;
    }

    @Override
    public LoadData buildLoadData(URL urlModel, int width, int height, Options options) {
        return urlLoader.buildLoadData(new GlideUrl(urlModel), width, height, options);
    }

    @Override
    public boolean handles(URL urlModel) {
        // Accepts every URL, whatever its protocol; the delegate decides how it is fetched.
        return true;
    }

    public static final class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Get the GlideUrl -> InputStream loader
            ModelLoader<GlideUrl, InputStream> loader = multiFactory.build(GlideUrl.class, InputStream.class);
            return new UrlLoader(loader);
        }

        @Override
        public void teardown() {
        }
    }
}
