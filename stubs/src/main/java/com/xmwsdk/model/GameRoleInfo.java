// Stand-in for the Xmw SDK's role report; not the real SDK.
package com.xmwsdk.model;

public class GameRoleInfo {
    public String accountid;
    public String serverid;
    public String servername;
    public String rolename;
    public String rolelv;
    public String rolevip;
    public String gold;
    public String diamond;
    public String profession;

    public void setAccountid(String accountid) { this.accountid = accountid; }
    public void setServerid(String serverid) { this.serverid = serverid; }
    public void setServername(String servername) { this.servername = servername; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public void setRolelv(String rolelv) { this.rolelv = rolelv; }
    public void setRolevip(String rolevip) { this.rolevip = rolevip; }
    public void setGold(String gold) { this.gold = gold; }
    public void setDiamond(String diamond) { this.diamond = diamond; }
    public void setProfession(String profession) { this.profession = profession; }
}
