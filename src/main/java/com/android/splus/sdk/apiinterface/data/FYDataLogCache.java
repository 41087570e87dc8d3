/*
 * Buffers analytics records as JSON objects in a static array and uploads them in batches on a
 * timer. addDataLog appends records and starts a once-per-second Handler tick; when the tick count
 * reaches tasTime, sendDataLogToServer merges the buffer with a copy kept in the "datalog"
 * preferences, removes duplicates, stores the batch again, sends it with an HTTP GET and empties
 * the buffer. A successful reply clears the stored copy and stops ticking, while failures lengthen
 * the interval until a fifth one resets it. getInstan must come first, since it sets the static
 * Activity used as Context.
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 *    数据采集
 *    
 *    单例模式
 *
 */

public class FYDataLogCache {
	
	private boolean isAddDataLog = false;
	
	private int num = 0;

	/**
	 * Seconds between uploads; reset to 20, and multiplied after each failed reply.
	 */
	private int tasTime = 20;
	
	/**
	 * Count of consecutive failed replies, driving the growth of tasTime.
	 */
	private int addNum = 0;

	public static String dataLogAppid="";
	public static String channelAccid="";
	public static String appVersion="";
	public static String ip="";

	private static Activity mActivity=null;
	private static JSONArray dataJSONArray = null;
	private static FYDataLogCache fyDataLogCache = null;
	
	public static String getAppVersion(Context ct) {
		if("".equals(appVersion)){
			appVersion = Phoneuitl.getApkPackageNameAndVersion(ct, "2");
		}
		return appVersion;
	}
	
	// 单例模式实例化FYDataLogCache
	public static FYDataLogCache getInstan(Activity act) {
		// The static Activity is replaced on every call, even when the instance already exists.
		mActivity = act;
		if (fyDataLogCache == null) {
			fyDataLogCache = new FYDataLogCache();
		}
		return fyDataLogCache;
	}

	public FYDataLogCache() {
		if(dataJSONArray == null){
			dataJSONArray = new JSONArray();
		}
	}
	
	String tag = "FYDataLogCache";
	
