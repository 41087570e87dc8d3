/*
 * Holds channel id, label, name and sub-channel id, and each getter logs its value.
 * setSubChannelId reads the partner and referer from InitBean.initBean. Listed partners keep a
 * non-empty given value, and every other partner takes the referer. If InitBean.initBean is null,
 * nothing is stored.
 */
package com.android.splus.sdk.apiinterface;

public class SdkChanelInfo {
	String TAG = "SdkChanelInfo";

	public String getChannelId() {
		SDKLog.d(TAG, "SdkChanelInfo:channelId = " + channelId);
		return channelId;
	}

	public String getChannelLable() {
		SDKLog.d(TAG, "SdkChanelInfo:channelLable = " + channelLable);
		return channelLable;
	}

	public String getChannelName() {
		SDKLog.d(TAG, "SdkChanelInfo:channelName = " + channelName);
		return channelName;
	}

	public String getSubChannelId() {
		SDKLog.d(TAG, "SdkChanelInfo:subChannelId = " + subChannelId);
		// An empty value is replaced by the placeholder and kept in the field; a null value stays
		// null.
		if ("".equals(subChannelId)) {
			subChannelId = "00000_0";
		}
		return subChannelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setChannelLable(String channelLable) {
		this.channelLable = channelLable;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setSubChannelId(String subChannelId) {
		SDKLog.d(TAG, "-" + subChannelId + "-xxx");
		// A null argument throws NullPointerException here.
		subChannelId = subChannelId.trim();
		if (InitBean.initBean != null) {

			// The partner must be a decimal integer, or parseInt throws NumberFormatException.
			int partnerId = Integer.parseInt(InitBean.initBean.getPartner());
			switch (partnerId) {
			// 只有以下渠道设置默认子渠道值
			case 105:
			case 225:
			case 242:
			case 243:
			case 16:
			case 191:
			case 222:
			case 228:
			case 229:
				if ("".equals(subChannelId)) {
					subChannelId = InitBean.initBean != null ? InitBean
							.initBean.getReferer() : "00000_0";
				}
				break;
			// For partners not listed above, the passed value is discarded even when non-empty.
			default:
				subChannelId = InitBean.initBean.getReferer();
				break;
			}
			this.subChannelId = subChannelId;
			SDKLog.d(TAG, "setSubChannelId = " + this.subChannelId);
		}
	}

	private String channelId;
	private String channelLable;
	private String channelName;
	private String subChannelId;
}
