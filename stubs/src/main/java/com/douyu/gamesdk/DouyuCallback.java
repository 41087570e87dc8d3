// Stand-in for the Douyu game SDK's callback; not the real SDK.
package com.douyu.gamesdk;

public interface DouyuCallback {
    void onSuccess(DouyuSdkParams params);

    void onError(String code, String msg);
}
