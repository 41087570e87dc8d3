// Stand-in for the Lenovo game SDK's pay result; not the real SDK.
package com.lenovo.lsf.gamesdk;

public interface IPayResult {
    void onPayResult(int resultCode, String signValue, String resultInfo);
}
