/*
 * Small helpers for channel code. getDes picks the text a pay page shows, and hasJsonKey tells
 * whether a JSON object holds a real value under a key.
 */
package cn.draritro.gamesdk.base.util;

import android.text.TextUtils;

import org.json.JSONObject;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;

public class Utils {
    /**
     * The product description a channel pay page shows: the game's description, or the product
     * name when the game gave none.
     */
    public static String getDes(KKKGameChargeInfo chargeInfo) {
        return getDes(chargeInfo.getProductName(), chargeInfo.getDes());
    }

    public static String getDes(String productName, String des) {
        // Null and "" both count as empty. For example, des "" with productName "Gold" gives
        // "Gold", and des "60 gems" gives "60 gems".
        return TextUtils.isEmpty(des) ? productName : des;
    }

    /**
     * True when json has key with a value other than null.
     */
    public static boolean hasJsonKey(JSONObject json, String key) {
        // JSONObject.isNull is true for JSON null, so {"a":null} gives false for "a". A missing
        // key or a null json also gives false.
        return json != null && json.has(key) && !json.isNull(key);
    }
}
