/*
 * Exposes a list of MediaCodecInfo entries through a count and an index lookup. It also offers
 * yes/no support checks that take strings plus CodecCapabilities, and a query for secure decoder
 * availability.
 */
package app.core;

import android.media.MediaCodecInfo;

public interface CodecSelector
{

    public abstract int getCodecCount();

    public abstract MediaCodecInfo getCodecInfoAt(int i);

    public abstract boolean isCodecSupported(String s, MediaCodecInfo.CodecCapabilities codeccapabilities);

    public abstract boolean isFormatSupported(String s, String s1, MediaCodecInfo.CodecCapabilities codeccapabilities);

    public abstract boolean isSecureDecoderAvailable();
}
