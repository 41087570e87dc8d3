// Stand-in for the UC (Alibaba) game SDK; not the real SDK. Results go to the registered receiver's
// @Subscribe methods: init succeeds (event 1) when a game id is given; sign-in (event 4) makes a
// session from the game id and a count of logins; pay answers with the pay page closed (event 8)
// unless a test has called setPaid(true), which creates the order (event 7); exit answers quit
// (event 15).
package cn.uc.gamesdk;

import android.app.Activity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

public class UCGameSdk {
    private static final UCGameSdk INSTANCE = new UCGameSdk();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private SDKEventReceiver receiver;
    private int gameId;
    private int logins;

    public static UCGameSdk defaultSdk() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void registerSDKEventReceiver(SDKEventReceiver eventReceiver) {
        receiver = eventReceiver;
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver eventReceiver) {
        if (receiver == eventReceiver) {
            receiver = null;
        }
    }

    /**
     * Calls the receiver's method subscribed to event, with args.
     */
    private void post(int event, Object... args) {
        if (receiver == null) {
            return;
        }
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null && subscribe.event() == event) {
                try {
                    method.setAccessible(true);
                    method.invoke(receiver, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        gameId = ((ParamInfo) params.get("gameParams")).getGameId();
        if (gameId == 0) {
            post(2, "no game id");
        } else {
            post(1);
        }
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        if (gameId == 0) {
            throw new AliNotInitException();
        }
        logins++;
        post(4, "sid" + gameId + "-" + logins);
    }

    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        post(13);
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        calls.add("pay " + params.get("cpOrderId") + " " + params.get("amount") + " " + params.get("sign"));
        OrderInfo order = new OrderInfo("uc" + params.get("cpOrderId"), String.valueOf(params.get("amount")));
        if (paid) {
            post(7, order);
        } else {
            post(8, order);
        }
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        post(15, "exit");
    }

    public void submitRoleData(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        synchronized (calls) {
            calls.add("role " + params.get("roleId") + " " + params.get("roleLevel") + " " + params.get("roleCTime"));
        }
    }
}
