// Stand-in for Crashlytics' report persistence charset (library piece, not rebuilt)
package app.files;

import java.nio.charset.Charset;

public final class FileCharsets {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
