// Stand-in for the YY (yaoyue) release SDK's role info; not the real SDK.
package com.yaoyue.release.model;

public class GameInfo {
    public String zoneId;
    public String zoneName;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String serverId;
    public String vipLevel;

    public void setZoneId(String zoneId) { this.zoneId = zoneId; }
    public void setZoneName(String zoneName) { this.zoneName = zoneName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
}
