/*
 * Adapts the common channel interfaces to the platform's float-window game SDK. initGamesApi
 * registers the app key with the platform at application level. init then stores the activity and
 * callback and places the floating box. Payment needs two calls in order: getOrderId sends the
 * order extras and, through JinliOrderCallback, may store a pay token in payToken; charge pays
 * with that token, and JinliPayCallback clears it when the payment ends. The login, relogin and
 * exit listeners keep a reference to this object and report through its callback field, so init
 * must run before their results arrive.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.ToastUtil;

import com.gionee.gamesdk.floatwindow.GameOrder;
import com.gionee.gamesdk.floatwindow.GamePayManager;
import com.gionee.gamesdk.floatwindow.GamePlatform;
import com.gionee.gsp.GnEFloatingBoxPositionModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class JinliChannel implements CommonInterface, IActivityCycle, IApplication, IOrder {

  static String httpMethod = "POST";
  static String host = "id.gionee.com";
  static String port = "443";
  static String verifyPath = "/account/verify.do";
  /**
   * Set only by init; every listener class in this package reports through this field.
   */
  ImplCallback callback;
  /**
   * Overwritten by almost every entry point and lifecycle hook, so it holds the activity passed
   * most recently; the login listeners read it to fetch the app key.
   */
  Activity activity;
  /**
   * Filled by the login and relogin listeners from the account info; getUserId does not read it.
   */
  String userId;
  /**
   * Holds the channel_result text from the latest order response; null means no order is ready.
   * The pay callback resets it after each success or failure.
   */
  String payToken = null;

  @Override
  public void init(Activity activity, KKKGameInitInfo gameInitInfo, ImplCallback callback) {
    this.activity = activity;
    this.callback = callback;
    applyFloatPosition(gameInitInfo);
    GamePlatform.requestFloatWindowsPermission(activity);
    // Success is reported unconditionally, right after the permission request is issued.
    callback.initOnFinish(0, "初始化成功");
  }

  /**
   * Maps the location code to a corner of the floating box: 0 top-left, 2 bottom-left, 3
   * top-right, 5 bottom-right; any other code sets no position.
   */
  private void applyFloatPosition(KKKGameInitInfo gameInitInfo) {
    int consts = gameInitInfo.getLocation();
    switch (consts) {
      case 0:
        GamePlatform.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.LEFT_TOP);
        break;
      case 5:
        GamePlatform.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.RIGHT_BOTTOM);
        break;
      case 3:
        GamePlatform.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.RIGHT_TOP);
        break;
      case 2:
        GamePlatform.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.LEFT_BOTTOM);
        break;
    }
  }

  @Override
  public void login(Activity activity, SdkLoginInfo loginInfo) {
    this.activity = activity;
    GamePlatform.loginAccount(this.activity, true, new JinliLoginListener(this));
  }

  @Override
  public void charge(Activity activity, KKKGameChargeInfo gameChargeInfo) {
    this.activity = activity;
    GameOrder gameOrder = new GameOrder();
    gameOrder.setOutOrderNo(gameChargeInfo.getOrderId());
    gameOrder.setSubject("");
    gameOrder.setTotalFee(
        String.valueOf(Integer.valueOf(gameChargeInfo.getAmount() / 100).intValue()));
    gameOrder.setSubmitTime(GameOrder.getSubmitTimeExample());
    // payToken must come from a preceding getOrderId; without it the player only sees a toast, and
    // no pay result is ever reported.
    if (payToken == null) {
      ToastUtil.toastInfo(activity, "订单异常");
    } else {
      // Each token serves one attempt, because JinliPayCallback nulls payToken on success and on
      // failure.
      GamePayManager.getInstance().pay(activity, payToken,
          new JinliPayCallback(this));
    }


  }

  /**
   * Formats the current local time as 14 digits, year through second; a new formatter is built on
   * every call.
   */
  private static String currentTimestamp() {
    Date date = new Date();
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    return formatter.format(date);

  }

  @Override
  public boolean showExitView(Activity activity) {
    this.activity = activity;
    // Returns before the player answers; the choice arrives later through JinliExitCallback as
    // code 0 or -1.
    GamePlatform.quitGame(activity, new JinliExitCallback(this));
    return true;
  }

  @Override
  public boolean hasExitView() {
    return true;
  }


  @Override
  public boolean getAdult(Activity activity) {
    this.activity = activity;
    return false;
  }

  @Override
  public void setDebug(boolean isDebug) {

  }

  @Override
  public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
    this.activity = activity;
    // Same platform login call as login, but with false for the flag and with
    // JinliReloginListener, whose results reach the same callback methods.
    GamePlatform.loginAccount(this.activity, false, new JinliReloginListener(this));
  }

  @Override
  public boolean showPersonView(Activity activity) {
    this.activity = activity;
    return false;
  }

  @Override
  public void initGamesApi(Application application) {
    // Runs with the Application before any activity exists; the key is read by MetaDataUtil from
    // the application.
    GamePlatform.init(application, MetaDataUtil.getAppkey(application));
  }

  @Override
  public void attachBaseContext(Application application, Context context) {

  }

  @Override
  public String getChannelName() {
    return "jinli";
  }

  @Override
  public String getChannelVersion() {
    return "";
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
  public void onDestroy(Activity activity) {
    this.activity = activity;

  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    this.activity = activity;
    // Forwards activity results to the platform so that its own screens receive their results.
    GamePlatform.onActivityResult(this.activity, requestCode, resultCode, data);

  }

  @Override
  public void onNewIntent(Activity activity, Intent intent) {
    this.activity = activity;

  }

  @Override
  public void controlFlow(Activity activity, boolean isShow) {
    this.activity = activity;

  }

  @Override
  public void roleLogin(Activity activity, KKKGameRoleData gameRoleData) {

  }

  @Override
  public void roleCreate(Activity activity, KKKGameRoleData gameRoleData) {

  }

  @Override
  public void roleLevelUpdate(Activity activity, KKKGameRoleData gameRoleData) {

  }

  /**
   * Builds the channel extras for the order request and passes them to the shared callback;
   * JinliOrderCallback extracts the pay token before it forwards the response to requestCallback.
   */
  @Override
  public void getOrderId(Activity activity, KKKGameChargeInfo gameChargeInfo,
      final IRequestCallback requestCallback) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("deliver_type", "1");
      jsonObject.put("expire_time", currentTimestamp());
      // The subject falls back to the product name when the description is null or empty.
      if (TextUtils.isEmpty(gameChargeInfo.getDes())) {
        jsonObject.put("subject", gameChargeInfo.getProductName());
      } else {
        jsonObject.put("subject", gameChargeInfo.getDes());
      }
      jsonObject.put("api_key", MetaDataUtil.getAppkey(activity));
      jsonObject.put("deliver_type", "1");
      jsonObject.put("submit_time", currentTimestamp());

      callback.getOrderId(jsonObject, gameChargeInfo, new JinliOrderCallback(this,
          gameChargeInfo, requestCallback));
    } catch (JSONException e) {

      e.printStackTrace();
    }


  }

  @Override
  public String getUserId() {
    // Reads the shared login info singleton rather than the userId field set by the login
    // listeners.
    return CommonBackLoginInfo.getInstance().userId;
  }

}
