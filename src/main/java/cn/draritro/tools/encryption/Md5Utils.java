/*
 * MD5 hashing of text to a lowercase hex string.
 */
package cn.draritro.tools.encryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * The MD5 of s's UTF-8 bytes as lowercase hex.
     */
    public static String encodeByMD5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                // The mask turns a negative byte into 0 to 255, and %02x pads it to two digits.
                // For example, byte -1 gives "ff", and 10 gives "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected. A null s throws
            // NullPointerException above instead.
            throw new IllegalStateException(e);
        }
    }
}
