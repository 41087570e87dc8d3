/*
 * A base adapter that implements the common game-SDK interface together with the
 * activity-lifecycle and application hooks, using defaults that do almost nothing. init stores the
 * Activity and the callback, then loads an app id and key pair from metadata. Every other method
 * that receives an Activity only records it in the shared field, and the query methods return
 * false or null. A subclass therefore overrides only the calls its SDK needs and reads appId,
 * appKey, activity and callback, which are filled in here.
 */
package cn.draritro.gamesdk.channel.impl.baidu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

public class CommonSdkImplBaiDuBase implements CommonInterface,IActivityCycle,IApplication {

	/** 百度传参 **/
	protected int appId = 0;
	/**
	 * Both values keep these defaults unless metadata supplies a pair in init, so a subclass must
	 * call super.init before it reads them.
	 */
	protected String appKey = "";
	
	/** 上下文 **/
	public  Activity activity;
	/**
	 * Set only in init, so it stays null until init has run, and any code that reports through it
	 * depends on init being called first.
	 */
	public	ImplCallback callback;	

	/**
	 * @param activity 	
	 * @param KKKGameInitInfo info
	 * @param ImplCallback callback 
	 * @function 初始化
	 */
	@Override
	public void init(Activity activity, KKKGameInitInfo info,ImplCallback callback) {
		this.activity = activity;	
		this.callback = callback;		
		// A null result keeps both defaults. Otherwise the array must hold at least two entries:
		// index 0 is parsed as a decimal int and index 1 is used as the key. A non-numeric id
		// makes parseInt throw NumberFormatException out of init, with appKey left unchanged.
		String[] appInfo = MetaDataUtil.getKeyId(activity);
		if (appInfo != null) {
			appId = Integer.parseInt(appInfo[0]);
			appKey = appInfo[1];
		}
	}

	/**
	 * @function 登录
	 */
	@Override
	public void login(Activity activity, SdkLoginInfo info) {
		this.activity = activity;
		
	}
	
	/**
	 * @function 切换用户
	 */
	@Override
	public void reLogin(Activity activity, SdkLoginInfo info) {
		this.activity = activity;
		
	}

	/**回调函数
	 */
	@Override
	public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data) {
		this.activity = activity;		
	}
	/**
	 * @function 充值
	 */
	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
		this.activity = activity;				
	}

	/**
	 * @function 是否有显示退出界面
	 */	
	@Override
	public boolean hasExitView() {	
		// false tells callers there is no SDK exit screen, so showExitView need not be used.
		return false;
	}

	/**
	 * @function 显示退出界面
	 */	
	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// The default shows nothing and returns false to say no exit view was displayed.
		return false;
	}

	/**
	 * @function 实名制统一接口, sdk获取成人信息
	 */
	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;	
		return false;
	}

	/**
	 * @function 显示个人中心
	 */
	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;	
		return false;
	}

	/**
	 * @function 流程控制
	 */
	@Override
	public void controlFlow(Activity activity,boolean debug) {
		this.activity = activity;			
	}

	/**
	 * @function 用户登录服务器
	 */
	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;					
	}
	
	/**
	 * @function 创建用户信息
	 */
	@Override
	public void roleCreate(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;							
	}

	@Override
	public void roleLevelUpdate(Activity activity,KKKGameRoleData levelUpdateInfo) {
		this.activity = activity;						
	}
	@Override
	public String getUserId() {
		// null means this adapter knows of no logged-in user; a subclass supplies the real id.
		return null;
	}

	@Override
	public void setDebug(boolean isDebug) {
	}

	@Override
	public String getChannelVersion() {
		return null;
	}

	@Override
	public String getChannelName() {
		return null;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		
	}
	@Override
	public void onNewIntent(Activity activity,Intent intent) {
		this.activity = activity;				
	}

	@Override
	public void onStart(Activity activity) {	
		this.activity = activity;	
	}

	@Override
	public void onRestart(Activity activity) {
		this.activity = activity;	
	}
	@Override
	public void onResume(Activity activity) {
		this.activity = activity;
		
	}
	@Override
	public void onPause(Activity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onStop(Activity activity) {
		this.activity = activity;
		
	}

	@Override
	public void initGamesApi(Application gameApplication) {};
	
	@Override
	public void attachBaseContext(Application gameApplication,Context base) {};

}