	/**
	 * The no-argument Handler binds to the Looper of the thread building the instance. Message 1
	 * starts the tick chain after one second, message 2 counts one second and reschedules itself,
	 * and message 3 stops the chain and resets the counters.
	 */
	private Handler handler = new Handler() {
		public void dispatchMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				Message msg1 = new Message();
				msg1.what = 2;
				handler.sendMessageDelayed(msg1, 1000);
				break;
			case 2:
				num++;
				SDKLog.d(tag, "num = "+num);
				if(num == tasTime){
					SDKLog.d(tag, "num = "+num);
					num = 0;
					sendDataLogToServer();
				}
				Message msg2 = new Message();
				msg2.what = 2;
				handler.sendMessageDelayed(msg2, 1000);
				break;
			case 3:
				num = 0;
				handler.removeMessages(2);
				addNum = 0;
				tasTime = 20;
				break;
			}
		};
	};
	
	public void onPause() {
		if(isAddDataLog){
			sendDataLogToServer();
			handler.removeMessages(2);
			num = 0;
		}
	}
	
	public void onResume() {
		if(isAddDataLog){
			handler.removeMessages(2);
			num = 0;
			Message msg1 = new Message();
			msg1.what = 2;
			handler.sendMessageDelayed(msg1, 1000);
		}
	}
	
	public void onDestory() {
		if(isAddDataLog){
			sendDataLogToServer();
			handler.removeMessages(2);
		}
	}

	/**
	 * 把数据记录添加到缓存中
	 * 存储的格式{"logType":"game","logTime":"dddd-ww-aa 00:00:05", "msgs":"ss"}
	 */
	public void addDataLog(JSONObject jsonObject){
		if(dataJSONArray!=null){
			dataJSONArray.put(jsonObject);
		}
		SDKLog.d(tag, "dataJSONArray = "+dataJSONArray);
		if(jsonObject.has("logType")){
			try {
				String lType = jsonObject.getString("logType");
				if("pay".equals(lType)){
					// With tasTime 20, num becomes 19, and the immediate tick raises it to 20, so
					// a payment record is uploaded at once.
					num = tasTime-1;
					Message msg1 = new Message();
					msg1.what = 2;
					handler.sendMessage(msg1);
				}else if("logout".equals(lType)){
					SDKLog.d(tag, "logout sendDataLogToServer---->");
					sendDataLogToServer();
					handler.removeMessages(2);
					num = 0;
				}else{
					// The ticker starts only on the first ordinary record; records without logType
					// are buffered but start nothing.
					if(!isAddDataLog){
						handler.sendEmptyMessage(1);
						num =  0;
					}
					isAddDataLog = true;
				}
			} catch (JSONException e) {
				if(!isAddDataLog){
					handler.sendEmptyMessage(1);
					num =  0;
				}
				isAddDataLog = true;
			}
		}
	}
	
	/**
	 * 排重数据（logType与logTime相同视为同一条）
	 */
	public void disArrayData(){
		try {
			if(dataJSONArray==null){
				return;
			}
			JSONArray array = new JSONArray();
			SDKLog.d(tag, "排重数据start.... "+ " " + dataJSONArray.length());
			boolean isSameBool;
			JSONObject object1;
			for(int a=0; a<dataJSONArray.length(); a++){
				object1 = dataJSONArray.getJSONObject(a);
				//初始为false;
				isSameBool = false;
				if(array.length() == 0){
					array.put(object1);
				}
				// The first record is put into array and then matched against itself, so it is not
				// added twice. A record lacking logType or logTime throws, and the buffer stays
				// unchanged.
				for(int b=0; b<array.length(); b++){
					JSONObject object = array.getJSONObject(b);
					if(object1.getString("logType").equals(object.getString("logType"))
							&& object1.getString("logTime").equals(object.getString("logTime"))){
						SDKLog.d(tag, "是同一条数据");
						isSameBool = true;
					}else{
						SDKLog.d(tag, "不是同一条数据,add到array中");
					}
				}
				if(!isSameBool){
					array.put(object1);
				}
			}
			if(array.length()!=0){
				dataJSONArray = array;
			}
			SDKLog.d(tag, "排重数据end.... "+ " " + dataJSONArray.length());
		} catch (Exception e) {
		}
	}

	/**
	 * 发送数据记录
	 */
	public void sendDataLogToServer() {
		try {
			if(dataJSONArray==null ){
				return;
			}
			isAddDataLog = true;
			SdkSaveDataUtil saveDataUtil = new SdkSaveDataUtil();
			String localValue = saveDataUtil.getData(mActivity, "datalog", "datalogkey");
			SDKLog.d(tag, "localValue = "+localValue);
			if(!"".equals(localValue)){
				JSONArray localdataArray = new JSONArray(localValue);
				for(int j=0;j<localdataArray.length();j++){
					SDKLog.d(tag, "localdataArray = "+localdataArray.get(j));
					dataJSONArray.put(localdataArray.get(j));
				}
			}
			SDKLog.d(tag, "logList.size = "+dataJSONArray.length()+"   dataJSONArray = "+ dataJSONArray.toString());
			disArrayData();
			if (dataJSONArray.length() > 0) {
				String datastr = "";
				// A single record is sent as a bare object, more than one as an array.
				if(dataJSONArray.length()==1){
					datastr = String.valueOf(dataJSONArray.getJSONObject(0));
				}else{
					datastr = dataJSONArray.toString();
				}
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("data", String.valueOf(datastr));
				SdkSaveDataUtil dataUtil = new SdkSaveDataUtil();
				Map<String, String> map1 = new HashMap<String, String>();
				final String sentValue = dataJSONArray.toString();
				map1.put("datalogkey", sentValue);
				// The merged batch is saved before the request, so a failed or lost upload is
				// merged back in next time, and disArrayData drops copies held both in memory and
				// in storage.
				dataUtil.saveData(mActivity, "datalog", map1);
				NetHttpUtil.getDataFromServerGET(mActivity, new RequestModel(APIConstants.DATA_LOG_URL_API, map, new FYDataLogParser()),
						new NetHttpUtil.DataCallback<JSONObject>() {
					@Override
					public void callbackSuccess(JSONObject paramObject) {
						SDKLog.d(tag, "paramObject" + paramObject.toString());
						tasTime = 20;
						boolean issucess = false;
						if (paramObject != null) {
							if ("1".equals(paramObject.optString("code"))) {
								issucess = true;
							}
						}
						
						SdkSaveDataUtil saveDataUtil = new SdkSaveDataUtil();
						Map<String, String> map = new HashMap<String, String>();
						if(issucess){
							String localValue = new SdkSaveDataUtil().getData(mActivity, "datalog", "datalogkey");
							// Only clear the stored copy if it is still the batch this request sent.
							if(sentValue.equals(localValue)){
								new FYDataLogSave().successDelData(mActivity, localValue);
								map.put("datalogkey", "");
								SDKLog.d(tag, "map = "+map.toString());
								saveDataUtil.saveData(mActivity, "datalog", map);
							}
							isAddDataLog = false;
							handler.sendEmptyMessage(3);
						}else {
							addNum += 1;
							// Example from 20: failures give 40, 160, 960 and 7680 seconds, and
							// the fifth failure resets tasTime to 20 and stops ticking.
							tasTime = tasTime * addNum * 2;
							if(addNum>4){
								addNum = 0;
								tasTime = 20;
								isAddDataLog = false;
								handler.sendEmptyMessage(3);
							}
						}
					}
					@Override
					public void callbackError(String paramObject) {
						SDKLog.d(tag, "error" + paramObject);
						addNum += 1;
						tasTime = tasTime * addNum * 2;
						if(addNum>4){
							addNum = 0;
							tasTime = 20;
							isAddDataLog = false;
							handler.sendEmptyMessage(3);
						}
					}
				});
				// The buffer is emptied right after dispatch, so records added while the reply is
				// pending start a new batch.
				dataJSONArray = new JSONArray();
			}
		} catch (Exception e) {
		}
	}

}
