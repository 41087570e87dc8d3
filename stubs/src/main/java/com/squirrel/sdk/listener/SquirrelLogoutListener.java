// Stand-in for the Squirrel SDK's SquirrelLogoutListener; not the real SDK.
package com.squirrel.sdk.listener;

public interface SquirrelLogoutListener {
    void onLogoutSuccess();

    void onLogoutFailure(String msg);
}
