/*
 * Holds the identifiers for one account check and turns them into signed query parameters. The
 * signature is the lowercase MD5 of gameid, partner, imei, timestamp and gamekey concatenated with
 * no separators. gamekey goes only into the signature, uid is sent unsigned, and the stored sign
 * field is not used by getParams.
 */
package com.android.splus.sdk.apiinterface.limit;

import com.android.splus.sdk.apiinterface.MD5Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 限制时间接口
 */
public class LimitBean {
	String gameid;
	String gamekey;
	String partner;
	String imei;
	String uid;
	String sign;

	public LimitBean(String gameid, String gamekey, String partner,
			String imei, String uid, String sign) {
		super();
		this.gameid = gameid;
		this.gamekey = gamekey;
		this.partner = partner;
		this.imei = imei;
		this.uid = uid;
		this.sign = sign;
	}

	public Map<String, String> getParams(String timestamp) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("gameid", gameid);
		map.put("partner", partner);
		map.put("imei", imei);
		map.put("time", timestamp);
		map.put("sign",
				MD5Util.getMd5toLowerCase(gameid + partner + imei + timestamp
						+ gamekey));
		map.put("uid", uid);
		return map;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
