package com.android.splus.sdk.apiinterface;

/** Passed to logout and the user centre. */
public interface LogoutCallBack {
}
