/*
 * Two device helpers: the game's display label, and a local IPv4 address found by walking the
 * network interfaces.
 */
package cn.draritro.gamesdk.base.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class PhoneInfoUtil {
    /**
     * The game's label from its manifest.
     */
    public static String getAppName(Context context) {
        // String.valueOf turns the CharSequence label that PackageManager returns into a String.
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    /**
     * The device's first IPv4 address other than loopback, or "" when it has none.
     */
    public static String GetHostIp(Context context) {
        try {
            // Interfaces and their addresses are tried in the order the system lists them, so on a
            // device with Wi-Fi and mobile data both up, the answer is whichever comes first.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            Logger.d("GetHostIp " + e);
        }
        return "";
    }
}
