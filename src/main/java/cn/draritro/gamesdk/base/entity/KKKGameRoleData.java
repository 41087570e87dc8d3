/*
 * Describes one game role as a plain bean that the game fills and that channels read when they
 * report role events. Nearly every field is text, so numbers such as level, power and money stay
 * exactly as the game formatted them; only partyRoleId and professionId are ints. Nothing is
 * checked or given a default: an unset String reads back as null, an unset int as 0, and
 * friendList as null.
 */
package cn.draritro.gamesdk.base.entity;

import java.util.List;

/**
 * The game role a report is about. Times are epoch seconds as text.
 */
public class KKKGameRoleData {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String vipLevel;
    /**
     * Seconds as text; parse it as a long before doing arithmetic, because values above 2147483647
     * do not fit in an int.
     */
    private String roleCTime;
    private String roleLevelMTime;
    private String partyName;
    private String partyId;
    private String partyLevel;
    private int partyRoleId;
    private String partyRoleName;
    private String power;
    private String profession;
    private int professionId;
    private String gender;
    private String userMoney;
    /**
     * getFriendList returns this very list, not a copy, so changes made through it reach the role
     * data; it starts as null.
     */
    private List<RoleFriend> friendList;

    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getVipLevel() { return vipLevel; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public String getRoleCTime() { return roleCTime; }
    public void setRoleCTime(String roleCTime) { this.roleCTime = roleCTime; }
    public String getRoleLevelMTime() { return roleLevelMTime; }
    public void setRoleLevelMTime(String roleLevelMTime) { this.roleLevelMTime = roleLevelMTime; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public String getPartyId() { return partyId; }
    public void setPartyId(String partyId) { this.partyId = partyId; }
    public String getPartyLevel() { return partyLevel; }
    public void setPartyLevel(String partyLevel) { this.partyLevel = partyLevel; }
    public int getPartyRoleId() { return partyRoleId; }
    public void setPartyRoleId(int partyRoleId) { this.partyRoleId = partyRoleId; }
    public String getPartyRoleName() { return partyRoleName; }
    public void setPartyRoleName(String partyRoleName) { this.partyRoleName = partyRoleName; }
    public String getPower() { return power; }
    public void setPower(String power) { this.power = power; }
    public String getProfession() { return profession; }
    public void setProfession(String profession) { this.profession = profession; }
    public int getProfessionId() { return professionId; }
    public void setProfessionId(int professionId) { this.professionId = professionId; }
    public String getGender() { return gender; }
    public String getUserMoney() { return userMoney; }
    public void setUserMoney(String userMoney) { this.userMoney = userMoney; }
    public List<RoleFriend> getFriendList() { return friendList; }

    /**
     * Prints only the identity fields and leaves out party, power, money and friends; a role "R7"
     * at level "30" prints KKKGameRoleData{roleId=R7, roleName=..., roleLevel=30, ...}.
     */
    @Override
    public String toString() {
        return "KKKGameRoleData{roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", serverId=" + serverId + ", serverName=" + serverName + ", vipLevel=" + vipLevel + "}";
    }
}
