// Stand-in for the x7 (smwl) SDK's pay request; not the real SDK.
package com.smwl.smsdk.bean;

public class PayInfo {
    public String extends_info_data;
    public String game_level;
    public String game_role_id;
    public String game_role_name;
    public String game_area;
    public String game_orderid;
    public String game_price;
    public String notify_id;
    public String subject;
    public String game_sign;
    public String game_guid;
}
