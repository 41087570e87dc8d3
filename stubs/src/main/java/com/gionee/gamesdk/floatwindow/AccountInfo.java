// Stand-in for the Jinli (Gionee) game SDK's signed-in account; not the real SDK.
package com.gionee.gamesdk.floatwindow;

public class AccountInfo {
    public String mUserId;
    public String mPlayerId;
    public String mToken;
    public String mNickName;
}
