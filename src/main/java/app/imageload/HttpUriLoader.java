/*
 * Glide model loader that accepts Uri models with an http or https scheme and loads them as input
 * streams. It turns the Uri into a GlideUrl and delegates to the GlideUrl loader that its factory
 * obtains from the MultiModelLoaderFactory.
 */
package app.imageload;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class HttpUriLoader implements ModelLoader<Uri, InputStream> {

    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, InputStream> uriLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, InputStream> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(Uri uri) {
        // A Uri with no scheme gives null, which the set does not contain, so it is rejected. The
        // match is exact, so an upper-case scheme is rejected too.
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        return uriLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    public static final class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
