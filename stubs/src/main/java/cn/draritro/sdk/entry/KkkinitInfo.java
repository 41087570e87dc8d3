// Stand-in for the 3k SDK centre's init settings; not the real SDK.
package cn.draritro.sdk.entry;

public class KkkinitInfo {
    private String fromId;
    private String gameId;
    private boolean landS;

    public String getFromId() { return fromId; }
    public void setFromId(String fromId) { this.fromId = fromId; }
    public String getGameId() { return gameId; }
    public void setGameId(String gameId) { this.gameId = gameId; }
    public boolean isLandS() { return landS; }
    public void setLandS(boolean landS) { this.landS = landS; }
}
