// Stand-in for the Yuewan game SDK's onRoleListener; not the real SDK.
package com.game.sdk.domain;

public interface onRoleListener {
    void onSuccess(RolecallBack rolecallBack);

    void onError(RolecallBack rolecallBack);
}
