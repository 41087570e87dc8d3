// Stand-in for the PPTV game SDK's pay listener; not the real SDK.
package com.pptv.vassdk.agent.listener;

import com.pptv.vassdk.agent.model.PayResult;

public interface PayListener {
    void onPayFinish();

    void onPaySuccess(PayResult result);

    void onPayFail(PayResult result);

    void onPayWait(PayResult result);
}
