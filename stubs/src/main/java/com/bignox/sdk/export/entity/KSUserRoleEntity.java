// Stand-in for the Nox SDK's role entity; not the real SDK.
package com.bignox.sdk.export.entity;

public class KSUserRoleEntity {
    private String roleId;
    private String roleName;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public String toString() {
        return roleId + " " + roleName;
    }
}
