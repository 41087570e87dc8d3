/*
 * Keeps one mutable login record behind getInstance; its fields are public and unguarded, so code
 * on different threads must order its own reads and writes.
 */
package cn.draritro.gamesdk.base.entity;

import org.json.JSONObject;

/**
 * The login record of the channel account that is signed in now, shared by the whole process.
 * The host writes userId once its server has accepted a login; channels clear it on logout and
 * fill the other fields for the host to send to its server.
 */
public class CommonBackLoginInfo {
    /**
     * Created when the class loads, so getInstance never returns null and always returns this same
     * object.
     */
    private static final CommonBackLoginInfo INSTANCE = new CommonBackLoginInfo();

    public String userId;
    public String userName;
    public boolean isChangeUser;
    public String timestamp;
    public String phone;
    public int is_bind_phone_channel;
    public int is_realname;
    public int age;
    public int income_limit_tips_switch;
    public String income_limit_tips;
    public String channelToken;
    public String bdcps_AppId;
    public String bdcps_AppName;
    public String bdcps_TagId;
    public boolean hasCheck;
    public boolean isReward;
    /**
     * Stored by reference, so later changes that the caller makes to the JSONObject also show
     * through getSessionData.
     */
    private JSONObject sessionData;

    public static CommonBackLoginInfo getInstance() {
        return INSTANCE;
    }

    public void setSessionData(JSONObject session) {
        this.sessionData = session;
    }

    public JSONObject getSessionData() {
        return sessionData;
    }
}
