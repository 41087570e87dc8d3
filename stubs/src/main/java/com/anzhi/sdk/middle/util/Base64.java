// Stand-in for the Anzhi SDK's Base64 helper; not the real SDK.
package com.anzhi.sdk.middle.util;

public class Base64 {
    public static String encodeToString(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
