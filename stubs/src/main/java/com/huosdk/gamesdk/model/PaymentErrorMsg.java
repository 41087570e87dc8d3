// Stand-in for the Huo (99youhuo, huosdk) game SDK's pay error; not the real SDK.
package com.huosdk.gamesdk.model;

public class PaymentErrorMsg {
    public float money;
    public int code;
    public String msg;
}
