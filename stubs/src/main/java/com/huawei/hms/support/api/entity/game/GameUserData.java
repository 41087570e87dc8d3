// Stand-in for the HMS game user; not the real SDK.
package com.huawei.hms.support.api.entity.game;

public class GameUserData {
    private final String playerId;
    private final String ts;
    private final String gameAuthSign;

    public GameUserData(String playerId, String ts, String gameAuthSign) {
        this.playerId = playerId;
        this.ts = ts;
        this.gameAuthSign = gameAuthSign;
    }

    public String getPlayerId() { return playerId; }
    public String getDisplayName() { return "hw" + playerId; }
    /**
     * Fixed in this stub for every player; HMS fills these from the sign-in answer.
     */
    public Integer getIsAuth() { return 1; }
    public Integer getPlayerLevel() { return 1; }
    public String getTs() { return ts; }
    public String getGameAuthSign() { return gameAuthSign; }
}
