// Stand-in for the Shiyue game SDK's SjyxPaymentInfo; not the real SDK.
package com.shiyue.game.pay;

public class SjyxPaymentInfo {
    public String extraInfo;
    public String serverId;
    public String amount;
    public String subject;
    public String notifyUrl;
    public String productId;
    public String roleid;
    public String accountId;

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
