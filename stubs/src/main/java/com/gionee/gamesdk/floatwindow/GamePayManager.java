// Stand-in for the Jinli (Gionee) game SDK's pay; not the real SDK. Pay answers not paid unless a
// test has called setPaid(true).
package com.gionee.gamesdk.floatwindow;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class GamePayManager {
    private static final GamePayManager INSTANCE = new GamePayManager();
    private static boolean paid;

    /** The pay tokens handed in, for tests to read. */
    public final List<String> payTokens = new ArrayList<String>();

    public static GamePayManager getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Answers at once on the calling thread and shows no pay page, while the Gionee SDK answers
     * only after its pay page closes.
     */
    public void pay(Activity activity, String payToken, GamePayCallBack callBack) {
        payTokens.add(payToken);
        callBack.onCreateOrderSuccess(payToken);
        if (paid) {
            callBack.onPaySuccess();
        } else {
            callBack.onPayFail(new Exception("not paid"));
        }
    }
}
