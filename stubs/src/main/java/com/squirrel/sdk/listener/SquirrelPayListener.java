// Stand-in for the Squirrel SDK's SquirrelPayListener; not the real SDK.
package com.squirrel.sdk.listener;

public interface SquirrelPayListener {
    void onPaySuccess(String cpOrderId);

    void onPayCancel(String cpOrderId);

    void onPayFailure(String cpOrderId, String msg);
}
