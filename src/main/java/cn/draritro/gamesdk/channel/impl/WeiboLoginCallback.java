/*
 * Handles Weibo login results by code. 0 only logs that login started. 1 treats msg as a SinaUser,
 * stores its suid and user name on the channel, builds the session JSON, records it in the shared
 * login info and reports success. 2 and 3 both report failure with -1, and any other code is
 * ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboLoginCallback implements SinaGameCallBack {

        final WeiboChannel channel;

        WeiboLoginCallback(WeiboChannel channel) { this.channel = channel; }

        @Override
        public void onResult(int resultCode, Object msg) {
            switch (resultCode) {
                case 0://开始登录
                    Logger.d("login start,msg = " + msg.toString());
                    break;
                case 1: //登录成功
                    // Code 1 must carry a SinaUser in msg, or this cast throws ClassCastException.
                    SinaUser user = (SinaUser) msg;
                    Logger.d("user = " + user.toString());

                    channel.userId = user.getSuid();//用户id
                    channel.userName = user.getUserName();//用户名称
                    Logger.d("sdkuid = " + channel.userId);


                    JSONObject obj = new JSONObject();
                    try {
                        // The session JSON holds suid, appkey, deviceid and token, all taken from
                        // the SinaUser.
                        obj.put("suid", channel.userId);
                        MetaDataUtil.getSinaGameAppkey(channel.activity).replace("sina_","");
                        obj.put("appkey", user.getAppKey());
                        obj.put("deviceid", user.getDeviceId());
                        obj.put("token", user.getToken());

                        // The session data is stored and hasCheck is set before onLoginSuccess, so
                        // the shared info is ready when the game is told. A JSONException skips
                        // all three steps, and then no login result is sent.
                        CommonBackLoginInfo.getInstance().setSessionData(obj);
                        CommonBackLoginInfo.getInstance().hasCheck = true;

                        channel.callback.onLoginSuccess(channel.userId, channel.userName, obj, null, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;
                case 3:// 登录取消
                    Logger.d("login cancel,msg = " + msg.toString());
                    channel.callback.onLoginFail(-1);
                    break;
                case 2:
                    Logger.d("login error,msg = " + msg.toString());
                    channel.callback.onLoginFail(-1);
                    break;
            }
        }
    }
