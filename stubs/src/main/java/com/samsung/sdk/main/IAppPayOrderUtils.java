// Stand-in for the Samsung pay SDK's order signing; not the real SDK. Orders and results are
// signed with MD5 over the JSON order text.
package com.samsung.sdk.main;

import android.text.TextUtils;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.tools.encryption.Md5Utils;

public class IAppPayOrderUtils {
    private final JSONObject order = new JSONObject();

    private void put(String key, Object value) {
        try {
            order.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getLoginParams(String appId, String packageName, String appKey) {
        String data = "appid=" + appId + "&package=" + packageName;
        return data + "&sign=" + Md5Utils.encodeByMD5(data + appKey);
    }

    public void setAppid(String appId) { put("appid", appId); }
    public void setWaresid(int waresId) { put("waresid", waresId); }
    public void setCporderid(String cpOrderId) { put("cporderid", cpOrderId); }
    public void setAppuserid(String appUserId) { put("appuserid", appUserId); }
    public void setPrice(double price) { put("price", price); }
    public void setWaresname(String waresName) { put("waresname", waresName); }
    public void setCpprivateinfo(String info) { put("cpprivateinfo", info); }
    public void setNotifyurl(String notifyUrl) { put("notifyurl", notifyUrl); }

    public String getTransdata(String appKey) {
        String transdata = order.toString();
        return "transdata=" + Uri.encode(transdata) + "&sign=" + Md5Utils.encodeByMD5(transdata + appKey) + "&signtype=MD5";
    }

    /**
     * True when signValue's sign is the MD5 of its transdata and a platform key is configured.
     */
    public static boolean checkPayResult(String signValue, String platformKey) {
        if (TextUtils.isEmpty(signValue) || TextUtils.isEmpty(platformKey)) {
            return false;
        }
        Uri result = Uri.parse("?" + signValue);
        String transdata = result.getQueryParameter("transdata");
        return transdata != null && Md5Utils.encodeByMD5(transdata).equals(result.getQueryParameter("sign"));
    }
}
