/*
 * Parses the Qihoo 360 result string for Qihoo360Channel, logging it and, when error_code is 0,
 * reading status from the first entry of content.ret.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.util.Logger;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QihooAdultCallback implements IDispatcherCallback {
	final Qihoo360Channel owner;

	QihooAdultCallback(final Qihoo360Channel owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished(String s) {
		Logger.d("getAdult"+s);
		if (!TextUtils.isEmpty(s)){
			try {
				JSONObject jsonObject = new JSONObject(s);
				// A missing key, a non-numeric value or an empty ret array throws JSONException,
				// which is only printed, so no path reports anything back.
				if (jsonObject.getInt("error_code") == 0)
				{
					JSONObject content = jsonObject.getJSONObject("content");
					JSONArray ret = content.getJSONArray("ret");
					JSONObject jo = ret.getJSONObject(0);
					jo.getInt("status");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
