/*
 * Builds and opens a web payment page. buildPayUrl gathers order, role and app details into JSON
 * and encrypts it with AES under a fresh random key. It encrypts that key with RSA and gives both
 * URL-encoded strings to buildUrl, which appends them as the p and ts parameters to a host read by
 * reflection. openH5Pay loads the result in Web3KActivity and shows a toast when the address
 * points at the test host.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.cipher.AesTools;
import cn.draritro.gamesdk.base.cipher.RsaTools;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.track.FuseTrackManager;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.ToastUtil;
import cn.draritro.gamesdk.channel.util.Web3KActivity;
import cn.draritro.tools.AppUtils;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class H5PayHelper {
    /**
     * H5支付
     */
    static void openH5Pay(Activity activity, KKKGameChargeInfo payInfo, int payChannelId) {
        String redirect_url = buildPayUrl(activity, payInfo, payChannelId);
        // A plain substring check, so any address built on that host triggers the warning; the
        // page opens either way.
        if (redirect_url.contains("http://demo-api.example:82")) {//测试地址
            ToastUtil.toastInfo(activity, "请注意：h5支付是测试地址");
        }
        Web3KActivity.start(activity, redirect_url);
    }

    public static String buildPayUrl(Activity activity, KKKGameChargeInfo payInfo, int payChannelId) {
        String uri = "";
        try {
            JSONObject data = new JSONObject();
            data.put("out_order_id", payInfo.getOrderId());
            data.put("pay_channel_id", payChannelId);
            data.put("uid", payInfo.getUid());
            data.put("fee", payInfo.getAmount());
            data.put("server_id", payInfo.getServerId());
            data.put("server_name", payInfo.getServerName());
            data.put("role_id", payInfo.getRoleId());
            data.put("callback_info", payInfo.getOrderId());
            data.put("notify_url", payInfo.getChannelNotifyUrl());//接收回调地址
            data.put("timestamp", "" + System.currentTimeMillis());//时间戳
            data.put("app_package", activity.getPackageName());//App的包名
            data.put("app_name", AppUtils.getAppName(activity));//App的名称
            data.put("common", FuseTrackManager.getInstance().getCommonInfo());
            Logger.d("h5 pay params: " + data.toString());
            // A new 16-character key is drawn on every call and leaves only in RSA-encrypted form,
            // as ts.
            String aesKey = randomString(16);
            String p = AesTools.encrypt(aesKey, data.toString());
            String ts = RsaTools.encryptByPublicKey(aesKey);

            // buildUrl appends values without escaping, so both strings are encoded here first.
            p = URLEncoder.encode(p);
            ts = URLEncoder.encode(ts);

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("&p=" + p);
            stringBuffer.append("&ts=" + ts);

            HashMap<String, String> params = new HashMap<>();
            params.put("p", p);
            params.put("ts", ts);
            String redirect_url = buildUrl(params);
            uri = redirect_url;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return uri;
    }


    /**
     * Appends each entry as &key=value after the fixed path, writing null or empty values as
     * empty. HashMap order is unspecified, so {p=a, ts=b} yields host/?ac=wap&ct=Kpay&p=a&ts=b, or
     * the same with ts first.
     */
    protected static String buildUrl(HashMap<String, String> params) {
        String redirect_url = getFuseHost() + "/?ac=wap&ct=Kpay";
        if (null != params) {
            Iterator<String> iterator = params.keySet().iterator();
            StringBuffer pas = new StringBuffer();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = params.get(key);
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                pas.append("&");
                pas.append(key);
                pas.append("=");
                pas.append(value);
            }
            redirect_url += pas.toString();
        }
        return redirect_url;
    }

    /**
     * 生成指定长度的随机字母数字串
     */
    public static String randomString(int length) {
        // The alphabet holds 62 characters, matching nextInt(62), so each index from 0 to 61 is
        // valid and equally likely. A length of 0 returns an empty string.
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int num = random.nextInt(62);
            buf.append(str.charAt(num));
        }
        return buf.toString();
    }

    /**
     * Reads the static FUSE_HOST field by reflection, where get ignores its argument. If the class
     * or field is missing, the error is printed and the empty default is returned.
     */
    private static String getFuseHost() {
        String host = "";
        try {
            Class<?> fuseClass = Class.forName("cn.draritro.gamesdk.fuse.http.HostFuse");
            host = (String) fuseClass.getDeclaredField("FUSE_HOST").get(fuseClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return host;
    }
}
