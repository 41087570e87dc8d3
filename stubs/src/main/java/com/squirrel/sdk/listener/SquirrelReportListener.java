// Stand-in for the Squirrel SDK's SquirrelReportListener; not the real SDK.
package com.squirrel.sdk.listener;

public interface SquirrelReportListener {
    void onSuccess(String msg);

    void onFailure(String msg);
}
