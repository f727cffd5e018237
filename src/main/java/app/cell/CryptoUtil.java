package app.cell;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reversible encoding of configuration values (Base64 of their UTF-8 bytes). Null stays null, and
 * text that does not decode gives null.
 */
public final class CryptoUtil {
    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
