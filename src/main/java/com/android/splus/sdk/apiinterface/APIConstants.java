/*
 * Holds integer channel IDs and the server endpoint strings the SDK posts to, most of them mutable
 * statics shared by every caller. getActiveUrl is the entry point. It first runs getSplusWebsite,
 * which reads server hosts from the properties returned by AppSdkInfoUtil.getSplusSdkWebsite and
 * rebuilds the login, activation, pay and statistics URLs. It then derives the data-log and check
 * URLs, refreshes the R2 URLs, and picks an activation URL by channel ID. Code that reads
 * LOGIN_URL, PAY_URL and the like sees only the compiled-in defaults until one of these methods
 * has run.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.widget.Toast;

import java.util.Properties;

public class APIConstants {
	private static final String TAG = "APIConstants";

	// 配置名称
	public static final String CONFIG_FILENAME = "splusconfig.xml";
	public static final String Splus_Version = "1.0.1";

	/**
	 * Channel IDs; getActiveUrl switches on the value, not the name, so names that share a value
	 * select the same case, such as SPLUS_37WAN and SPLUS_37Wan (both 37), SPLUS_KUGOU and
	 * SPLUS_KUGO (both 119), or SPLUS_LANGUANG and SPLUS_LanGuang (both 158). Only the R2 and TW
	 * IDs get their own activation URL; every other ID, including values not declared here, falls
	 * to the default case.
	 */
	public static final int SPLUS_TEST = 0;
	public static final int SPLUS_91 = 2;
	public static final int SPLUS_UC = 3;
	public static final int SPLUS__360 = 4;
	public static final int SPLUS_DL = 5;
	public static final int SPLUS_XIAOMI = 6;
	public static final int SPLUS_DUOKU = 7;
	public static final int SPLUS_GFAN = 8;
	public static final int SPLUS_OPPO = 9;
	public static final int SPLUS_WDJ = 10;
	public static final int SPLUS_HUAWEI = 15;
	public static final int SPLUS_TX = 16;
	public static final int SPLUS_LENOVO = 17;
	public static final int SPLUS_KK = 21;
	public static final int SPLUS_MZ = 22;
	public static final int SPLUS_VIVO = 23;
	public static final int SPLUS_BD = 24;
	public static final int SPLUS_YIWAN = 25;
	public static final int SPLUS_OUWAN = 26;
	public static final int SPLUS_MZW = 27;
	public static final int SPLUS_MAOPAO = 28;
	public static final int SPLUS_ANZHI = 30;
	public static final int SPLUS_KP = 31;
	public static final int SPLUS_JINGLI = 32;
	public static final int SPLUS_EGAME = 33;
	public static final int SPLUS_BYKR = 34;
	public static final int SPLUS_AIQIYI = 35;
	public static final int SPLUS_PPTV = 36;
	public static final int SPLUS_37WAN = 37;
	public static final int SPLUS_37Wan = 37;
	public static final int SPLUS_3G = 39;
	public static final int SPLUS_MuMaYI = 40;
	public static final int SPLUS_FeiLiu = 41;
	public static final int SPLUS_JOLO = 42;
	public static final int SPLUS_MSHOP = 43;
	public static final int SPLUS_G4399 = 44;
	public static final int SPLUS_SOUGOU = 45;
	public static final int SPLUS_BF = 46;
	public static final int SPLUS_UniPay = 47;
	public static final int SPLUS_MM = 48;
	public static final int SPLUS_R2 = 50;	// R2门户
	public static final int SPLUS_XY = 51;
	public static final int SPLUS_SINA = 53;	// 新浪微博
	public static final int SPLUS_49YOU = 54;	// 49游戏
	public static final int SPLUS_TBT = 55;
	public static final int SPLUS_YOUKU = 56;	// 优酷
	public static final int SPLUS_TW = 58;
	public static final int SPLUS_YAYA = 59;	// 牙牙助手
	public static final int SPLUS_LEWAN = 60;
	public static final int SPLUS_SUNING = 61;  // 苏宁
	public static final int SPLUS_ATM = 62;
	public static final int SPLUS_YYH = 63;		// 柚游汇
	public static final int SPLUS_ShouMeng = 65;		// 手盟
	public static final int SPLUS_KUWO = 67; //酷我
	
	public static final int SPLUS_LD = 68; //乐道
	public static final int SPLUS_KW = 71;
	public static final int SPLUS_YL = 70;		// 益乐

	public static final int SPLUS_HL = 74;	// 唤龙
	public static final int SPLUS_nmb = 76;
	public static final int SPLUS_YW = 85;

	public static final int SPLUS_AIMEI = 130;
	public static final int SPLUS_ForGame = 131;
	public static final int SPLUS_JAPAN = 132;
	public static final int SPLUS_S7273 = 134;
	public static final int SPLUS_ASYX = 135;
	public static final int SPLUS_LB = 138;
	public static final int SPLUS_MOPING = 139;
	public static final int SPLUS_EAGame = 140;
	public static final int SPLUS_QY = 146;

	public static final int SPLUS_ITOOLS = 104;	// ITOOLS
	public static final int SPLUS = 105;	// 自身SDK
	public static final int SPLUS_ANFENG = 106;	// 安峰
	public static final int SPLUS_XX = 103;
	public static final int SPLUS_LHH = 102;
	public static final int SPLUS_JSY = 97;
	public static final int SPLUS_GY_R2 = 98;	// R2官方
	public static final int SPLUS_WYW = 91;
	public static final int SPLUS_MMY = 129;
	public static final int SPLUS_Test = 92;	// 测试
	public static final int SPLUS_TW1 = 93;
	public static final int SPLUS_LDMB = 96;	// 乐道盟宝

	public static final int SPLUS_CB = 81;
	public static final int SPLUS_ZY = 79;
	public static final int SPLUS_LS = 80;
	public static final int SPLUS_YESHEN = 172;	// 夜神
	public static final int SPLUS_JINRITOUTIAO = 170;
	public static final int SPLUS_LIULIAN = 183;	// 流连
	public static final int SPLUS_HAIMA = 179;	// 海马
	public static final int SPLUS_TIANTIANYOUXI = 178;
	public static final int SPLUS_PENGYOUWAN = 169;
	public static final int SPLUS_RENXINYOU = 168;
	public static final int SPLUS_YOUWAN = 166;
	public static final int SPLUS_YOUXITANZI = 167;
	public static final int SPLUS_FEIZHI = 165;
	public static final int SPLUS_DIANYOU = 164;	// 点游游戏
	public static final int SPLUS_YOULEYUAN = 163;
	public static final int SPLUS_SHENQI = 162;
	public static final int SPLUS_ZHANGYUE = 159;
	public static final int SPLUS_LANGUANG = 158;
	public static final int SPLUS_LanGuang = 158;
	public static final int SPLUS_DOUWAN = 156;
	public static final int SPLUS_BAORUAN = 154;	// 暴软
	public static final int SPLUS_QITIANLEDI = 150;
	public static final int SPLUS_TW2 = 151;
	public static final int SPLUS_TW3 = 182;
	public static final int SPLUS_YAOWAN = 149;
	public static final int SPLUS_QK = 128;
	public static final int SPLUS_BENSHOUJI = 157;	// 本手机
	public static final int SPLUS_JM = 147;
	public static final int SPLUS_ND = 148;

	public static final int SPLUS_YOUYOUCUN = 137;	// 悠游村 
	
	
	public static final int SPLUS_CAOHUA = 111;	// CAOHUA 
	public static final int SPLUS_KAOPU = 116;
	public static final int SPLUS_LvanClub = 113;
	public static final int SPLUS_XYOUXIQUN = 114;	
	public static final int SPLUS_PJ = 115;	// PJ 
	public static final int SPLUS_CC = 112;	// CC
	public static final int SPLUS_XM = 83;	// XM
	public static final int SPLUS_SHUYOU = 75;	// shuyou
	public static final int SPLUS_DAMAI = 193;	// 大卖  
	public static final int SPLUS_MEITU = 194;	// 美图
	public static final int SPLUS_HiBOX = 90;	// HiBOX
	public static final int SPLUS_HULI = 123;	// 呼狸
	public static final int SPLUS_QUANMINZHUSHOU = 195;	// 全民助手
	public static final int SPLUS_ANQU = 196;
	public static final int SPLUS_XUNLEI = 1291;	// 迅雷
	public static final int SPLUS_NEIHANDUANZI = 171;
	public static final int SPLUS_KUGOU = 119;	// 酷狗
	public static final int SPLUS_KUGO = 119;	// 酷狗
	public static final int SPLUS_MGWAN = 117;
	public static final int SPLUS_KDBUS = 118;
	public static final int SPLUS_LFFAN = 120;	// 乐粉
	public static final int SPLUS_YUMI = 122;	// YM
	public static final int SPLUS_LW = 121;	// lw
	public static final int SPLUS_DDWan = 89;	// DDWan
	public static final int SPLUS_JUGAME = 125;
	public static final int SPLUS_FF = 126;
	public static final int SPLUS_QL = 127;
	public static final int SPLUS_KUAIWAN = 9999;
	public static final int SPLUS_PAPA = 189;
	public static final int SPLUS_PAYSDK = 1111;	// PAYSDK
	public static final int SPLUS_SHUNWANG = 190;	// SHUNWANG
	public static final int SPLUS_TX1 = 191;	// TX1
	public static final int SPLUS_MoGe = 192;	// MoGe
	public static final int SPLUS_JinShan = 336;	// 金山
	public static final int SPLUS_R2PuBagame = 188;	// R2PuBA
	public static final int SPLUS_FENGHUANG = 187;
	public static final int SPLUS_KUAIFA = 66666;	// 快发
	public static final int SPLUS_ATET = 180;
	public static final int SPLUS_YINHU = 181;
	public static final int SPLUS_YYGame = 87;
	public static final int SPLUS_YYPC = 88;
	
	public static final int SPLUS_FengG = 223;
	public static final int SPLUS_R2GJ = 199;

	public static final int SPLUS_2 = 225;
	public static final int SPLUS_3 = 242;
	public static final int SPLUS_4 = 243;
	public static final int SPLUS_5 = 265;
	public static final int SPLUS_6 = 266;

	public static final int SPLUS_QIANBAO = 185;// 钱包棋牌
	public static final int SPLUS_TX2 = 222;// 腾讯钱包棋牌
	public static final int SPLUS_TX3 = 228;// 腾讯3棋牌
	public static final int SPLUS_TX4 = 229;

	public static final int SPLUS_TX5 = 262;// 腾讯5
	public static final int SPLUS_TX6 = 267;// 腾讯6
	public static final int SPLUS_TX7 = 268;
	public static final int SPLUS_TX8 = 272;
	public static final int SPLUS_TX9 = 275;
	public static final int SPLUS_TX10 = 276;
	public static final int SPLUS_TX11 = 277;
	public static final int SPLUS_TX12 = 278;
	public static final int SPLUS_TX13 = 279;
	public static final int SPLUS_TX14 = 280;
	public static final int SPLUS_TX15 = 281;
	public static final int SPLUS_TX16 = 282;
	public static final int SPLUS_VIVO2 = 284;
	public static final int SPLUS_VIVO3 = 285;

	public static final int SPLUS_YY = 333;

	/**
	 * Like most SPLUS_ IDs, these reach only the default case of getActiveUrl's switch and so get
	 * ACTIVE_URL.
	 */
	public static final int YHY11Wan_921 = 224;///921渠道
	public static final int YHY11Wan_X7 = 231;///X7
	public static final int YHY11Wan_8868 = 232;///8868
	public static final int YHY11Wan_GuoPan = 234;///国盘
	public static final int YHY11Wan_YiJie = 236;///易戒 
	public static final int YHY11Wan_LinYou = 237;///邻友移动 
	public static final int YHY11Wan_LinYou1 = 240;///邻友电信 
	public static final int YHY11Wan_Yaodian = 245;///药店网络科技 
	public static final int YHY11Wan_YouZong = 251;///游宗游戏渠道 
	public static final int YHY11Wan_Quick = 249;///快手渠道 
	public static final int YHY11Wan_Myou = 248;///魔游渠道 
	public static final int YHY11Wan_Quick2 = 286;///快手渠道 
	public static final int YHY11Wan_SouWan19_fx = 253;///919搜玩渠道包 
	public static final int YHY11Wan_SouWan19_cg = 254;///919搜玩渠道包 
	public static final int YHY11Wan_Cxhy = 259;///川玺互娱渠道包 
	public static final int YHY11Wan_Cxhy2 = 260;///川玺互娱渠道包 
	public static final int YHY11Wan_YKYou = 258;///益卡游 
	public static final int YHY11Wan_Hwen = 263;///互玩游戏渠道渠道 
	public static final int YHY11Wan_qwan = 264;///Qwan游戏渠道 
	public static final int YHY11Wan_YouZong2 = 270;///游宗游戏渠道2 
	public static final int YHY11Wan_QingFeng = 283;
	
	public static final int YHY11Wan_QiYu = 334;///琪玉渠道包
	public static final int YHY11Wan_3K = 335;///3K渠道
	public static final int YHY11Wan_921gf = 226;///921工房渠道包

	public static final int YHY11Wan_AiWan = 322;///iwan渠道

	private static String urlType = "1";
	// 服务器统一接口
	public static String SPLUS_URL = "http://apitest.gameplatform.example";
	/**
	 * Built from SPLUS_URL's default once, when the class loads; assigning SPLUS_URL later does
	 * not update this or the URLs below, which is why getSplusWebsite reassigns every one of them
	 * after it changes SPLUS_URL.
	 */
	public static String LOGIN_URL = SPLUS_URL + "/login"; // 官方登录
	public static String ACTIVE_URL = SPLUS_URL + "/active"; // 安装(激活接口)
	public static String PAY_URL = SPLUS_URL + "/pay/order";	// 支付
	public static String PAY_VIVI_URL = SPLUS_URL + "/pay/order";	// VIVI支付
	public static String PAY_TENCENT_URL = SPLUS_URL + "/sdk/yyb_bug_goods.php";	// 腾讯支付
	
	
	public static String GAMESTATICS_URL = SPLUS_URL + "/user/role"; // 角色信息
	public static String GAMESTATICS_online_URL = SPLUS_URL + "/statistics/onlineTime"; // 在线时长
	
	/**
	 * Replaced by the configured log server plus the same /log/client suffix when getSplusWebsite
	 * finds a non-empty splusLogServer; otherwise this default stays.
	 */
	public static String LOG_URL = "http://sdk.gamelog.example/log/client"; // 日志收集
	/**
	 * Replaced verbatim by splusDataLogServer when that property is non-empty; the API and time
	 * URLs below are derived from whatever this holds when getActiveUrl runs.
	 */
	public static String DATA_LOG_URL = "http://api.data.stats.example:8888"; // 数据统计
	/**
	 * These three hold no URL until getActiveUrl appends /api and /time to DATA_LOG_URL and
	 * /checklimit to SPLUS_URL.
	 */
	public static String DATA_LOG_URL_API = ""; // 数据统计API
	public static String DATA_LOG_URL_TIME = ""; // 数据统计时间接口
	public static String CHECK_ACCOUNT_INFO_API = ""; // 角色信息check API
	
	
	/*** R2门户登录地址 ***/
	public static final String R2_ACTIVE_URL_EN = "http://mlapi.portal.example/sdk/integ.active.php";
	public static final String R2_LOGIN_URL_EN = "http://mlapi.portal.example/sdk/integ.login.php";
	public static final String R2_PAY_URL_EN = "http://mlapi.portal.example/sdk/integ.payIndex.php";

	/**
	 * Public and mutable; setR2Http rebuilds the three R2 URLs from whatever this holds at the
	 * time getActiveUrl runs.
	 */
	public static String R2_HTTP = "http://mlsdapi.portal.example";
	
	/**
	 * Computed at class load from R2_HTTP's initial value; setR2Http recomputes them so that a
	 * changed R2_HTTP takes effect.
	 */
	public static String R2_ACTIVE_URL = R2_HTTP + "/sdk/integ.active.php"; // 安装(激活接口)
	public static String R2_LOGIN_URL = R2_HTTP + "/sdk/integ.login.php"; // R2门户官方
	public static String R2_PAY_URL = R2_HTTP + "/sdk/integ.payIndex.php"; // R2门户官方

	/**
	 * Called from getActiveUrl before the channel switch, so the SPLUS_GY_R2 case returns a URL
	 * built from the current R2_HTTP. Repeating it changes nothing, because each URL is R2_HTTP
	 * plus a fixed path, never appended to its previous value.
	 */
	private static void setR2Http()
	{
		R2_ACTIVE_URL = R2_HTTP + "/sdk/integ.active.php"; // 安装(激活接口)
		R2_LOGIN_URL = R2_HTTP + "/sdk/integ.login.php"; // R2门户官方
		R2_PAY_URL = R2_HTTP + "/sdk/integ.payIndex.php"; // R2门户官方
	
	}
	/*** 台湾服务器地址 ***/
	public static final String TW_ACTIVE_URL = "https://mlapi.overseas.example/sdk/integ.active.php"; // 安装(激活接口)
	/**
	 * Final, so unlike the URLs above these ignore the properties file and R2_HTTP; all four TW
	 * channel IDs resolve to TW_ACTIVE_URL.
	 */
	public static final String TW_LOGIN_URL = "https://mlapi.overseas.example/sdk/integ.login.php"; // 台湾/韩国官方
	public static final String TW_PAY_URL = "https://mlapi.overseas.example/sdk/integ.payIndex.php"; // 台湾/韩国官方

	
	@Deprecated
	public static void setUrlType(String urlType) {
	}

	/**
	 * Returns the activation URL for channelID and, as side effects, refreshes the shared URL
	 * statics. Order matters: getSplusWebsite must run first so DATA_LOG_URL and SPLUS_URL hold
	 * configured values when the derived URLs are built, and setR2Http must run before the switch
	 * reads R2_ACTIVE_URL. Example: 58 (SPLUS_TW) returns TW_ACTIVE_URL, 50 returns
	 * R2_ACTIVE_URL_EN, 98 returns R2_ACTIVE_URL, and 105 returns ACTIVE_URL as just rebuilt.
	 */
	public static String getActiveUrl(Activity activity, int channelID) {
		getSplusWebsite(activity);
		String activeUrl = ACTIVE_URL;
		
		// Recomputed from the base on every call, so repeated calls don't stack suffixes.
		DATA_LOG_URL_API =DATA_LOG_URL+"/api"; 
		DATA_LOG_URL_TIME =DATA_LOG_URL+"/time"; 
		CHECK_ACCOUNT_INFO_API = SPLUS_URL + "/checklimit"; 
		
		setR2Http();
		
		switch (channelID) {
		// R2 门户登录地址
		case SPLUS_R2:
			// Final English-portal URL, unaffected by R2_HTTP or the properties file.
			activeUrl = R2_ACTIVE_URL_EN;
			break;
		case SPLUS_GY_R2:
			activeUrl = R2_ACTIVE_URL;
			break;
		// 台湾服务器接口
		case SPLUS_TW:
		// TW, TW1, TW2 and TW3 (58, 93, 151, 182) all return the same URL; the separate cases
		// behave identically.
		case SPLUS_TW1:
			activeUrl =TW_ACTIVE_URL;
			break;
		case SPLUS_TW2:
			activeUrl =TW_ACTIVE_URL;
			break;				
		case SPLUS_TW3:
			activeUrl =TW_ACTIVE_URL;
			break;				
		// Same value as the initial assignment: ACTIVE_URL as left by getSplusWebsite, so
		// unmatched channels use the configured host.
		default:
			activeUrl = ACTIVE_URL;
			break;
		}
		// Logs the chosen URL and the base server under the same label.
		SDKLog.d(TAG, "SplusWebsite:" + activeUrl);
		SDKLog.d(TAG, "SplusWebsite:" + SPLUS_URL);
		return activeUrl;
	}

	/*** 获取服务器地址 **/
	public static void getSplusWebsite(final Activity activity) {
		// Rewrites the URL statics from the SDK's website properties. The log and data-log fields
		// change only when their property is non-empty, but the game-server step always rewrites
		// all seven game URLs, one way or the other.
		Properties props = AppSdkInfoUtil.getSplusSdkWebsite(activity);
		// With no properties nothing is touched, and every URL keeps its default or the value from
		// an earlier call.
		if (props == null) {
			return;
		}
		final String splusGameServer = props.getProperty("splusGameServer");
		final String splusLogServer = props.getProperty("splusLogServer");
		final String splusDataLogServer = props
				.getProperty("splusDataLogServer");
		// An empty string counts the same as a missing property, and the current value is kept.
		if (null != splusLogServer && !"".equals(splusLogServer)) {
			LOG_URL = splusLogServer + "/log/client";
		}
		// Unlike the log server, no suffix is added here; getActiveUrl adds /api and /time later.
		if (null != splusDataLogServer && !"".equals(splusDataLogServer)) {
			DATA_LOG_URL =splusDataLogServer;
		}

		

		SDKLog.d(TAG, "splusGameServer:" + splusGameServer);
		SDKLog.d(TAG, "splusLogServer:" + splusLogServer);
		SDKLog.d(TAG, "splusDataLogServer:" + splusDataLogServer);
		SDKLog.d(TAG, "DATA_LOG_URL:" + DATA_LOG_URL);
		if (null != splusGameServer && !"".equals(splusGameServer)) {
			SPLUS_URL = splusGameServer;
			String activeUrl = "";
			String loginUrl = "";
			String payUrl = "";
			String gameStaticsUrl = "";
			String gameStaticsOnlineUrl = "";
			String payViviUrl = "";
			String payTencentUrl = "";
			if (splusGameServer.contains("chapi.gameplatform.example")) {
				activeUrl = "/active";
				loginUrl = "/login";
				payUrl = "/pay/order";
				payViviUrl = "/pay/order";
				gameStaticsUrl = "/user/role";
				gameStaticsOnlineUrl = "/statistics/onlineTime";
				payTencentUrl = "/sdk/yyb_bug_goods.php";
			} else if (splusGameServer.contains("api.gameplatform.example")){
				activeUrl = "/sdk/active.php";
				loginUrl = "/sdk/login.php";
				payUrl = "/sdk/payIndex.php";
				gameStaticsUrl = "/sdk/pushRole.php";
				gameStaticsOnlineUrl = "/statistics/onlineTime"; 
				payViviUrl = "/sdk/payIndex_ext.php"; 
				payTencentUrl = "/sdk/yyb_bug_goods.php"; 
			} 
			else if (splusGameServer.contains("sdk.gamelog.example")) {
				activeUrl = "/active";
				loginUrl = "/login";
				payUrl = "/pay/order";
				gameStaticsUrl = "/user/role";
				gameStaticsOnlineUrl = "/statistics/onlineTime";
				payViviUrl = "/pay/order";
				payTencentUrl = "/sdk/yyb_bug_goods.php"; 
			}
			else if (splusGameServer.contains("mlsdapi.portal.example")) {
				activeUrl = "/sdk/integ.active.php";
				loginUrl = "/sdk/integ.login.php";
				payUrl = "/sdk/integ.payIndex.php";
				// Empty paths leave both statistics URLs equal to the bare server value.
				gameStaticsUrl = "";
				gameStaticsOnlineUrl = ""; 
				payViviUrl = "/sdk/integ.payIndex.php";
				payTencentUrl = "/sdk/integ.payIndex.php"; 
			} else if (splusGameServer.contains("203.0.113.10")
					|| splusGameServer.contains("apitest.gameplatform.example")) {
				// 测试弹出框
				activity.runOnUiThread(new Runnable() {

					// A Toast must be shown from the UI thread; runOnUiThread posts it there, or
					// runs it at once when already on it, so the notice works whichever thread
					// calls getSplusWebsite.
					@Override
					public void run() {
						Toast.makeText(activity, "现在SDK运行环境是测试环境.",
								Toast.LENGTH_LONG).show();
					}
				});

				activeUrl = "/sdk/active.php";
				loginUrl = "/sdk/login.php";
				payUrl = "/sdk/payIndex_ext.php";
				payViviUrl = "/sdk/payIndex_ext.php";
				gameStaticsUrl = "/user/role";
				gameStaticsOnlineUrl = "/statistics/onlineTime";
				payTencentUrl = "/sdk/yyb_bug_goods.php";
				
			} else if (splusGameServer.contains("apitest")) {
				// 测试弹出框
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(activity, "现在SDK运行环境是测试环境.",
								Toast.LENGTH_LONG).show();
					}
				});

				// Any other value containing the broader test marker still shows the notice but
				// uses the same short paths as the final branch.
				activeUrl = "/active";
				loginUrl = "/login";
				payUrl = "/pay/order";
				gameStaticsUrl = "/user/role";
				gameStaticsOnlineUrl = "/statistics/onlineTime";
				payViviUrl = "/pay/order";
				payTencentUrl = "/sdk/yyb_bug_goods.php";
			} else {
				// Unknown hosts get the same paths as the compiled-in defaults, only on the
				// configured host.
				activeUrl = "/active";
				loginUrl = "/login";
				payUrl = "/pay/order";
				gameStaticsUrl = "/user/role";
				gameStaticsOnlineUrl = "/statistics/onlineTime";
				payViviUrl = "/pay/order";
				payTencentUrl = "/sdk/yyb_bug_goods.php";
			}
			
			// All seven are rebuilt together so that none keeps the compiled-in default host. For
			// example, with an unknown host value H, LOGIN_URL becomes H + /login and PAY_URL
			// becomes H + /pay/order.
			ACTIVE_URL = SPLUS_URL + activeUrl;
			LOGIN_URL = SPLUS_URL + loginUrl;
			PAY_URL = SPLUS_URL + payUrl;
			GAMESTATICS_URL = SPLUS_URL + gameStaticsUrl;
			GAMESTATICS_online_URL = SPLUS_URL + gameStaticsOnlineUrl;
			PAY_VIVI_URL = SPLUS_URL + payViviUrl;
			PAY_TENCENT_URL = SPLUS_URL + payTencentUrl;
		}
			else {
			ACTIVE_URL = SPLUS_URL + "/sdk/active.php"; 
			LOGIN_URL = SPLUS_URL + "/sdk/login.php";
			PAY_URL = SPLUS_URL + "/sdk/payIndex_ext.php";
			GAMESTATICS_URL = SPLUS_URL + "/user/role";
			GAMESTATICS_online_URL = SPLUS_URL + "/statistics/onlineTime"; 
			PAY_VIVI_URL = SPLUS_URL + "/sdk/payIndex_ext.php"; 
			PAY_TENCENT_URL = SPLUS_URL + "/sdk/yyb_bug_goods.php"; 
		}

		

	}

}
