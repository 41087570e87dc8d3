// Stand-in for the LD (Leidian) SDK's init parameters; not the real SDK.
package com.ld.sdk;

public class LdInfo {
    public String channel;
    public String sunChannel;
    public String gameId;
    public String appSecret;
}
