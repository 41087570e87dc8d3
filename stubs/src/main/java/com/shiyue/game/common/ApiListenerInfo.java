// Stand-in for the Shiyue game SDK's ApiListenerInfo; not the real SDK.
package com.shiyue.game.common;

public class ApiListenerInfo {
    public void onSuccess(Object result) {
    }

    public void onRegistSucces(Object result) {
    }

    public void onRegistFail(String msg) {
    }
}
