// Stand-in for YSDK's pay result; not the real SDK.
package com.tencent.ysdk.module.pay;

public class PayRet {
    /** 0 when the pay went through, else the error in flag. */
    public int ret;
    public int flag;
    public String msg;
    public int platform;
    public int payChannel;
    public int payState;
    public int provideState;
    public int realSaveNum;
    public String extendInfo;
    /** The extra info given to recharge, handed back. */
    public String ysdkExtInfo;

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ", flag=" + flag + ", msg=" + msg + ", payState=" + payState
                + ", realSaveNum=" + realSaveNum + ", ysdkExtInfo=" + ysdkExtInfo + "}";
    }
}
