// Stand-in for the Dangle (Downjoy) SDK's logout listener; not the real SDK.
package com.downjoy;

public interface LogoutListener {
    void onLogoutSuccess();

    void onLogoutError(String msg);
}
