/*
 * Turns TracelessGamesApi event codes into ImplCallback calls for Channel99you, once
 * Channel99youInitListener has registered it. Code 1 carries the login: the uid and token go to
 * the host as a JSON payload, and the uid is stored for role syncs. Codes 2, 4 and 5 report login
 * failure, payment success and payment failure. Code 8 either repeats login or asks the host to
 * re-login, depending on outer.loggingOut. Codes 17 and 18 are only logged, and any other code is
 * ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import cn.draritro.gamesdk.base.util.Logger;

import com.traceless.gamesdk.constant.JConstant;
import com.traceless.gamesdk.interfaces.OnSDKEventListener;

import org.json.JSONObject;

class Channel99youEventListener implements OnSDKEventListener {
    final Channel99you outer;

    Channel99youEventListener(Channel99you outer) {
        this.outer = outer;
    }

    @Override

    public void onEvent(int event_code, Bundle extras) {

        switch (event_code) {
            //游戏获取到玩家token
            case 1: {
                Bundle bundle = extras;
                // A login event with no extras, or missing either key, is dropped with no callback
                // to the host.
                if (bundle != null) {
                    if (bundle.containsKey(JConstant.USERKEY) && bundle.containsKey(JConstant.TOKENKEY)) {
                        String uid = extras.getString(JConstant.USERKEY);
                        outer.uid = uid;
                        String token = extras.getString(JConstant.TOKENKEY);

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("uid", uid);
                            jsonObject.put("token", token);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // No user name comes with this event, so an empty name is sent.
                        outer.implCallback.onLoginSuccess(uid, "", jsonObject, null, null);
                    }
                }
            }
            break;
            case 2: {
                outer.implCallback.onLoginFail(-1);
            }
            break;
            case 4: {
                outer.implCallback.onPayFinish(0);
            }
            break;
            case 5: {
                outer.implCallback.onPayFinish(-2);
            }
            break;
            case 8: {
                // When loggingOut is true it logs in again with the stored activity and info; when
                // false it tells the host to start its own re-login.
                if (outer.loggingOut) {
                    Logger.d("游戏内切换");
                    outer.login(outer.activity,outer.loginInfo);
                } else {
                    Logger.d("浮标切换");
                    outer.implCallback.reloginOnFinish(0, "浮标切换账号");
                }

            }
            break;
            //游戏获取到角色生成返回信息
            case 17: {
                Logger.d("同步角色信息成功");
            }
            break;
            case 18: {
                Logger.d("同步角色信息失败");
            }
            break;
            default:
                break;
        }
    }
}
