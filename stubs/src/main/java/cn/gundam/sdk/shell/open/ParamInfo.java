// Stand-in for the UC SDK's game settings; not the real SDK.
package cn.gundam.sdk.shell.open;

public class ParamInfo {
    private int cpId;
    private int gameId;
    private int serverId;

    public int getCpId() { return cpId; }
    public void setCpId(int cpId) { this.cpId = cpId; }
    public int getGameId() { return gameId; }
    public void setGameId(int gameId) { this.gameId = gameId; }
    public void setServerId(int serverId) { this.serverId = serverId; }
    /**
     * These three setters ignore their argument in this stub and store nothing, whereas UC's
     * ParamInfo keeps the values it is given.
     */
    public void setEnablePayHistory(boolean enable) { }
    public void setEnableUserChange(boolean enable) { }
    public void setOrientation(UCOrientation orientation) { }
}
