/*
 * Computes MD5 digests of strings and returns them as 32 lowercase hex characters. Each public
 * method hashes the string's bytes and passes the 16-byte digest to toHexString. If any step
 * throws, such as an unknown charset or a null input string, the method returns an empty string
 * instead.
 */
package com.android.splus.sdk.apiinterface;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * MD5
 */
public class MD5Util {
    
	private static final String TAG = "MD5";

    /**
     * 将字符串转MD5码(32位小写)
     */
    public static String getMd5(String s) {
        String ret;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so the same non-ASCII text can give different
            // digests where that default differs; the overload with a charset fixes the encoding.
            digest.update(s.getBytes());
            ret = toHexString(digest.digest());
        }
        catch (Exception e) {
            ret = "";
        }
        return ret;
    }

    /**
     * 将字符串转MD5码(32位小写)
     * @param charset 编码
     */
    public static String getMd5(String s,String charset) {
        String ret;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes(charset));
            ret = toHexString(digest.digest());
        }
        catch (Exception e) {
            ret = "";
        }
        return ret;
    }

    /**
     * 将字符串转MD5码(32位小写)
     */
    public static String getMd5toLowerCase(String s) {
        String ret;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            // The hex table already yields lowercase digits, so toLowerCase leaves this result
            // unchanged.
            ret = toHexString(digest.digest()).toLowerCase(Locale.getDefault());
        }
        catch (Exception e) {
            ret = "";
        }
        return ret;
    }

    /**
     * 将字节数组转十六进制字符串
     * @param bytes 字节数组
     */
    private static String toHexString(byte[] bytes) throws Exception {
        // Each byte becomes two hex characters, so a 16-byte MD5 digest gives 32 characters.
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xF0 before the shift keeps sign extension out, e.g. byte 0xAB (-85)
            // gives high nibble 10 ('a') and low nibble 11 ('b').
            builder.append(hexChar[(bytes[i] & 0xF0) >>> 4]);
            builder.append(hexChar[bytes[i] & 0x0F]);
        }

        return builder.toString();
    }

    //16进制字符
    private static char[] hexChar = { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
}
