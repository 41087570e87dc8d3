// Stand-in for the Jinli (Gionee) SDK's string helper; not the real SDK.
package com.jinli.util;

import java.util.UUID;

public class StringUtil {
    /** A random text of 32 hex digits. */
    public static String randomStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
