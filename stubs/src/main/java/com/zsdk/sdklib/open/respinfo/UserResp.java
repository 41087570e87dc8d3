// Stand-in for the ZSDK (zhile) signed-in user; not the real SDK.
package com.zsdk.sdklib.open.respinfo;

public class UserResp {
    private final String uid;
    private final String token;

    public UserResp(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() { return uid; }
    public String getToken() { return token; }
}
