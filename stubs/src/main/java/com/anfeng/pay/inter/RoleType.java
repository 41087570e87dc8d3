// Stand-in for the AnFeng SDK's role report types; not the real SDK.
package com.anfeng.pay.inter;

public enum RoleType {
    ENTER_GAME, CREATE_ROLE, ROLE_LEVELUP
}
