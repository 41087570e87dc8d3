// Stand-in for the Squirrel SDK's SquirrelRealNameListener; not the real SDK.
package com.squirrel.sdk.listener;

import com.sdk.model.RealNameInfo;

public interface SquirrelRealNameListener {
    void onRealNameResult(RealNameInfo realNameInfo);
}
