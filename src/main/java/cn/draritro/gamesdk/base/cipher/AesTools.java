/*
 * Encrypts a string with AES under a key given as text, and returns Base64 on one line.
 */
package cn.draritro.gamesdk.base.cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesTools {
    /**
     * AES/ECB/PKCS5Padding of plaintext under the 16-character key, as Base64; null on failure.
     */
    public static String encrypt(String key, String plaintext) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are used as the AES key as they stand, so their count must be
            // 16, 24 or 32; any other length makes init throw, and null comes back.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
