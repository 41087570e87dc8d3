// Stand-in for the Kuyou (kkwan) SDK's result codes; not the real SDK.
package com.kkwan.constants;

public enum RetCode {
    INIT_SUCCESS, INIT_FAIL, LOGIN_SUCCESS, CREATEROLE_SUCCESS, MOBILE_REG_SUCCESS, LOGIN_FAIL, LOGIN_CANCEL,
    PAY_SUCCESS, PAY_FAIL, PAY_CANCEL, LOGOUT_SUCCESS
}
