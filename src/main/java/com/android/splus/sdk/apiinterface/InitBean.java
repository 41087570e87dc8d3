/*
 * Reads the game's settings from a Properties object into one bean, and as a side effect publishes
 * them through static fields on this and other classes. The most recently inflated bean is also
 * kept in the static initBean, together with a shared SdkChanelInfo built from the same
 * properties.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;

import com.android.splus.sdk.apiinterface.data.FYDataLogCache;
import com.android.splus.sdk.apiinterface.log.SplusLogToServer;

import java.util.Properties;

/**
 * The game's settings from assets/splusconfig.xml (keys gameid, appkey, partner, usesdk, referer,
 * isClient, channelId, channelLable, channelName, dataLogAppid, isDebug), with gameid and appkey
 * taken from init when it gives them.
 */
public class InitBean {
	/**
	 * Overwritten by every inflactBean call, so it always holds the last bean built.
	 */
	public static InitBean initBean;
	/**
	 * One channel info shared by all beans, rebuilt on every inflate.
	 */
	public static SdkChanelInfo sdkChanelInfo;
	public static String yiJieChannelId = "";
	public static String bd_referer = "";

	/** The user an H5 login signed in. */
	public UserAccount mChangeLoginUserModel;

	private Integer gameid;
	private String appKey;
	private String partner;
	private Integer usesdk;
	private String referer;
	private String isClient;
	private String deviceNo;
	private Properties properties;

	/**
	 * Any non-null override replaces what the properties gave. Note that partnerId is stored as
	 * gameid.
	 */
	public static InitBean inflactBean(Activity activity, Properties prop, Integer partnerId, String gameKey,
			Integer sdktype) {
		InitBean bean = inflactBean(activity, prop);
		if (partnerId != null) {
			bean.gameid = partnerId;
		}
		if (gameKey != null) {
			bean.appKey = gameKey;
		}
		return bean;
	}

	public static InitBean inflactBean(Activity activity, Properties prop) {
		InitBean bean = new InitBean();
		bean.properties = prop;
		// A non-numeric gameid throws NumberFormatException, and a missing one gives 0.
		// Surrounding spaces are trimmed.
		bean.gameid = Integer.valueOf(prop.getProperty("gameid", "0").trim());
		bean.appKey = prop.getProperty("appkey", "");
		bean.partner = prop.getProperty("partner", "").trim();
		// usesdk falls back to the partner's text: partner "105" with no usesdk gives 105. If both
		// are missing, valueOf("") throws.
		bean.usesdk = Integer.valueOf(prop.getProperty("usesdk", bean.partner).trim());
		bean.referer = prop.getProperty("referer", "");
		bean.isClient = prop.getProperty("isClient", "0");
		// The device number is read from the activity once, at inflate time.
		bean.deviceNo = Phoneuitl.getIMEI_dvo(activity);
		// These two statics on other classes are also replaced on every inflate. Only an exact "1"
		// turns debug on.
		FYDataLogCache.dataLogAppid = prop.getProperty("dataLogAppid", "");
		SplusLogToServer.isDebug = "1".equals(prop.getProperty("isDebug", "0"));
		// The static bean is published before the channel info is rebuilt, so a reader on another
		// thread could see the new bean with the old info.
		initBean = bean;
		sdkChanelInfo = new SdkChanelInfo();
		// channelId falls back to the partner, and the sub-channel is always the referer.
		sdkChanelInfo.setChannelId(prop.getProperty("channelId", bean.partner));
		sdkChanelInfo.setChannelLable(prop.getProperty("channelLable", ""));
		sdkChanelInfo.setChannelName(prop.getProperty("channelName", ""));
		sdkChanelInfo.setSubChannelId(bean.referer);
		return bean;
	}

	public Integer getGameid() {
		return gameid;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getPartner() {
		return partner;
	}

	public Integer getUsesdk() {
		return usesdk;
	}

	public String getReferer() {
		return referer;
	}

	public String getIsClient() {
		return isClient;
	}

	public String getDeviceNo() {
		return deviceNo;
	}

	public Properties getProperties() {
		return properties;
	}

	/**
	 * This is the static shared info from the latest inflate, not something owned by this bean.
	 */
	public SdkChanelInfo getSdkChanelInfo() {
		return sdkChanelInfo;
	}

	public SdkChanelInfo getSdkChanelInfo(String which) {
		// Returns the same shared info whatever which is.
		return sdkChanelInfo;
	}
}
