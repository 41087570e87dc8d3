// Stand-in for the Duwan SDK's callback; not the real SDK.
package com.duwan.sdk.callback;

public interface DWCallback {
    void onResult(int stateCode, String resultString);
}
