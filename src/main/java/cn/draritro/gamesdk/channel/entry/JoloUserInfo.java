/*
 * Holds the fields of a Jolo login result. Only the user name and user id can be read back through
 * this class. The session and the two signature fields are write-only here.
 */
package cn.draritro.gamesdk.channel.entry;

/**
 * The Jolo account of the last login.
 */
public class JoloUserInfo {
    private String userName;
    private String userSession;
    private String userId;
    private String gameSignature;
    private String signatureString;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setUserSession(String userSession) { this.userSession = userSession; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setGameSignature(String gameSignature) { this.gameSignature = gameSignature; }
    public void setSignatureString(String signatureString) { this.signatureString = signatureString; }
}
