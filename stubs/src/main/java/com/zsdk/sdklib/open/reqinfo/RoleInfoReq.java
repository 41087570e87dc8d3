// Stand-in for the ZSDK (zhile) role report; not the real SDK.
package com.zsdk.sdklib.open.reqinfo;

public class RoleInfoReq {
    public int balance;
    public String roleId;
    public String roleName;
    public int roleLevel;
    public int roleVipLevel;
    public String zone;
    public String zoneName;
    public int type;

    public void setBalance(int balance) { this.balance = balance; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setRoleVipLevel(int roleVipLevel) { this.roleVipLevel = roleVipLevel; }
    public void setZone(String zone) { this.zone = zone; }
    public void setZoneName(String zoneName) { this.zoneName = zoneName; }
    public void setType(int type) { this.type = type; }
}
