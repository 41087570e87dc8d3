// Stand-in for the iQiyi (PPS) game platform SDK's user; not the real SDK.
package com.iqiyi.sdk.platform;

public class GameUser {
    public String uid;
    public String timestamp;
    public String sign;
}
