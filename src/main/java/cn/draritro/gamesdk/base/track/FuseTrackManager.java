/*
 * Builds a fresh JSON object with the device's OS name, version and model on every call, from one
 * shared instance.
 */
package cn.draritro.gamesdk.base.track;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device facts the host sends with its requests.
 */
public class FuseTrackManager {
    private static final FuseTrackManager INSTANCE = new FuseTrackManager();

    public static FuseTrackManager getInstance() {
        return INSTANCE;
    }

    public JSONObject getCommonInfo() {
        JSONObject common = new JSONObject();
        try {
            common.put("os", "android");
            common.put("os_version", Build.VERSION.RELEASE);
            common.put("model", Build.MODEL);
        } catch (JSONException e) {
            // If an exception occurs, the keys put so far are still returned, rather than null.
            e.printStackTrace();
        }
        return common;
    }
}
