// Stand-in for the LeHiHi (zqhy) SDK's game data report; not the real SDK. Fields are public so
// that the SDK stand-in can record what it was sent.
package com.zqhy.sdk.model;

public class GameDataParams {
    public String username;
    public String token;
    public int serverid;
    public String servername;
    public long role_id;
    public String role_name;
    public int game_level;
    public int op;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public void setRole_id(long role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setGame_level(int game_level) {
        this.game_level = game_level;
    }

    public void setOp(int op) {
        this.op = op;
    }
}
