/*
 * Stores pay records under the "paydatalog" store as a JSON array whose elements are each one JSON
 * object's text, and later reconciles them with the server. payDataLogSave appends a record built
 * from a RechargeBean plus static values from FYDataUtil and FYDataLogCache. payDataLogDele
 * rewrites the array without the entries that match a chOrderId. resetSendDataLog checks each
 * stored record's order against the /order/check endpoint on its own thread: a status of "1" sends
 * the record through handler message 1 to PayManager, and any other status sends message 2, which
 * deletes the record. successDelData deletes the pay entries named in a separate array of objects.
 */
package com.android.splus.sdk.apiinterface.data;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.DateUtil;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.MD5Util;
import com.android.splus.sdk.apiinterface.NetHttpUtil;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.android.splus.sdk.apiinterface.SdkSaveDataUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FYDataLogSave {
    String tag = "FYDataLogSave";
    /**
     * Keeps every element whose chOrderId differs from zhOrider and writes the rest back, or ""
     * when none remain. Any failure, such as an element without chOrderId (getString throws) or a
     * null zhOrider, jumps to the catch before the write, so the store is left unchanged.
     */
    public void payDataLogDele(Activity activity, String zhOrider) {
        try {
            SDKLog.d(tag, "payDataLogDele--->zhOrider = " + zhOrider);
            JSONArray jsonArray1 = new JSONArray();
            SdkSaveDataUtil sdkSaveDataUtil = new SdkSaveDataUtil();
            String value = sdkSaveDataUtil.getData(activity, "paydatalog", "paydatalogkey");
            if (!"".equals(value)) {
                JSONArray jsonArray = new JSONArray(value);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // payDataLogSave stores elements as strings, hence the cast and the
                        // reparse; a kept element is copied back as that same string.
                        String temp = (String) jsonArray.get(i);
                        JSONObject jsonObject1 = new JSONObject(temp);
                        String orderId = jsonObject1.getString("chOrderId");
                        if (!zhOrider.equals(orderId)) {
                            jsonArray1.put(jsonArray.get(i));
                        } else {
                            SDKLog.d(tag, "payDataLogDele--->dele--->Datalog = " + jsonArray.get(i));
                        }
                    }
                }
            }
            Map<String, String> values = new HashMap<String, String>();
            if (jsonArray1.length() > 0) {
                values.put("paydatalogkey", jsonArray1.toString());
            } else {
                values.put("paydatalogkey", "");
            }

            sdkSaveDataUtil.saveData(activity, "paydatalog", values);
            String time = sdkSaveDataUtil.getData(activity, "paydatalog", "paydatalogkey");
            SDKLog.d(tag, "payDataLogDele--->saveData getdata= " +time);
        } catch (Exception e) {
        }
    }

    /**
     * Copies the existing elements into a new array, appends one new record and writes the whole
     * array back. If the stored text cannot be parsed, the catch skips the write, so the new
     * record is not saved either.
     */
    public void payDataLogSave(Activity activity, RechargeBean rechargeBean) {
        try {
            JSONArray jsonArray1 = new JSONArray();
            SdkSaveDataUtil sdkSaveDataUtil = new SdkSaveDataUtil();
            String value = sdkSaveDataUtil.getData(activity, "paydatalog", "paydatalogkey");
            SDKLog.d(tag, "value == " + value);
            if (!"".equals(value)) {
                JSONArray jsonArray = new JSONArray(value);
                if(jsonArray != null){
                    for (int i = 0; i<jsonArray.length(); i++){
                        jsonArray1.put(jsonArray.get(i));
                    }
                }
            }
            SDKLog.d(tag, "payDataLogDele--->jsonArray1 = " + jsonArray1);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("logType", "pay");
            // Missing profile values fall back to "", and vipLevel falls back to "0", because
            // JSONObject.put with a null value would drop the key.
            jsonObject.put("accountId", FYDataUtil.mAccountId == null ? "" : FYDataUtil.mAccountId);
            jsonObject.put("roleId", rechargeBean.getRoleId());
            jsonObject.put("roleName", rechargeBean.getRoleName());
            jsonObject.put("level", FYDataUtil.mLevel == null ? "" : FYDataUtil.mLevel);
            jsonObject.put("vipLevel", FYDataUtil.mVipLevel == null ? "0" : FYDataUtil.mVipLevel);
            jsonObject.put("region", FYDataUtil.mRegion == null ? "" : FYDataUtil.mRegion);
            jsonObject.put("serverId", String.valueOf(rechargeBean.getServerId()));
            jsonObject.put("payMoney", String.valueOf(rechargeBean.getMoney()));
            jsonObject.put("currency", "CNY");
            jsonObject.put("productId", rechargeBean.getProductId());
            jsonObject.put("orderId", rechargeBean.getOutOrderid());
            jsonObject.put("chOrderId", rechargeBean.getZhOrderId());
            jsonObject.put("payType", "0");
            // resetSendDataLog reads these three back into FYDataLogCache before it forwards a
            // confirmed record.
            jsonObject.put("dataLogAppid", FYDataLogCache.dataLogAppid);
            jsonObject.put("channelAccid", FYDataLogCache.channelAccid);
            jsonObject.put("appVersion", FYDataLogCache.appVersion);
            jsonObject.put("logTime", String.valueOf(DateUtil.getUnixTime()));
            // Appended as the object's text rather than as a nested object, which is the shape
            // payDataLogDele and resetSendDataLog parse.
            jsonArray1.put(String.valueOf(jsonObject));

            Map<String, String> values = new HashMap<String, String>();
            values.put("paydatalogkey", jsonArray1.toString());
            sdkSaveDataUtil.saveData(activity, "paydatalog", values);
            String time = sdkSaveDataUtil.getData(activity, "paydatalog", "paydatalogkey");
            SDKLog.d(tag, "payDataLogDele--->jsonArray3 = "+time);
        } catch (Exception e) {
        }
    }

    /**
     * State shared with the check threads and the handler: handler message 1 and each thread's
     * request use activity, while url, chOrderId and jo are overwritten for each entry.
     */
    String url = "";
    Activity activity = null;
    String chOrderId = "";
    JSONObject jo = null;
    /**
     * For each stored record with a non-empty chOrderId, builds a signed /order/check GET and runs
     * it on a new thread, so the checks run in parallel and their results reach the handler in any
     * order. The sign is the lowercase MD5 of gameid, deviceno (the nameSpace argument), partner
     * and time joined together, followed by appKey; e.g. gameid "7", nameSpace "d", partner "p"
     * and time 1000 hash "7dp1000" plus the key.
     */
    public void resetSendDataLog(Activity activity,String nameSpace,InitBean initBean){

        try {
            this.activity = activity;
            SdkSaveDataUtil sdkSaveDataUtil = new SdkSaveDataUtil();
            String value = sdkSaveDataUtil.getData(this.activity, "paydatalog", "paydatalogkey");
            SDKLog.d(tag, "resetSendDataLog = value3 = " + value);
            if(!"".equals(value)){
                JSONArray jsonArray = new JSONArray(value);
                if(jsonArray != null){
                    for (int i= 0 ;i< jsonArray.length(); i++){
                        SDKLog.d(tag, "充值补数据充值补数据充值补数据充值补数据  " + i);
                        // An element that is not object text throws here and ends the loop; checks
                        // already started keep running.
                        jo = new JSONObject(jsonArray.getString(i));
                        SDKLog.d(tag, jo.toString());
                        if (jo.has("chOrderId")) {
                            chOrderId = jo.getString("chOrderId");
                            SDKLog.d(tag, "num = " + i + "  chOrderId = " + chOrderId);
                            if (chOrderId != null && !"".equals(chOrderId)) {
                                String appKey = initBean.getAppKey();
                                String gameid = String.valueOf(initBean.getGameid());
                                String deviceno = nameSpace;
                                String partner = initBean.getPartner();
                                long time = DateUtil.getUnixTime();
                                String sign_str = gameid + deviceno + partner + time;
                                String sign = MD5Util.getMd5toLowerCase(sign_str + appKey);
                                String args = "gameid="+gameid+"&deviceno="+deviceno+"&partner="+partner+"&time="+time+"&sign="+sign+"&orderid="+chOrderId;
                                url = APIConstants.SPLUS_URL+"/order/check?"+args;
                                SDKLog.d(tag, "url = " + url);

                                // each check thread keeps its own order, the fields change with the next entry
                                final String checkUrl = url;
                                final JSONObject logObject = jo;
                                final String logOrderId = chOrderId;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // This runs off the calling thread, and the reply
                                            // comes back through the handler, so the follow-up
                                            // work runs on the handler's thread.
                                            String result = NetHttpUtil.getHttpGet(checkUrl,FYDataLogSave.this.activity);
                                            SDKLog.d(tag,"respont = "+result);
                                            if(result != null && !"".equals(result)){
                                                JSONObject respontObject = new JSONObject(result);
                                                if (respontObject.has("data")){
                                                    JSONObject data = respontObject.getJSONObject("data");
                                                    if(data.has("status")){
                                                        String status = data.getString("status");
                                                        String serverOrderId = "";
                                                        if (data.has("orderid")){
                                                            serverOrderId = data.getString("orderid");
                                                        }
                                                        // Status "1" copies the record's saved dataLogAppid,
                                                        // channelAccid and appVersion into FYDataLogCache's
                                                        // static fields, from this worker thread, before
                                                        // message 1 carries the record to the handler.
                                                        if("1".equals(status)){
                                                            SDKLog.d(tag, "111111111111111111111");
                                                            if(logObject.has("dataLogAppid")){
                                                                FYDataLogCache.dataLogAppid = logObject.getString("dataLogAppid");
                                                            }
                                                            if(logObject.has("channelAccid")){
                                                                FYDataLogCache.channelAccid = logObject.getString("channelAccid");
                                                            }
                                                            if(logObject.has("appVersion")){
                                                                FYDataLogCache.appVersion = logObject.getString("appVersion");
                                                            }
                                                            Message message = new Message();
                                                            message.what = 1;
                                                            message.obj = logObject;
                                                            handler.sendMessage(message);
                                                        } else {
                                                            SDKLog.d(tag, "0000000000000000000000");
                                                            Message message = new Message();
                                                            message.what = 2;
                                                            if(serverOrderId != null && !"".equals(serverOrderId)){
                                                                message.obj = serverOrderId;
                                                            } else {
                                                                message.obj = logOrderId;
                                                            }
                                                            handler.sendMessage(message);
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }).start();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * value must be a JSON array of objects; for each one with logType "pay", payDataLogDele
     * removes its chOrderId from the stored pay log. An element that is not a JSONObject fails the
     * cast and ends the loop, and deletions already made stay.
     */
    public void successDelData(Activity activity,String value){
        try {
            if(!"".equals(value)){
                JSONArray jsonArray = new JSONArray(value);
                for (int i = 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    if (jsonObject.has("logType")){
                        String logType = jsonObject.getString("logType");
                        if ("pay".equals(logType)) {
                            // getString throws if chOrderId is missing, which also ends the loop.
                            String orderId = jsonObject.getString("chOrderId");
                            SDKLog.d(tag,"orderId--"+orderId);
                            payDataLogDele(activity,orderId);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Bound to the thread that constructs this object, so results from the check threads run
     * there. Message 1 forwards the record's JSON text to PayManager, using the activity from the
     * last resetSendDataLog call. Message 2 removes the record through a fresh instance, which
     * works because payDataLogDele uses only its arguments and the shared store.
     */
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what){
                case 1:
                    SDKLog.d(tag, "msg.obj = " + msg.obj);
                    PayManager.getInstance().onGameDataLogToServer(activity,((JSONObject) msg.obj).toString());
                    break;
                case 2:
                    new FYDataLogSave().payDataLogDele(activity, (String) msg.obj);
                    break;
            }
        }
    };
}
