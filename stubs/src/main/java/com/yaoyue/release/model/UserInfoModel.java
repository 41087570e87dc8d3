// Stand-in for the YY (yaoyue) release SDK's signed-in user; not the real SDK.
package com.yaoyue.release.model;

public class UserInfoModel {
    public String id;
    public String userName;
    public String sessionId;
    public String pid;
    public String appId;
}
