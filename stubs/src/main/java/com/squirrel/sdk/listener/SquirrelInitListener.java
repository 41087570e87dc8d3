// Stand-in for the Squirrel SDK's SquirrelInitListener; not the real SDK.
package com.squirrel.sdk.listener;

public interface SquirrelInitListener {
    void onInitSuccess();

    void onInitFailure(String msg);
}
