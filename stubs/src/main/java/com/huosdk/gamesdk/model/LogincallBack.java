// Stand-in for the Huo (99youhuo, huosdk) game SDK's login result; not the real SDK.
package com.huosdk.gamesdk.model;

public class LogincallBack {
    public String uid;
    public String mem_id;
    public String user_token;
    public AuthInfo authInfo;

    public static class AuthInfo {
        public String idNumber;
        public String realname;
        public String birthday;
    }
}
