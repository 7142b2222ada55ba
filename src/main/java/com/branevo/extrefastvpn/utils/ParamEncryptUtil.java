/*
 * Converts backend bodies between plain text and their wire form. Sending goes getEncryptString
 * then encode; receiving goes decode then getDecryptString, and BackgroundJobsTest's helpers
 * follow the same order. Both directions share crypt, which builds a new Cipher on every call, so
 * no cipher object is shared between threads. decodeBytes and getDecryptFileString only delegate,
 * so file data takes the same path as request bodies.
 */
package com.branevo.extrefastvpn.utils;

import com.branevo.extrefastvpn.App;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend's body encoding, used by the app and the stand-in server alike: AES/CBC/PKCS5 with
 * the app's fixed key and IV (getEncryptString / getDecryptString), sent as Base64 (encode / decode).
 */
public final class ParamEncryptUtil {
    /**
     * Each array is 16 ASCII bytes, so the cipher runs as AES-128. KEY and IV are the same on
     * every call, so the same plaintext always gives the same ciphertext.
     */
    private static final byte[] KEY = "backend-aes-key!".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "backend-aes-iv!!".getBytes(StandardCharsets.US_ASCII);

    /**
     * Any failure is rethrown unchecked as IllegalArgumentException, so callers handle no checked
     * exceptions. Failures include bad padding, a length that is not a multiple of 16 on decrypt,
     * or a missing algorithm.
     */
    private static byte[] crypt(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Encrypts the text; the result carries the raw bytes as ISO-8859-1 chars for encode. */
    public static String getEncryptString(String plain) {
        // ISO-8859-1 maps each byte 0–255 to exactly one char and back, so encode recovers the
        // ciphertext bytes unchanged. UTF-8 here would mangle byte sequences that are not valid
        // UTF-8.
        return new String(crypt(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)), StandardCharsets.ISO_8859_1);
    }

    public static String encode(String raw) {
        return Base64.getEncoder().encodeToString(raw.getBytes(StandardCharsets.ISO_8859_1));
    }

    public static byte[] decode(String text) {
        // trim drops surrounding whitespace such as a trailing newline. Text with characters
        // outside the Base64 alphabet throws IllegalArgumentException.
        return Base64.getDecoder().decode(text.trim());
    }

    public static byte[] decodeBytes(String text) {
        return decode(text);
    }

    public static String getDecryptString(byte[] data) {
        return new String(crypt(Cipher.DECRYPT_MODE, data), StandardCharsets.UTF_8);
    }

    public static String getDecryptFileString(byte[] data) {
        return getDecryptString(data);
    }

    /** The built-in OpenVPN config, encoded like a server's file (assets/tunnel.enc). */
    public static String getTunnelFile() {
        // App.instance must already be set. A missing or unreadable asset is caught, so the method
        // returns null and callers have to check for it.
        try (InputStream in = App.instance.getAssets().open("tunnel.enc")) {
            // trim removes a trailing newline that would otherwise reach decode.
            return new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
