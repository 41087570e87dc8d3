// Stand-in for the LB SDK's role data; not the real SDK. Fields are public so that the SDK
// stand-in can record what it was sent.
package com.lb.sdk.bean;

public class UserExtraData {
    public int dataType;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String serverId;
    public String serverName;
    public int moneyNum;
    public String uid;
    public String attach;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setRoleID(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerID(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }
}
