/*
 * Reads the manifest's meta-data through three package-private helpers. getString fetches one
 * entry and turns it into text, getInt and getArray convert that text, and each public getter
 * names one key and picks the helper that gives the type it needs. Every call asks PackageManager
 * again, since nothing is cached. A few keys are read two ways, such as kkk_app_id as an int and
 * as text, so a caller can keep leading zeros or an id that is not a number.
 */
package cn.draritro.gamesdk.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Reads the channel's settings from the application's manifest meta-data, one key per getter. A
 * missing key gives null, 0 or false; list values are comma separated.
 */
public class MetaDataUtil {

    /**
     * Fetches this package's whole meta-data Bundle on every call; a manifest with no meta-data at
     * all gives a null Bundle, which is treated the same as a missing key.
     */
    static String getString(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // String.valueOf gives text whatever type the manifest stored: an integer entry 1234
            // comes back as "1234" and a boolean true as "true", so callers always receive a
            // String.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // Mapped to null, the same answer as a missing key.
            return null;
        }
    }

    static int getInt(Context context, String key) {
        try {
            // trim lets " 42 " parse as 42. A missing key makes getString return null, and calling
            // trim on it throws NullPointerException, which is caught and gives 0, just as
            // unparsable text such as "abc" or "3.5" does.
            return Integer.parseInt(getString(context, key).trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    static String[] getArray(Context context, String key) {
        String value = getString(context, key);
        // Null or "" gives null, never an empty array. The limit -1 keeps empty pieces, so "a,,b,"
        // gives the four items a, "", b and "" instead of dropping the trailing one. Pieces are
        // not trimmed, so "a, b" yields " b" with its leading space.
        return TextUtils.isEmpty(value) ? null : value.split(",", -1);
    }

    /**
     * kkk_app_id is read two ways: as a number, which is 0 when the key is missing or not numeric,
     * and by the next getter as text, which is null when the key is missing.
     */
    public static int getAppId(Context context) { return getInt(context, "kkk_app_id"); }
    public static String getAppIdSting(Context context) { return getString(context, "kkk_app_id"); }
    public static String getAppkey(Context context) { return getString(context, "kkk_app_key"); }
    public static String getAppSecret(Context context) { return getString(context, "kkk_app_secret"); }
    public static String getAppIdTX(Context context) { return getString(context, "kkk_app_id_tx"); }
    public static String getServerSeqNum(Context context) { return getString(context, "kkk_server_seq_num"); }
    public static int getPlatformChannelId(Context context) { return getInt(context, "kkk_platform_channel_id"); }
    /**
     * Like every array getter here, this returns null when its key is missing or empty, so check
     * for null before indexing, and check the length, because it depends on how many commas the
     * value holds.
     */
    public static String[] getQQGameData(Context context) { return getArray(context, "kkk_qq_game_data"); }
    public static String[] getGDTEventTrackingParams(Context context) { return getArray(context, "kkk_gdt_event_tracking"); }
    /**
     * The same key is read as an int here, where 0 means missing or not numeric, and as text by
     * the next getter.
     */
    public static int getCPID(Context context) { return getInt(context, "kkk_cp_id"); }
    public static String getCPIDByString(Context context) { return getString(context, "kkk_cp_id"); }
    public static String[] getKeyIdUC(Context context) { return getArray(context, "kkk_key_id_uc"); }
    public static String[] getKeyIdMi(Context context) { return getArray(context, "kkk_key_id_mi"); }
    public static String[] getKeyId(Context context) { return getArray(context, "kkk_key_id"); }
    public static String[] getBaiDuOldData(Context context) { return getArray(context, "kkk_baidu_old_data"); }
    public static String getAppIdBaiducps(Context context) { return getString(context, "kkk_app_id_baiducps"); }
    public static String getAppkeyBaiducps(Context context) { return getString(context, "kkk_app_key_baiducps"); }
    public static String[] getBiliBiliParameter(Context context) { return getArray(context, "kkk_bilibili_params"); }
    public static String[] getSamsungData(Context context) { return getArray(context, "kkk_samsung_params"); }
    public static String[] getHuaWeiHMS(Context context) { return getArray(context, "kkk_huawei_hms_params"); }
    public static String[] getLeHiHiParams(Context context) { return getArray(context, "kkk_lehihi_params"); }
    public static String[] getLeiDianParameter(Context context) { return getArray(context, "kkk_leidian_params"); }
    public static String[] getMZYWParam(Context context) { return getArray(context, "kkk_muzhi_params"); }
    public static String[] getQuXuanGmParams(Context context) { return getArray(context, "kkk_quxuan_params"); }
    public static String[] getELParams(Context context) { return getArray(context, "kkk_el_params"); }
    public static String[] getTouTiaoEventTrackingParams(Context context) { return getArray(context, "kkk_toutiao_event_tracking"); }
    /**
     * Boolean.parseBoolean is true only for the text true in any letter case, so a missing key,
     * "1" or "yes" all read as false.
     */
    public static boolean getH5GameFlag(Context context) { return Boolean.parseBoolean(getString(context, "kkk_h5_game")); }
    public static String getGameId(Context context) { return getString(context, "kkk_game_id"); }
    public static String getChanleId(Context context) { return getString(context, "kkk_channel_id"); }
    public static String getAppIdSpString(Context context) { return getString(context, "kkk_app_id_sp"); }
    /**
     * Passing this to RsaSign.sign works only when the stored text is a Base64 PKCS#8 key;
     * otherwise sign returns null.
     */
    public static String getGamePrivateKey(Context context) { return getString(context, "kkk_game_private_key"); }
    public static String getGamePublicKey(Context context) { return getString(context, "kkk_game_public_key"); }
    public static String getMOMOSCHEME(Context context) { return getString(context, "kkk_momo_scheme"); }
    public static String getVivoAccount(Context context) { return getString(context, "kkk_vivo_account"); }
    public static String getXMWAppId(Context context) { return getString(context, "kkk_xmw_app_id"); }
    public static String getRealAppid(Context context) { return getString(context, "kkk_real_app_id"); }
    public static String getDangLeAppId(Context context) { return getString(context, "kkk_dangle_app_id"); }
    public static String getZhiLeAppId(Context context) { return getString(context, "kkk_zhile_app_id"); }
    public static String getAnFengAppId(Context context) { return getString(context, "kkk_anfeng_app_id"); }
    public static String getAppidLenovo(Context context) { return getString(context, "kkk_lenovo_app_id"); }
    public static String getAppidPPTV(Context context) { return getString(context, "kkk_pptv_app_id"); }
    public static String getLBGameId(Context context) { return getString(context, "kkk_lb_game_id"); }
    public static String getMzwAppKey(Context context) { return getString(context, "kkk_mzw_app_key"); }
    public static String getOppoGameId(Context context) { return getString(context, "kkk_oppo_game_id"); }
    public static String getYouLongPId(Context context) { return getString(context, "kkk_youlong_pid"); }
    public static String getSinaGameAppkey(Context context) { return getString(context, "kkk_sina_app_key"); }
}
