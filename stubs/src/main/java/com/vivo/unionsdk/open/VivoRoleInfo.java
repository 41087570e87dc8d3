// Stand-in for the vivo union SDK's role; not the real SDK.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
    final String roleId;
    final String roleLevel;

    /**
     * Keeps only id and level; the vivo SDK's role info keeps all five values.
     */
    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serverId, String serverName) {
        this.roleId = roleId;
        this.roleLevel = roleLevel;
    }
}
