/*
 * Plain public text fields, null until set; nothing validates them.
 */
package cn.draritro.gamesdk.base.entity;

/**
 * A friend of the game role, as some channels report it.
 */
public class RoleFriend {
    public String roleid;
    public String intimacy;
    public String nexusid;
    public String nexusName;
}
