/*
 * Gives the device model string from android.os.Build.
 */
package cn.draritro.tools.device;

import android.os.Build;

public class DeviceInfoUtils {
    public static String getModel() {
        return Build.MODEL;
    }
}
