/*
 * Pulls the access token out of a JSON login answer and keeps it in a small holder.
 */
package cn.draritro.gamesdk.base.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The token part of a login answer.
 */
public class TokenInfo {
    private String accessToken;

    /**
     * Reads {"access_token": ...}; returns null when data is not such an object.
     */
    public static TokenInfo pareJson(String data) {
        try {
            TokenInfo info = new TokenInfo();
            // optString gives "" when the key is missing, so a parsed object never holds a null
            // token; only a failed parse gives null, and then it is the TokenInfo that is null.
            info.accessToken = new JSONObject(data).optString("access_token");
            return info;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getAccessToken() {
        return accessToken;
    }
}
