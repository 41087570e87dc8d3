// Stand-in for the Yixin game SDK; not the real SDK. Sign-in makes a token from the game id (the
// package name it was initialised with) and a count of logins; the exit dialog answers quit.
package im.yixin.gamesdk.api;

import android.app.Activity;

public class YXGameApi {
    private final String gameId;
    private final YXGameCallbackListener<Void> listener;
    private int logins;
    private String token;

    YXGameApi(String gameId, YXGameCallbackListener<Void> listener) {
        this.gameId = gameId;
        this.listener = listener;
    }

    public String getGameId() {
        return gameId;
    }

    public String getToken() {
        return token;
    }

    public void login(Activity activity) {
        logins++;
        token = "yx-" + Math.abs(gameId.hashCode()) + "-" + logins;
        listener.callback(1000, null);
    }

    public void logout() {
        token = null;
        listener.callback(1001, null);
    }

    public void exit(Activity activity, YXGameCallbackListener<Boolean> exitListener) {
        exitListener.callback(0, Boolean.TRUE);
    }
}
