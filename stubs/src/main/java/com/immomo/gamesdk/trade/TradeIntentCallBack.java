// Stand-in for the Momo game SDK's pay callback; not the real SDK.
package com.immomo.gamesdk.trade;

import android.content.Context;
import android.content.Intent;

public interface TradeIntentCallBack {
    void doSuccess(int what, Intent intent, Context context);

    void doFail(int what, String msg, Context context);

    void doCancel(Context context);
}
