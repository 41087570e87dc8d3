// Stand-in for the Umipay SDK's UmipaymentInfo; not the real SDK.
package net.ouwan.umipay.android.api;

public class UmipaymentInfo {
    public int serviceType;
    public int amount;
    public boolean singlePayMode;
    public int minFee;
    public int payMoney;
    public String desc;
    public String tradeno;
    public String roleGrade;
    public String roleId;
    public String roleName;
    public String serverId;
    public String customInfo;

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setSinglePayMode(boolean singlePayMode) {
        this.singlePayMode = singlePayMode;
    }

    public void setMinFee(int minFee) {
        this.minFee = minFee;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setRoleGrade(String roleGrade) {
        this.roleGrade = roleGrade;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }
}
