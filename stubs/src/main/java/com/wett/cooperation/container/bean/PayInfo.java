// Stand-in for the TT game SDK's PayInfo; not the real SDK.
package com.wett.cooperation.container.bean;

public class PayInfo {
    public String roleId;
    public String roleName;
    public String body;
    public float cpFee;
    public String cpTradeNo;
    public int serverId;
    public String serverName;
    public String exInfo;
    public String subject;
    public String payMethod;
    public long chargeDate;
    public String ts;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCpFee(float cpFee) {
        this.cpFee = cpFee;
    }

    public void setCpTradeNo(String cpTradeNo) {
        this.cpTradeNo = cpTradeNo;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setChargeDate(long chargeDate) {
        this.chargeDate = chargeDate;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
