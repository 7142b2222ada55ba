// Stand-in for Volley DiskBasedCache's CountingInputStream (library piece, not rebuilt)
package app.core;

import java.io.FilterInputStream;
import java.io.InputStream;

public class CacheInputStream extends FilterInputStream {
    /**
     * Unlike Volley's CountingInputStream, no read is overridden, so bytes read are never counted.
     */
    public CacheInputStream(InputStream in) {
        super(in);
    }
}
