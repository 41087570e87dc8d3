package com.android.splus.sdk.apiinterface;

import org.json.JSONObject;

/**
 * 用户账号接口定义
 * 
 */
public interface UserAccount {

	 /**
	   * 登录时返回的唯一ID
		* 
		*/
	 public String getUserUid();

	 /**
	  * 登录时返回的session
		* 
		*/
	 public String getSession();

	 /**
	  * 渠道登录的标识guid
      */
	 public String getGuid();
	 
	 /**
	  * 登录时的用户名
	  */
	 public String getUserName();

	 /**
	  * 是否需要切换账号
	  */
	 public boolean isSwitchAccount();

	 /**
	  * 登录时返回的签名数据
	  */
	 public String getSign();

	 /**
	  * 登录时返回的时间戳
	  */
	 public String getTimestamp();

	 
	 /**
	  * 渠道登录名
	  */
	 public String getChannelName();
	 
	 /**
	  * 渠道id
	  */
	 public String getChannelId();
	 
	 /**
	  * 渠道标识
	  */
	 public String getChannelLable();

	 
	 /**
	  * 渠道ID---合作者的id
	  */
	 public String getPartner_Uid();
	 
	 /**
	  * 渠道ID---合作者的用户名
	  */
	 public String getPartnerUserName();
	 
	 /**
	  * 微信返回登录用户信息数据
	  */
	 public JSONObject getWeiXinUserInfo();
}
