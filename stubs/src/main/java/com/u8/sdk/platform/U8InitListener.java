// Stand-in for the U8 SDK's U8InitListener; not the real SDK.
package com.u8.sdk.platform;

import java.util.List;

import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.verify.UToken;

public interface U8InitListener {
    void onInitResult(int code, String msg);

    void onLoginResult(int code, UToken token);

    void onSwitchAccount(UToken token);

    void onLogout();

    void onPayResult(int code, String msg);

    void onProductQueryResult(List<ProductQueryResult> results);
}
