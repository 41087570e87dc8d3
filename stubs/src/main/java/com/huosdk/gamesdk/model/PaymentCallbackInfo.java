// Stand-in for the Huo (99youhuo, huosdk) game SDK's pay result; not the real SDK.
package com.huosdk.gamesdk.model;

public class PaymentCallbackInfo {
    public float money;
    public String msg;
}
