/*
 * Turns the small JSON answer of a channel's exit dialog into an object holding the chosen button.
 */
package cn.draritro.gamesdk.base.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of a channel exit dialog: which is the button the player chose (2 = quit).
 */
public class CommonBackExitInfo {
    public int which;

    /**
     * Reads {"which": n}; returns null when data is not such an object.
     */
    public static CommonBackExitInfo parseJson(String data) {
        try {
            JSONObject json = new JSONObject(data);
            CommonBackExitInfo info = new CommonBackExitInfo();
            // A missing which, or one that is not a number, becomes -1, so callers can tell it
            // apart from any real button number.
            info.which = json.optInt("which", -1);
            return info;
        } catch (JSONException | NullPointerException e) {
            // Malformed text, or text that is not a JSON object, gives null instead of throwing.
            return null;
        }
    }

    @Override
    public String toString() {
        return "which=" + which;
    }
}
