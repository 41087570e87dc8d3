// Stand-in for the HMS agent (Huawei Mobile Services); not the real SDK. Connecting hands out a push
// token to the app's push receivers; sign-in makes a player from the app's package and a count of
// logins, verified as an adult once the real-name page has run; pay answers cancelled (30000)
// unless a test has called setPaid(true) and the request is signed.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.GetCertificationInfoHandler;
import com.huawei.android.hms.agent.game.handler.GetCertificationIntentHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.game.CertificateIntentResult;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;
import com.huawei.hms.support.api.pay.PayResultInfo;

import cn.draritro.tools.encryption.Md5Utils;

public class HMSAgent {
    private static Context context;
    private static boolean paid;
    private static int logins;
    /** Set once the real-name page has run; until then the player is not verified. */
    private static boolean verified;
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Application application) {
        context = application;
    }

    /**
     * Answers 0 at once without binding to HMS Core, unlike the agent, which connects
     * asynchronously and can show a resolution dialog.
     */
    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(0);
    }

    /**
     * Reports 0 at once and shows no update dialog.
     */
    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        handler.onResult(0);
    }

    public static class Game {
        public static void login(LoginHandler handler, int forceLogin) {
            logins++;
            String playerId = Math.abs(context.getPackageName().hashCode() % 10000) + "-" + logins;
            String ts = String.valueOf(System.currentTimeMillis());
            handler.onResult(0, new GameUserData(playerId, ts, Md5Utils.encodeByMD5(playerId + ts)));
        }

        public static void getCertificationInfo(GetCertificationInfoHandler handler) {
            handler.onResult(0, new PlayerCertificationInfo(verified ? 1 : -1));
        }

        public static void getCertificationIntent(GetCertificationIntentHandler handler) {
            verified = true;
            handler.onResult(0, new CertificateIntentResult(new Intent("com.huawei.hms.realname")));
        }

        public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
            synchronized (calls) {
                calls.add("player " + info.area + " " + info.role + " " + info.rank);
            }
            handler.onResult(0);
        }

        public static void showFloatWindow(Activity activity) {
            calls.add("float show");
        }

        public static void hideFloatWindow(Activity activity) {
            calls.add("float hide");
        }
    }

    public static class Pay {
        public static void pay(PayReq req, PayHandler handler) {
            calls.add("pay " + req.requestId + " " + req.amount + " " + (req.sign != null));
            if (paid && req.sign != null) {
                handler.onResult(0, new PayResultInfo(req.requestId));
            } else {
                handler.onResult(30000, null);
            }
        }
    }

    public static class Push {
        public static void getToken(GetTokenHandler handler) {
            // The token reaches receivers through instances made here with their no-argument
            // constructors and called on this thread, not through a system broadcast; a receiver
            // class without such a constructor makes this throw.
            handler.onResult(0);
            // The push service hands the token to the receivers that the app declares for it.
            Intent token = new Intent("action.updateToken").setPackage(context.getPackageName())
                    .putExtra("action.updateToken", Md5Utils.encodeByMD5("push" + context.getPackageName()));
            for (ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(token, 0)) {
                try {
                    ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
                            .onReceive(context, token);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
