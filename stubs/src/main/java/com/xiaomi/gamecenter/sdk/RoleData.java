// Stand-in for the Xiaomi game SDK's role; not the real SDK.
package com.xiaomi.gamecenter.sdk;

public class RoleData {
    String level;
    String roleId;
    String serverId;

    public void setLevel(String level) { this.level = level; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    /**
     * These setters drop their values here; the Xiaomi SDK's RoleData keeps them.
     */
    public void setRoleName(String roleName) { }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { }
    public void setZoneId(String zoneId) { }
    public void setZoneName(String zoneName) { }
}
