/*
 * Holds a Tencent login's tokens in public fields, with no checks; every field is null until set.
 */
package cn.draritro.gamesdk.base.entity;

/**
 * The QQ or WeChat account of a Tencent login; loginType is "qq" or "wx".
 */
public class QQuserInfo {
    public String openid;
    public String accessToken;
    public String payToken;
    public String pf;
    public String pkey;
    public String loginType;
}
