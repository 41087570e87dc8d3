// Stand-in for Baidu's CPS SDK account; not the real SDK.
package com.baidu.fy.cps;

public class AccountInfo {
    private String accountId;

    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
}
