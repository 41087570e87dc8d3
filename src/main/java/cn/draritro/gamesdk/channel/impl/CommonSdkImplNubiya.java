/*
 * Connects the game's common channel interface to the nubia game SDK. init runs only in the app's
 * main process: it reads the app id, key and secret from metadata and starts a background thread
 * (CommonSdkImplNubiyaInit) that initializes the SDK and then opens the login screen. charge
 * builds the pay request map, including a signature. To make it, the order fields go through
 * buildOrderSign, then buildSignContent (sorted key=value pairs), then md5Sign, md5Hex and
 * toHexString. The role, flow and destroy hooks do nothing, and the exit and person-view hooks
 * report false.
 */
package cn.draritro.gamesdk.channel.impl;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.Utils;
import cn.nubia.nbgame.sdk.GameSdk;
import cn.nubia.nbgame.sdk.entities.AppInfo;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonSdkImplNubiya implements CommonInterface {
    protected static char[] emptyChars = new char[0];
    protected ImplCallback callback;

    /**
     * Login token for this channel; reLogin resets it to null before opening the login screen
     * again.
     */
    String loginToken;
    private Activity activity;


    /**
     * Set by init, and only in the main process. charge reads these fields, so a charge made
     * before init, or in another process, sends appId 0 and null key and secret.
     */
    private int appId;
    private String appKey;
    private String appSecret;

    @Override
    public void init(Activity activity, KKKGameInitInfo kkkGameInitInfo, ImplCallback implCallback) {
        this.activity = activity;
        this.callback = implCallback;

        // The nubia SDK is set up only when the current process name equals the package name. In
        // any other process, init returns without starting the init thread and without calling
        // initOnFinish.
        boolean flag = isMainProcess(activity);
        if (flag) {
            appId = MetaDataUtil.getAppId(activity);
            appKey = MetaDataUtil.getAppkey(activity);
            appSecret = MetaDataUtil.getAppSecret(activity);

            AppInfo info = new AppInfo();
            info.setAppId(appId);
            info.setAppKey(appKey);

            // Channel id is fixed at 1, matching the "channel_dis" value that charge sends.
            // Orientation is 0 for landscape and 1 otherwise.
            info.setChannelId(1);
            if (kkkGameInitInfo.isLandScape()) {
                info.setOrientation(0);
            } else {
                info.setOrientation(1);
            }

            // Initialization runs on a new thread, which first waits three seconds. init returns
            // at once, and the result reaches implCallback later from that thread.
            new Thread(new CommonSdkImplNubiyaInit(this,activity, info, implCallback)).start();
        }
    }


    /**
     * 判断当前进程是否是主进程
     *
     * @param context
     * @return
     */
    private boolean isMainProcess(Context context) {
        // Returns false when the process name can't be found (null), so an unknown process is
        // treated as a sub-process.
        final String packageName = context.getPackageName();
        String processName = getProcessName(context);
        if (processName != null && processName.equals(packageName)) {
            Logger.d("Application isMainProcess:" + processName);
            return true;
        } else {
            Logger.d("Application isSubProcess:" + processName);
            return false;
        }
    }

    //获取当前进程的名字
    String getProcessName(Context context) {
        // Finds this process by matching its pid against the running app processes, and returns
        // null if none matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    //登录
    @Override
    public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        // sdkLoginInfo is not used here, which is why the init thread can call login with null.
        GameSdk.openLoginActivity(activity, new CommonSdkImplNubiyaLogin(this, activity));
    }
    /**
     * Asks for WRITE_EXTERNAL_STORAGE. The user's answer comes back through the activity's
     * onRequestPermissionsResult with the same requestCode.
     */
    void requestStoragePermission(Activity activity,int requestCode) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                requestCode);
    }
    //充值
    @Override
    public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
        this.activity = activity;
        String productName = kkkGameChargeInfo.getProductName();
        String product_unit = "";
        String des = Utils.getDes(kkkGameChargeInfo);
        // One timestamp serves both as data_timestamp and inside the signature, so the signed
        // value and the sent value agree.
        String time = "" + System.currentTimeMillis();


        // Key/value pay request passed to GameSdk.doPay. token_id, uid and game_id come from the
        // SDK's current login session, so a user must be logged in first.
        Map<String, String> data = new HashMap<>();
        // 应用用户Token
        data.put("token_id", GameSdk.getSessionId());
        // 用户信息值
        data.put("uid", GameSdk.getLoginUid());
        // 应用编号
        data.put("app_id", "" + appId);

        data.put("app_key", appKey);
        // 订单金额
        data.put("amount", String.valueOf(kkkGameChargeInfo.getAmount() / 100));
        // 商品价格
        data.put("price", String.valueOf(kkkGameChargeInfo.getAmount() / 100));
        // 商品数量
        data.put("number", "1");
        // 商品名称
        data.put("product_name", kkkGameChargeInfo.getProductName());
        // 商品描述
        data.put("product_des", des);
        // 商品编号
        data.put("product_id", "01");
        // 业务单位。
        data.put("product_unit", product_unit);
        // cp唯一的订单编号
        data.put("cp_order_id", kkkGameChargeInfo.getOrderId());
        // 签名
        data.put("cp_order_sign", buildOrderSign(kkkGameChargeInfo.getOrderId(), productName, "1", String.valueOf(kkkGameChargeInfo.getAmount() / 100), GameSdk.getLoginUid(), appId + "", des, time, appSecret));

        // 渠道号
        data.put("channel_dis", "1");

        // 数据时间戳
        data.put("data_timestamp", time);
        // 游戏应用编号
        data.put("game_id", GameSdk.getLoginGameId());
        // 启动支付
        GameSdk.doPay(activity, data, new CommonSdkImplNubiyaPay(this, activity));
    }

    @Override
    public boolean showExitView(Activity activity) {
        return false;
    }
    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
        // Clears the stored token and then runs the normal login flow with the same activity.
        loginToken = null;
        this.login(activity, sdkLoginInfo);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isFlowOpen) {
        this.activity = activity;
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData kkkGameRoleData) {

    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData kkkGameRoleData) {

    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData kkkGameRoleData) {

    }

    /**
     * Lowercase hex characters indexed by a 4-bit value from 0 to 15; toHexString uses it.
     */
    private static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * 使用MD5算法对内容content签名
     *
     * @param content 待签名内容
     * @param secret  签名密钥
     * @return String 返回十六进制的签名结果
     * @throws Exception
     */
    public String md5Sign(String content, String secret) throws Exception {
        // Null content is treated as empty, so the hash covers only the secret. The secret is
        // appended directly after the content, with no separator.
        if (content == null)
            content = "";

        String text = content + secret;

        try {
            // The text is encoded as UTF-8. An encoding failure is rethrown as a
            // SignatureException that carries the content.
            return md5Hex(toBytes(text, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SignatureException("MD5签名[content = " + content
                    + "; charset = " + "utf-8" + "]发生异常!", e);
        }
    }

    private byte[] toBytes(String str, String charset)
            throws UnsupportedEncodingException {

        // An empty or null charset falls back to the platform default encoding via getBytes().
        return (isEmpty(charset)) ? str.getBytes() : str.getBytes(charset);
    }

    public boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    /**
     * Returns the lowercase hex signature. It returns "" if anything throws, and null if the
     * digest is unavailable, because md5Hex yields null in that case.
     */
    private String buildOrderSign(String cp_order_id, String product_name, String number, String amount, String token_id, String app_id, String product_des, String time, String secretKey) {
        String sign = "";
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("app_id", app_id);
            // The "uid" entry takes the token_id parameter, which charge fills with
            // GameSdk.getLoginUid().
            params.put("uid", token_id);
            params.put("cp_order_id", cp_order_id);
            params.put("amount", amount);
            params.put("product_name", product_name);
            params.put("product_des", product_des);
            params.put("number", number);
            params.put("data_timestamp", time);

            // Gives the sorted query-style string, for example
            // "amount=6&app_id=10&cp_order_id=...". Empty values, such as a blank description, are
            // left out.
            String text = buildSignContent(params);
            System.out.println(text);

            // The signing key is ":" + app id + ":" + secret. md5Sign appends it to the text, so
            // with app id 10 the hashed input ends "...:10:" + secret.
            String signSource = ":" + app_id + ":" + secretKey;
            sign = md5Sign(text, signSource);
            System.out.println(sign);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sign;
    }

    /**
     * Sorts the keys alphabetically, skips "sign" and "sign_type", drops null or empty values, and
     * joins the rest as key=value with "&". For example, {b=2, a=1, c=""} becomes "a=1&b=2".
     */
    public String buildSignContent(Map<String, String> parames) {
        StringBuffer content = new StringBuffer();

        List<String> keys = new ArrayList<String>(parames.keySet());

        Collections.sort(keys);

        boolean first = true;

        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (("sign".equals(key)) || ("sign_type".equals(key))) {
                continue;
            }

            String value = parames.get(key);

            if ((value != null) && (value.length() > 0)) {
                content.append((first ? "" : "&") + key + "=" + value);
                // first only changes once a pair is actually written, so a skipped leading key
                // never leaves a stray "&" at the front.
                first = false;
            }

        }

        return content.toString();
    }

    /**
     * Hashes the whole array in one update. If the algorithm is not available, it prints the stack
     * trace and returns null.
     */
    public static byte[] md5Digest(byte[] bytes) {
        byte[] digestBytes;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(bytes, 0, bytes.length);
            digestBytes = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            digestBytes = null;
        }
        return digestBytes;
    }

    public static String md5Hex(byte[] bytes) {
        byte[] digestBytes = md5Digest(bytes);
        // Passes a null digest through as null instead of encoding it.
        return digestBytes != null ? toHexString(digestBytes) : null;
    }

    /**
     * Writes each byte as two lowercase hex characters, high nibble first, so the output length is
     * twice the byte count. Masking handles negative bytes: -1 (0xFF) becomes "ff", and 0x3A
     * becomes "3a".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[(bytes[i] & 0x0f)]);
        }
        return sb.toString();
    }

    @Override
    public String getUserId() {
        // The user id comes from the shared CommonBackLoginInfo singleton, not from the nubia SDK.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "2.3.1";
    }

    @Override
    public String getChannelName() {
        return "nubia";
    }

    @Override
    public boolean hasExitView() {
        return false;
    }
}
