// Stand-in for the Zhuoyou pay SDK's pay listener; not the real SDK.
package com.zhuoyou.pay.sdk.listener;

import com.zhuoyou.pay.sdk.entity.PayParams;

public interface ZYRechargeListener {
    void success(PayParams params, String msg);

    void fail(PayParams params, String msg);
}
