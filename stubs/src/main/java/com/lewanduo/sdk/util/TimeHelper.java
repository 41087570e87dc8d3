// Stand-in for the Lewan (lewanduo) SDK's time helper; not the real SDK.
package com.lewanduo.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeHelper {
    /** The time now in the given pattern. */
    public static String getTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
