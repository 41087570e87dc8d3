/*
 * Holds a game role's server and role details as strings, all starting as "".
 */
package com.android.splus.sdk.apiinterface;

/** The role last reported by the game. */
public class GameRoleInfo {
	/**
	 * With "" as the start value, a getter returns null only when a setter was given null.
	 */
	private String serverId = "";
	private String serverName = "";
	private String roleId = "";
	private String roleName = "";
	private String level = "";
	private String state = "";
	private String extend = "";
	private String extend2 = "";

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}

	public void setExtend2(String extend2) {
		this.extend2 = extend2;
	}
}
