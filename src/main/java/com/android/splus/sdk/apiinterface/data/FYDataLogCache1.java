/*
 * Keeps a stored queue of data-log JSON entries under the "datalog" store and uploads it on a
 * one-second tick timer driven by a Handler. addDataLog appends an entry through saveData and,
 * when the timer is idle, starts it with message 1. Message 2 then counts seconds and calls
 * sendDataLogToServer each time the count reaches tasTime. The upload sends getData's "data"
 * parameter; on a response code "1" it drops the entries that existed when the request was built
 * and stops the timer with message 3, while failures stretch tasTime and give up after the fifth.
 * onPause, onResume and onDestory flush or restart the timer, and every method shares the static
 * mActivity set by getInstan.
 */
package com.android.splus.sdk.apiinterface.data;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.NetHttpUtil;
import com.android.splus.sdk.apiinterface.Phoneuitl;
import com.android.splus.sdk.apiinterface.RequestModel;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.android.splus.sdk.apiinterface.SdkSaveDataUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FYDataLogCache1 {
    /**
     * Single shared instance; the handler, counters and flags below live on it, so every caller of
     * getInstan drives the same timer.
     */
    private static FYDataLogCache1 fyDataLogCache = null;

    /**
     * Of these four public statics, only appVersion is read or written in this class, lazily
     * through getAppVersion.
     */
    public static String dataLogAppid = "";
    public static String channelAccid = "";
    public static String appVersion = "";
    public static String ip = "";

    public static String getAppVersion(Context context) {
        // Cached after the first non-empty lookup; if the lookup returns an empty string, it is
        // tried again on the next call.
        if("".equals(appVersion)){
            appVersion = Phoneuitl.getApkPackageNameAndVersion(context, "2");
        }
        return appVersion;
    }

    /**
     * Context for every storage and network call; each getInstan call overwrites it, so the most
     * recent activity passed in is the one used.
     */
    static Activity mActivity = null;

    /**
     * The instance is created on the first call only, and its Handler field binds to the Looper of
     * that calling thread, which is where every timer message then runs.
     */
    public static FYDataLogCache1 getInstan(Activity activity) {
        mActivity = activity;
        if (fyDataLogCache == null) {
            fyDataLogCache = new FYDataLogCache1();
        }
        return fyDataLogCache;
    }

    /**
     * Appends the entry to the stored queue. Returns false if anything
     * throws, so addDataLog does not start the timer.
     */
    private boolean saveData(JSONObject jsonObject) {
        boolean bl = false;
        try {
            JSONArray jsonArray;
            SdkSaveDataUtil sdkSaveDataUtil = new SdkSaveDataUtil();
            // The whole queue is one JSON array text under store "datalog", key "datalogkey"; null
            // or "" counts as an empty queue, so a first entry becomes a one-element array.
            String value = sdkSaveDataUtil.getData(mActivity, "datalog", "datalogkey");
            if (value != null && !"".equals(value)) {
                jsonArray = new JSONArray(value);
            } else {
                jsonArray = new JSONArray();
            }
            jsonArray.put(jsonObject);
            if (jsonArray != null && jsonArray.length() > 0) {
                // Stored as the array text, so the next save and getData can read it back.
                String value2 = String.valueOf(jsonArray.toString());
                if (!"".equals(value2)) {
                    Map<String, String> values = new HashMap<String, String>();
                    values.put("datalogkey", value2);
                    sdkSaveDataUtil.saveData(mActivity, "datalog", values);
                    bl = true;
                }
            }
        } catch (Exception e) {
        }
        return bl;
    }

    /**
     * True while queued entries wait for upload and the timer should run; it stops addDataLog from
     * starting a second tick chain, which would make the count advance twice per second.
     */
    private boolean isAddDataLog = false;

    /**
     * Only a successful save can start the timer, and only when none is active; num is zeroed so
     * the first upload comes tasTime seconds after the first queued entry.
     */
    public void addDataLog(JSONObject jsonObject) {
        boolean bl = saveData(jsonObject);
        if (bl) {
            if (!isAddDataLog) {
                handler.sendEmptyMessage(1);
                num = 0;
            }
            isAddDataLog = true;
        }
    }

    /**
     * Clears the whole queue, including entries added after an upload began, by storing "", which
     * saveData and getData both read as empty.
     */
    public void delData() {
        Map<String, String> values = new HashMap<String, String>();
        SdkSaveDataUtil sdkSaveDataUtil = new SdkSaveDataUtil();
        values.put("datalogkey", "");
        sdkSaveDataUtil.saveData(mActivity, "datalog", values);
    }

    /**
     * Drops the first count entries and keeps the rest in order, so entries queued while a request
     * was in flight survive; e.g. 5 stored with count 3 leaves the last 2. An empty remainder is
     * stored as "", and a parse failure leaves the store untouched.
     */
    private void delSentData(int count) {
        try {
            SdkSaveDataUtil sdkSaveDataUtil = new SdkSaveDataUtil();
            String value = sdkSaveDataUtil.getData(mActivity, "datalog", "datalogkey");
            JSONArray rest = new JSONArray();
            if (value != null && !"".equals(value)) {
                JSONArray jsonArray = new JSONArray(value);
                for (int i = count; i < jsonArray.length(); i++) {
                    rest.put(jsonArray.get(i));
                }
            }
            Map<String, String> values = new HashMap<String, String>();
            values.put("datalogkey", rest.length() > 0 ? rest.toString() : "");
            sdkSaveDataUtil.saveData(mActivity, "datalog", values);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the request parameters: "data" holds the lone entry's text when the queue has one
     * entry, and the whole array text otherwise. It returns null for an empty or unreadable queue,
     * which sendDataLogToServer treats as nothing to send.
     */
    public HashMap<String, Object> getData() {
        HashMap<String, Object> hashMap = null;
        try {
            hashMap = new HashMap<String, Object>();
            JSONArray jsonArray;
            String value;
            SdkSaveDataUtil sdkSaveDataUtil = new SdkSaveDataUtil();
            value = sdkSaveDataUtil.getData(mActivity, "datalog", "datalogkey");
            if (value != null && !"".equals(value)) {
                jsonArray = new JSONArray(value);
                if (jsonArray != null && jsonArray.length() > 0) {
                    String value2;
                    if (jsonArray.length() == 1) {
                        // getString on a stored object returns that object's JSON text, so a
                        // single entry goes out without the surrounding array.
                        value2 = String.valueOf(jsonArray.getString(0));
                    } else {
                        value2 = String.valueOf(jsonArray.toString());
                    }
                    hashMap.put("data", value2);
                } else {
                    hashMap = null;
                }
            } else {
                hashMap = null;
            }
        } catch (Exception e) {
            hashMap = null;
        }
        return hashMap;
    }


    /**
     * num counts seconds since the timer started or last sent; tasTime is the number of seconds
     * between uploads, 20 normally and longer after failures; addNum counts failures in a row.
     */
    int num = 0;
    public int tasTime = 20;
    int addNum = 0;

    /**
     * Flushes the queue once more and stops the ticks; unlike onPause, it leaves num unchanged.
     */
    public void onDestory() {
        SDKLog.d(tag, "onDestory -> isAddDataLog = " + isAddDataLog);
        if (isAddDataLog) {
            sendDataLogToServer();
            handler.removeMessages(2);
        }
    }

    /**
     * Sends what is queued at once and stops the ticks while paused, resetting the count so
     * onResume starts from zero.
     */
    public void onPause() {
        SDKLog.d(tag, "onPause -> isAddDataLog = " + isAddDataLog);
        if (isAddDataLog) {
            sendDataLogToServer();
            handler.removeMessages(2);
            num = 0;
        }
    }

    /**
     * Restarts the tick chain only if entries are pending; message 2 is removed first so that only
     * one chain runs.
     */
    public void onResume() {
        SDKLog.d(tag, "onResume -> isAddDataLog = " + isAddDataLog);
        if (isAddDataLog) {
            handler.removeMessages(2);
            num = 0;
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessageDelayed(msg, 1000);
        }
    }

    String tag = "FYDataLogCache";
    // 1 starts the timer, 2 ticks once a second and sends after tasTime ticks, 3 stops and resets it
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessageDelayed(message, 1000);
                    break;
                case 2:
                    num++;
                    SDKLog.d(tag, "num = " + num);
                    // The test is equality, so the send happens on exactly the tasTime-th tick;
                    // e.g. with tasTime 40 it sends on tick 40 and counting restarts at 0.
                    if (num == FYDataLogCache1.this.tasTime) {
                        SDKLog.d(tag, "num = " + num);
                        num = 0;
                        sendDataLogToServer();
                    }
                    // A new tick is scheduled whether or not this one sent, so the chain ends only
                    // through removeMessages in case 3, onPause or onDestory.
                    Message message2 = new Message();
                    message2.what = 2;
                    handler.sendMessageDelayed(message2, 1000);
                    break;
                case 3:
                    // Resets the count and the backoff; removing the pending 2 means no tick runs
                    // until a new message 1 or onResume.
                    num = 0;
                    handler.removeMessages(2);
                    addNum = 0;
                    tasTime = 20;
                    break;
            }
        }
    };


    public void sendDataLogToServer() {
        try {
            // Marks the queue as pending even before sending, so onPause and onResume keep acting
            // on it.
            isAddDataLog = true;
            HashMap<String, Object> hashMap = getData();
            if (hashMap != null && hashMap.size() > 0) {
                // Number of entries at send time, read now so that on success delSentData removes
                // just these and not entries added while the request is in flight.
                final int sentCount = new JSONArray(new SdkSaveDataUtil().getData(mActivity,
                        "datalog", "datalogkey")).length();
                NetHttpUtil.getDataFromServerGET(mActivity, new RequestModel(
                        APIConstants.DATA_LOG_URL_API, hashMap, new FYDataLogParser()),
                        new NetHttpUtil.DataCallback<JSONObject>() {

                            @Override
                            public void callbackError(String arg0) {
                                SDKLog.d(tag, "error" + arg0);
                                // Backoff multiplies tasTime by twice the failure count, so from
                                // 20 the wait grows to 40, 160, 960 and 7680 seconds over four
                                // failures. The fifth resets tasTime to 20, clears the pending
                                // flag and stops the timer, leaving the entries stored.
                                addNum = addNum + 1;
                                tasTime = tasTime * addNum * 2;
                                if (addNum > 4) {
                                    addNum = 0;
                                    tasTime = 20;
                                    isAddDataLog = false;
                                    handler.sendEmptyMessage(3);
                                }
                            }

                            @Override
                            public void callbackSuccess(JSONObject paramObject) {
                                SDKLog.d(tag, "paramObject" + paramObject.toString());
                                // tasTime is reset before the multiply, so a reply without code
                                // "1" sets the wait to 20 times twice the failure count, e.g. 40,
                                // then 80, then 120 seconds; addNum is shared with the error path.
                                tasTime = 20;
                                boolean fg = false;
                                if (paramObject != null) {
                                    // optString yields "" for a missing code, so only an explicit
                                    // code of "1" counts as accepted.
                                    if ("1".equals(paramObject.optString("code"))) {
                                        fg = true;
                                    }
                                }
                                if (fg) {
                                    // Success removes the sent prefix and clears the pending flag,
                                    // and message 3 stops the timer and resets the backoff; a
                                    // later addDataLog starts it again.
                                    delSentData(sentCount);
                                    isAddDataLog = false;
                                    handler.sendEmptyMessage(3);
                                } else {
                                    addNum = addNum + 1;
                                    tasTime = tasTime * addNum * 2;
                                    if (addNum > 4) {
                                        addNum = 0;
                                        tasTime = 20;
                                        isAddDataLog = false;
                                        handler.sendEmptyMessage(3);
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
        }
    }


}
