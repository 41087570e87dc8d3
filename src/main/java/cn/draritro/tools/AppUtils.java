/*
 * Reads facts about installed apps from PackageManager: the game's own name and versionCode, and
 * whether a given package is present.
 */
package cn.draritro.tools;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.draritro.gamesdk.base.util.PhoneInfoUtil;

public class AppUtils {
    public static String getAppName(Context context) {
        return PhoneInfoUtil.getAppName(context);
    }

    /**
     * The game's versionCode, or 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 requests no extra package data.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Any package PackageManager cannot find gives false, including a null or empty name.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
