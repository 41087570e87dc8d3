// Stand-in for the Squirrel SDK's TSRoleInfo; not the real SDK.
package com.sdk.model;

public class TSRoleInfo {
    public String areaCode;
    public String areaName;
    public String roleCode;
    public String roleName;
    public String roleLevel;
    public String roleCreateDate;
    public String roleSex;
    public String proCode;
    public String proName;
    public String partyCode;
    public String partyName;
    public String partyLevel;
    public String partyChairman;
    public String vipLevel;
    public String goldValue;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleCreateDate(String roleCreateDate) {
        this.roleCreateDate = roleCreateDate;
    }

    public void setRoleSex(String roleSex) {
        this.roleSex = roleSex;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setPartyCode(String partyCode) {
        this.partyCode = partyCode;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPartyLevel(String partyLevel) {
        this.partyLevel = partyLevel;
    }

    public void setPartyChairman(String partyChairman) {
        this.partyChairman = partyChairman;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setGoldValue(String goldValue) {
        this.goldValue = goldValue;
    }
}
