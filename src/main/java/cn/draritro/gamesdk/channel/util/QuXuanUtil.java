/*
 * Builds signed request maps for the QuXuan endpoints and reads their replies. The build* methods
 * only assemble HashMaps and MD5 signatures. The network calls go through ImplCallback, whose raw
 * string replies the query methods parse with org.json. Empty replies and JSON errors are logged
 * and turned into false or null instead of being thrown, so a boolean result cannot tell a
 * negative answer from a failed request.
 */
package cn.draritro.gamesdk.channel.util;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.tools.encryption.Md5Utils;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QuXuanUtil {

    // 服务端返回 statu 为 1 时视为开通
    public static boolean isSvipEnabled( HashMap<String, String> params, ImplCallback implCallback) {
        // A missing statu field or malformed JSON makes getInt throw, which ends in false.
        String postSvipState = implCallback.postQuXuanSvipState(params);
        try {
            if (!TextUtils.isEmpty(postSvipState)) {
                Logger.d("initQuXuanFunc postSvipState = " + postSvipState);
                JSONObject data = new JSONObject(postSvipState);
                if (data.getInt("statu") == 1) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    // states 为 success 时返回完整状态数组，否则返回精简数组；无响应或解析失败时返回 null
    public static String[] getWeChatState(HashMap<String, String> params, ImplCallback implCallback) {
        String postWeChatState = implCallback.postQuXuanWeChatState(params);
        try {
            if (!TextUtils.isEmpty(postWeChatState)) {
                Logger.d("initQuXuanFunc getWeChatState = " + postWeChatState);
                JSONObject data = new JSONObject(postWeChatState);
                // A reply without a states field throws here, and the method returns null.
                if (data.getString("states").equals("success")) {
                    // On success, indexes 0 to 4 hold states, show_status, msg, gift_status and
                    // wechat_name, and indexes 5 to 7 echo plat_id, ditch_name and plat_user_name
                    // from the request.
                    return new String[]{
                            data.getString("states"),
                            data.getString("show_status"),
                            data.getString("msg"),
                            data.getString("gift_status"),
                            data.getString("wechat_name"),
                            params.get("plat_id"),
                            params.get("ditch_name"),
                            params.get("plat_user_name")
                    };

                } else {
                    // This array has six entries: "0" takes the show_status slot and index 3 is
                    // plat_id rather than gift_status, so callers must check index 0 or the length
                    // before reading positions.
                    return new String[]{
                            data.getString("states"),
                            "0",
                            data.getString("msg"),
                            params.get("plat_id"),
                            params.get("ditch_name"),
                            params.get("plat_user_name")
                    };
                }
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 返回值为 success 时视为成功
    public static boolean isQrCodeSuccess( HashMap<String, String> params, ImplCallback implCallback) {
        String postQRCode = implCallback.postQuXuanQRCodeState(params);
        // Compares the raw reply string directly; no JSON is parsed.
        if (!TextUtils.isEmpty(postQRCode) && postQRCode.equals("success")) {
            return true;
        }
        return false;
    }

    // code 为 1000 且 data.invite_status 为 1 时视为已邀请
    public static boolean isInvited(HashMap<String, String> params, ImplCallback implCallback) {
        String postInviteInfo = implCallback.postQuXuanInviteState(params);
        try {
            if (!TextUtils.isEmpty(postInviteInfo)) {
                Logger.d("initQuXuanFunc getInviteState = " + postInviteInfo);
                JSONObject data = new JSONObject(postInviteInfo);
                // getString also turns a numeric code into text, so both 1000 and "1000" match.
                if (data.has("code") && data.getString("code").equals("1000")) {
                    // A missing data object throws here and the method returns false.
                    JSONObject innerData = data.getJSONObject("data");
                    if (innerData.has("invite_status") && innerData.getString("invite_status").equals("1")) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passes the request straight through and returns the reply unchanged, which may be empty or
     * null.
     */
    public static String getInviteFunc( HashMap<String, String> params, ImplCallback implCallback) {
        return implCallback.postQuXuanInviteFunc(params);
    }

    // 签名：按参数名顺序拼接编码后的参数，末尾追加密钥后做 MD5
    public static HashMap<String, String> buildRoleParams(KKKGameRoleData data, String platUserName,
                                                          String plat, String platId, String ditchId, String ditchName, int zoneId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("plat_user_name", platUserName);
        params.put("server_id", data.getServerId());
        params.put("server_name", data.getServerName());
        params.put("role_name", data.getRoleName());
        params.put("unique_id", data.getRoleId());
        params.put("role_level", data.getRoleLevel());
        params.put("plat_id", platId);
        params.put("ditch_id", ditchId);
        params.put("system_type", "android");
        params.put("sdk_plat_user_name", "");
        params.put("page", String.valueOf(zoneId));
        // The pairs are written by hand in ascending key order rather than taken from the map, so
        // a new parameter must be added both to the map and here in its sorted place.
        // sdk_plat_user_name is signed as empty, and ditchName is appended raw, with no separator.
        // A null role field makes URLEncoder.encode throw.
        String stringBuffer = "ditch_id=" + URLEncoder.encode(ditchId) +
                "&page=" + URLEncoder.encode(String.valueOf(zoneId)) +
                "&plat_id=" + URLEncoder.encode(platId) +
                "&plat_user_name=" + URLEncoder.encode(platUserName) +
                "&role_level=" + URLEncoder.encode(data.getRoleLevel()) +
                "&role_name=" + URLEncoder.encode(data.getRoleName()) +
                "&sdk_plat_user_name=" + "" +
                "&server_id=" + URLEncoder.encode(data.getServerId()) +
                "&server_name=" + URLEncoder.encode(data.getServerName()) +
                "&system_type=" + URLEncoder.encode("android") +
                "&unique_id=" + URLEncoder.encode(data.getRoleId()) +
                ditchName;
        String sign = Md5Utils.encodeByMD5(stringBuffer);
        params.put("sign", sign);
        return params;
    }

    /**
     * plat is sent as plat_id and platId as ditch_id, and ditchId is appended unencoded to the
     * signed string. For example, plat "a", platId "b" and ditchId "k" sign
     * "ditch_id=b&plat_id=ak".
     */
    public static HashMap<String, String> buildPlatParams(String plat, String platId, String ditchId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("plat_id", plat);
        params.put("ditch_id", platId);
        String stringBuffer = "ditch_id=" + URLEncoder.encode(platId) +
                "&plat_id=" + URLEncoder.encode(plat) +
                ditchId;
        String sign = Md5Utils.encodeByMD5(stringBuffer);
        params.put("sign", sign);
        return params;
    }

    public static HashMap<String, String> buildSignParams(KKKGameRoleData data, String gameId,
                                                          String qxId, String platId,
                                                          String ditchName, String platUserName, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("plat_id", platId);
        params.put("server_id", data.getServerId());
        params.put("ditch_name", ditchName);
        params.put("role_id", data.getRoleId());
        params.put("plat_user_name", platUserName);
        // Fields are concatenated without separators, and qxId goes only into the signature, never
        // into the map. Type 1 places platUserName after serverId; any other type places it after
        // roleId.
        if (type == 1) {
            params.put("sign", Md5Utils.encodeByMD5(gameId + platId + data.getServerId() +
                    platUserName + ditchName + data.getRoleId() + qxId));
        } else {
            params.put("sign", Md5Utils.encodeByMD5(gameId + platId + data.getServerId() +
                    ditchName + data.getRoleId() + platUserName + qxId));
        }

        return params;
    }

    public static HashMap<String, String> buildUserParams(KKKGameRoleData data, String gameId,
                                                          String platform, String ditchId,
                                                          String platUserNumber, String totalMoney, String qxKey) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gameid", gameId);
        params.put("platform", platform);
        params.put("server_id", data.getServerId());
        params.put("user_number", platUserNumber);
        params.put("role_id", data.getRoleId());
        params.put("u_name", data.getRoleName());
        params.put("ditch_id", ditchId);
        params.put("c_money", totalMoney);
        // Only gameId, platform, serverId, roleId, platUserNumber and qxKey are signed; u_name,
        // ditch_id and c_money are sent unsigned, and qxKey is never put in the map.
        params.put("sign", Md5Utils.encodeByMD5(gameId + platform + data.getServerId() +
                data.getRoleId() + platUserNumber + qxKey));
        return params;
    }
}
