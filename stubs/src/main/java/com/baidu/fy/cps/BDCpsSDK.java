// Stand-in for Baidu's CPS tracking SDK; not the real SDK. Tags are recorded for tests to read.
package com.baidu.fy.cps;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BDCpsSDK {
    /** The tags reported, one line each. */
    public static final List<String> tags = new ArrayList<String>();
    private static String appId;

    public interface PromotionCallback {
        int PROMOTION_STEP_START = 0;
        int PROMOTION_STEP_FINISHED_SUCCEED = 1;
        int PROMOTION_STEP_FINISHED_FAILED = 2;
        int PROMOTION_STEP_NO_NEW_VERSION = 3;

        void downloadCallback(int result);
    }

    public static void initSdk(Context context, BDCpsSettings settings) {
        appId = settings.getAppId();
    }

    public static String getTagID(Context context) {
        return "tag" + appId;
    }

    public static void cpsPromotion(Context context, PromotionCallback callback) {
        callback.downloadCallback(PromotionCallback.PROMOTION_STEP_NO_NEW_VERSION);
    }

    public static void loginTag(Context context, AccountInfo info) {
        tags.add("login " + info.getAccountId());
    }

    public static void createOrderTag(Context context, String userId, OrderInfo info) {
        tags.add("order " + userId + " " + info.getOrderSerial() + " " + info.getAmount());
    }

    public static void paySuccessTag(Context context, String userId, OrderInfo info) {
        tags.add("paid " + userId + " " + info.getOrderSerial());
    }

    public static void onResume(Context context) {
        tags.add("resume");
    }

    public static void onPause(Context context) {
        tags.add("pause");
    }
}
