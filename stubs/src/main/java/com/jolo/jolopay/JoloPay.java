// Stand-in for the Jolo pay SDK; not the real SDK.
package com.jolo.jolopay;

import android.content.Intent;

public class JoloPay {
    public interface onPayResult {
        void onPay(int resultCode, Intent intent);
    }
}
