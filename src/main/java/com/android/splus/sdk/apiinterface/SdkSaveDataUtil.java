/*
 * Keeps small string values either in a named SharedPreferences file or in hidden text files under
 * a ".yhy" folder on external storage. saveData, getData and deleteData wrap the preferences
 * route, and getData turns an absent key into "". Each of the three file methods creates the
 * folder and file when missing, scans for one "name=value" line, and either keeps a non-empty
 * stored value or overwrites the file with the given one. writeReadImeiFileToSD uses the file
 * route when isExitsSdk reports mounted storage, and otherwise falls back to getData and saveData
 * under "11wan_dvo".
 */
package com.android.splus.sdk.apiinterface;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class SdkSaveDataUtil {

	String tag = "SdkSaveDataUtil";
	/**
	 * 保存数据到xml
	 * 
	 * @param context
	 * @param dataFile
	 * @param map
	 */
	public void saveData(Context context, String dataFile, Map<String, String> map) {
		SharedPreferences sp = context.getSharedPreferences(dataFile, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// A null map writes nothing and skips the commit entirely.
		if(map != null){
			for(String key: map.keySet()){
				String value = map.get(key);
				editor.putString(key, value);
				SDKLog.d(tag, "key = "+ key+ "  value = "+value);
			}
			// commit writes every key put above as one synchronous batch; its boolean result is
			// not checked here.
			editor.commit();
			SDKLog.d(tag, "editor.commit(); ");
		}
	}

	/**
	 * 读取指定文件内的值
	 * 
	 * @param context
	 * @param dataFile
	 * @param key
	 * @return
	 */
	public String getData(Context context, String dataFile, String key) {
		SharedPreferences sp = context.getSharedPreferences(dataFile, Context.MODE_PRIVATE);
		// The "null" default stands for an absent key, so both a missing key and a key stored as
		// the text "null" come back as "".
		String value = sp.getString(key, "null");
		if("null".equals(value)){
			value = "";
		}
		return value;
	}

	/**
	 * 删除数据
	 * 
	 * @param context
	 * @param dataFile
	 * @return
	 */
	public boolean deleteData(Context context, String dataFile) {
		boolean isDeleteData = false;
		SharedPreferences sp = context.getSharedPreferences(dataFile, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();// 获取编辑器
		// clear removes every key in this preferences file; the returned flag is the result of
		// commit.
		editor.clear();
		isDeleteData = editor.commit();// 提交修改
		return isDeleteData;
	}
	
	/**
	 * 判断sdcard是否存在
	 */
	public boolean isExitsSdk() {
		String sdStatus = Environment.getExternalStorageState();
		// Only read-write mounted storage counts; storage mounted read-only, or no storage at all,
		// gives false.
		boolean isTrue = sdStatus.equals(Environment.MEDIA_MOUNTED);
		return isTrue;
	}
	
	/**
	 * 读取sdcard文件内保存的subchannelid，没有则写入传入的值
	 * 
	 * @param dataFile
	 * @param key
	 * @param value
	 * @return 文件内已有的值或写入的值，出错时为空串
	 */
	public String writeFileToSD(String dataFile, String key, String value) {
		// Example: dataFile "a" and key "b" give ".yhy/.a_b.txt" under the storage root; the key
		// only names the file, and the line searched for is always "subchannelid=".
		try {
			boolean isWrite = false;
			File path = Environment.getExternalStorageDirectory().getAbsoluteFile();
			//创建文件夹
			File path1 = new File(path, ".yhy");
			//创建文件
			File file = new File (path1.getAbsoluteFile(), "."+ dataFile +"_"+ key + ".txt");
			if(!path1.exists()){
				path1.mkdir();
				SDKLog.d(tag, "Create the path:" + path1.getAbsolutePath());
			}
			if (!file.exists()) {
				file.createNewFile();
				SDKLog.d(tag, "Create the file:" + file.getAbsolutePath());
				isWrite = true;
			}
			//查找是否有值
			InputStream inputStream = new FileInputStream(file);
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			String line = null;
			boolean flag = false;
			// Lines are trimmed, and the first line with the prefix wins; on a match, line still
			// holds that line after the loop.
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.startsWith("subchannelid=")) {
					flag = true;
					break;
				}
			}
			reader.close();
			inputStream.close();
			//写入没有的数据
			if(flag){
				// The -1 limit keeps a trailing empty part, so "subchannelid=" splits into two
				// parts and strs[1] is "" rather than missing; "subchannelid=x=y" yields strs[1] =
				// "x".
				String[] strs = line.split("=", -1);
				SDKLog.d(tag, "strs:" + strs[1]);
				if (!"".equals(strs[1])) {
					value = strs[1];
				}else{
					isWrite = true;
				}
			}else {
				isWrite = true;
			}
			//重新写入
			if(isWrite){
				// FileOutputStream truncates, so the file afterwards holds only this single line
				// with no line break.
				OutputStream outputStream = new FileOutputStream(file);
				String infoToWrite = "subchannelid="+value;
				outputStream.write(infoToWrite.getBytes("UTF-8"));
				outputStream.close();
			}
		} catch (Exception e) {
			// Any failure, such as no storage permission or unmounted storage, discards the
			// caller's value and returns "".
			SDKLog.d(tag, "没有权限写入数据---" + e.getMessage());
			value = "";
		}
		return value;
	}
	
	/**
	 * 判断sdcard文件内是否已保存deviceno，没有则写入传入的值
	 * 
	 * @param dataFile
	 * @param key
	 * @param value
	 * @return 0：已存在  1：新写入  -1：出错
	 */
	public int returnisSaveData(String dataFile, String key, String value) {
		// Result codes: 0 means a non-empty deviceno was already stored, 1 means value was written
		// now, and -1 means an exception occurred.
		int isDeleteData = -1;
		try {
			File path = Environment.getExternalStorageDirectory().getAbsoluteFile();
			//创建文件夹
			File path1 = new File(path, ".yhy");
			//创建文件
			File file = new File (path1.getAbsoluteFile(), "."+ dataFile +"_"+ key + ".txt");
			if(!path1.exists()){
				path1.mkdir();
				SDKLog.d(tag, "Create the path:" + path1.getAbsolutePath());
			}
			if (!file.exists()) {
				file.createNewFile();
				SDKLog.d(tag, "Create the file:" + file.getAbsolutePath());
			}
			//查找是否有值
			InputStream inputStream = new FileInputStream(file);
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			String line = null;
			boolean flag = false;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.startsWith("deviceno=")) {
					flag = true;
					break;
				}
			}
			reader.close();
			inputStream.close();
			//写入没有的数据
			if(flag){
				// Same split rule as writeFileToSD: "deviceno=" gives an empty second part, which
				// leads to a rewrite and a result of 1.
				String[] strs = line.split("=", -1);
				SDKLog.d(tag, "strs:" + strs[1]);
				if (!"".equals(strs[1])) {
					isDeleteData = 0;
				}else{
					//重新写入
					OutputStream outputStream = new FileOutputStream(file);
					String infoToWrite = "deviceno="+value;
					outputStream.write(infoToWrite.getBytes("UTF-8"));
					outputStream.close();
					isDeleteData = 1;
				}
			}else {
				//重新写入
				OutputStream outputStream = new FileOutputStream(file);
				String infoToWrite = "deviceno="+value;
				outputStream.write(infoToWrite.getBytes("UTF-8"));
				outputStream.close();
				isDeleteData = 1;
			}
		} catch (Exception e) {
			isDeleteData = -1;
		}
		return isDeleteData;
	}
	
	/**
	 * 读取已保存的设备标识，没有则保存传入的值
	 * 有sdcard时存于文件，否则存于SharedPreferences
	 * 
	 * @param context
	 * @param uuidImei
	 * @return
	 */
	public String writeReadImeiFileToSD(Context context, String uuidImei) {
		try {
			String imei = uuidImei;
			SDKLog.d(tag, "writeReadImeiFileToSD=>save=>uuidImei = "+ uuidImei);
			if (isExitsSdk()) {
				File file = Environment.getExternalStorageDirectory();
				File path = file.getAbsoluteFile();
				//创建文件夹
				File path1 = new File(path, ".yhy");
				//创建文件
				File file2 = new File(path1.getAbsoluteFile(), ".dvo"+"_dvo"+".txt");
				if(!path1.exists()){
					path1.mkdir();
					SDKLog.d(tag, "Create the path:" + path1.getAbsolutePath());
				}
				if (!file2.exists()) {
					file2.createNewFile();
					SDKLog.d(tag, "Create the file:" + file2.getAbsolutePath());
				}
				
				//查找是否有值
				InputStream inputStream = new FileInputStream(file2);
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
				String line = null;
				boolean flag = false;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					if (line.startsWith("dvo=")) {
						flag = true;
						break;
					}
				}
				reader.close();
				inputStream.close();
				//写入没有的数据
				if(flag){
					String[] strs = line.split("=", -1);
					SDKLog.d(tag, "strs:" + strs[1]);
					// A stored non-empty value wins over uuidImei, so the first identifier saved
					// stays in use on later calls.
					if (!"".equals(strs[1])) {
						imei = strs[1];
						SDKLog.d(tag, "writeReadImeiFileToSD=>get=>uuidImei = "+ imei);
					}else{
						//重新写入
						OutputStream outputStream = new FileOutputStream(file2);
						String infoToWrite = "dvo="+uuidImei;
						outputStream.write(infoToWrite.getBytes("UTF-8"));
						outputStream.close();
						SDKLog.d(tag, "writeReadImeiFileToSD=>get=>uuidImei = "+ uuidImei);
					}
				}else {
					//重新写入
					OutputStream outputStream = new FileOutputStream(file2);
					String infoToWrite = "dvo="+uuidImei;
					outputStream.write(infoToWrite.getBytes("UTF-8"));
					outputStream.close();
					SDKLog.d(tag, "writeReadImeiFileToSD=>get=>uuidImei = "+ uuidImei);
				}
			}else {
				// Without mounted storage the identifier lives in the "11wan_dvo" preferences
				// under "dvo"; an empty result means nothing was saved yet.
				String value = getData(context, "11wan_dvo", "dvo");
				if("".equals(value)){
					Map<String, String> map = new HashMap<String, String>();
					map.put("dvo", uuidImei);
					saveData(context, "11wan_dvo", map);
					value = uuidImei;
				}
				imei = value;
				SDKLog.d(tag, "writeReadImeiFileToSD=>get=>uuidImei = "+ imei);
			}
			return imei;
		} catch (Exception e) {
			// After an exception the method falls through and returns uuidImei unchanged.
			SDKLog.d(tag, "没有权限写入数据---" + e.getMessage());
		}
		return uuidImei;
	}
	
}
