// Stand-in for Volley DiskBasedCache's stream readers as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

import app.core.CacheInputStream;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class zzalk {
    public static int uz(InputStream in) throws IOException {
        int b = in.read();
        if (b == -1) {
            throw new EOFException();
        }
        return b;
    }

    /** Eight bytes, low byte first. */
    public static long qm(InputStream in) throws IOException {
        long n = 0;
        for (int i = 0; i < 64; i += 8) {
            n |= (long) uz(in) << i;
        }
        return n;
    }

    /** A length (as in qm) then that many UTF-8 bytes. */
    public static String wn(CacheInputStream in) throws IOException {
        long n = qm(in);
        if (n < 0 || n > Integer.MAX_VALUE) {
            throw new IOException("streamToBytes length=" + n);
        }
        byte[] b = new byte[(int) n];
        new DataInputStream(in).readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
