// Stand-in for the OPPO game SDK's role report; not the real SDK.
package com.nearme.game.sdk.common.model.biz;

public class ReportUserGameInfoParam {
    public final String roleId;
    public final int roleLevel;

    public ReportUserGameInfoParam(String roleId, String roleName, int roleLevel, String realmId, String realmName,
                                   String chapter, Object ext) {
        this.roleId = roleId;
        this.roleLevel = roleLevel;
    }
}
