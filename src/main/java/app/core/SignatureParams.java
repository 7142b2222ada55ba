/*
 * Holds a modulus and a CipherParams, plus a public BigInteger field that can be reassigned and
 * starts at BigInteger.ZERO. EMPTY_BYTES is a shared zero-length array.
 */
package app.core;

import java.math.BigInteger;

public final class SignatureParams
{

    public static final byte EMPTY_BYTES[] = new byte[0];
    public final CipherParams params;
    public BigInteger integerValue;
    public final BigInteger modulus;

    public SignatureParams(byte firstBytes[], byte secondBytes[], byte thirdBytes[], BigInteger biginteger, CipherParams cipherparams)
    {
	integerValue = BigInteger.ZERO;
	modulus = biginteger;
	params = cipherparams;
    }
}
