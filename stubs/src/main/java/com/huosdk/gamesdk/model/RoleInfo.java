// Stand-in for the Huo (99youhuo, huosdk) game SDK's role data; not the real SDK.
package com.huosdk.gamesdk.model;

public class RoleInfo {
    public int event;
    public String server_id;
    public String server_name;
    public String role_id;
    public String role_name;
    public int role_level;
    public int role_vip;

    public void setEvent(int event) {
        this.event = event;
    }

    public void setServer_id(String serverId) {
        server_id = serverId;
    }

    public void setServer_name(String serverName) {
        server_name = serverName;
    }

    public void setRole_id(String roleId) {
        role_id = roleId;
    }

    public void setRole_name(String roleName) {
        role_name = roleName;
    }

    public void setRole_level(int roleLevel) {
        role_level = roleLevel;
    }

    public void setRole_vip(int roleVip) {
        role_vip = roleVip;
    }
}
