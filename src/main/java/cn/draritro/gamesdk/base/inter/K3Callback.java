/*
 * Each event carries a code and a message; one listener covers everything from init to real-name
 * checks.
 */
package cn.draritro.gamesdk.base.inter;

/**
 * The 3k account SDK's events.
 */
public interface K3Callback {
    void onInit(int code, String msg);

    void onLogin(int code, String msg);

    void onSwitchUser(int code, String msg);

    void onPayFinish(int code, String msg);

    void onExit(int code, String msg);

    void onRealName(int code, String msg);
}
