// Stand-in for the Muzhi (zty) game SDK's login listener; not the real SDK.
package zty.sdk.listener;

public interface GameSDKLoginListener {
    void onLoginCancelled();

    void onLoginSucess(String appId, String uid, int accountId, String loginPayLoad);
}
