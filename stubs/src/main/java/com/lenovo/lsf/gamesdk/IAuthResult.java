// Stand-in for the Lenovo game SDK's sign-in and quit result; not the real SDK.
package com.lenovo.lsf.gamesdk;

public interface IAuthResult {
    void onFinished(boolean success, String result);
}
