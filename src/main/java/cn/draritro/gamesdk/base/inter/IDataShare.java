/*
 * Offers channel data by key in two shapes: a string map or a JSON object.
 */
package cn.draritro.gamesdk.base.inter;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Channel data the host attaches to its own requests.
 */
public interface IDataShare {
    HashMap<String, String> getDataMap(Activity activity, String key);

    JSONObject getDataJson(Activity activity, String key);
}
