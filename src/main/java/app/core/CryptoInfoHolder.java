/*
 * Pairs a MediaCodec.CryptoInfo with one Pattern object that is reused. Each pattern change
 * updates that object and applies it again instead of allocating a new one.
 */
package app.core;

import android.media.MediaCodec;

public final class CryptoInfoHolder
{

    public final android.media.MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public static void setPatternEntry(CryptoInfoHolder cryptoinfoholder, int i, int j)
    {
	// Pattern.set takes the encrypt and skip block counts. setPattern must follow so that the
	// CryptoInfo carries the new values.
	cryptoinfoholder.pattern.set(i, j);
	cryptoinfoholder.cryptoInfo.setPattern(cryptoinfoholder.pattern);
    }

    public CryptoInfoHolder(android.media.MediaCodec.CryptoInfo cryptoinfo)
    {
	cryptoInfo = cryptoinfo;
	pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
