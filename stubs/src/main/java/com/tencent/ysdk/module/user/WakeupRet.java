// Stand-in for YSDK's wake-up result (the game opened from QQ or WeChat); not the real SDK.
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
}
