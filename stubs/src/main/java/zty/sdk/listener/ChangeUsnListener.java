// Stand-in for the Muzhi (zty) game SDK's account-switch listener; not the real SDK.
package zty.sdk.listener;

public interface ChangeUsnListener {
    void changeUsnSucc(boolean succeeded);
}
