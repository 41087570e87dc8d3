// Stand-in for the YL (ylwl) super SDK's pay request; not the real SDK.
package com.ylwl.supersdk.model.params;

public class PayParams {
    public String username;
    public int amount;
    public String orderid;
    public String rolename;
    public String productname;
    public String gameserver;
    public String extra;

    public void setUsername(String username) { this.username = username; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setOrderid(String orderid) { this.orderid = orderid; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public void setProductname(String productname) { this.productname = productname; }
    public void setGameserver(String gameserver) { this.gameserver = gameserver; }
    public void setExtra(String extra) { this.extra = extra; }
}
