/*
 * Holds one recharge order: game, amount, order ids, product, role, server, pay way and the
 * callback that receives the JSON result. Fields are filled through setters, and a few setters
 * normalize their input. A blank pext falls back to the product name. A null server id becomes 1.
 * Role level starts at "0" and server id at 1 when never set. The pext fallback works in either
 * order: setProductName fills a blank pext, and setPext reads the current productName.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONObject;

public class RechargeBean
{
	private String gameName;
	private InitBean initBean;
	private  String mPayway;
	private NetHttpUtil.DataCallback<JSONObject> mRechargeDataCallBack;

	public String getmPayway() {
		return mPayway;
	}

	public void setmPayway(String mPayway) {
		this.mPayway = mPayway;
	}

	public   NetHttpUtil.DataCallback<JSONObject> getmRechargeDataCallBack() {
		return mRechargeDataCallBack;
	}

	public void setmRechargeDataCallBack(
			NetHttpUtil.DataCallback<JSONObject> callback) {
		this.mRechargeDataCallBack = callback;
	}

	public String getGameName()
	{
		return gameName;
	}

	public InitBean getInitBean()
	{
		return initBean;
	}

	public Float getMoney()
	{
		return money;
	}

	public String getOutOrderid()
	{
		return outOrderid;
	}

	public String getPext()
	{
		return pext;
	}

	public String getProductId()
	{
		return productId;
	}

	public String getProductName()
	{
		return productName;
	}

	public String getRoleId()
	{
		return roleId;
	}

	public String getRoleLevel()
	{
		return roleLevel;
	}

	public String getRoleName()
	{
		return roleName;
	}

	public Integer getServerId()
	{
		return serverId;
	}

	public String getServerName()
	{
		return serverName;
	}

	public String getZhOrderId()
	{
		return zhOrderId;
	}

	public void setGameName(String gameName)
	{
		this.gameName = gameName;
	}

	public void setInitBean(InitBean initBean)
	{
		this.initBean = initBean;
	}

	public void setMoney(Float money)
	{
		this.money = money;
	}

	public void setOutOrderid(String outOrderid)
	{
		this.outOrderid = outOrderid;
	}

	/**
	 * A null, empty or literal "null" pext is replaced by the current productName, which is still
	 * null if setProductName has not run yet.
	 */
	public void setPext(String pext)
	{
		if (pext == null || pext.equals("") || "null".equals(pext))
		{
			pext = productName;
		}

		this.pext = pext;
	}

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
		// The name is copied into pext only while pext is blank. For example,
		// setProductName("Gem") leaves pext "Gem", and a later setProductName("Coin") keeps pext
		// "Gem".
		if (pext == null || pext.equals("") || "null".equals(pext))
		{
			setPext(productName);
		}

	}

	public void setRoleId(String roleId)
	{
		this.roleId = roleId;
	}

	public void setRoleLevel(String roleLevel)
	{
		this.roleLevel = roleLevel;
	}

	public void setRoleName(String roleName)
	{
		this.roleName = roleName;
	}

	public void setServerId(Integer serverId)
	{
		System.out.println("serverId = " + serverId);
		// A null id is stored as 1, matching the field's initial value.
		if (serverId == null || serverId.equals(""))
		{
			serverId = 1;
		}
		this.serverId = serverId;
	}

	public void setServerName(String serverName)
	{
		this.serverName = serverName;
	}

	public void setZhOrderId(String zhOrderId)
	{
		this.zhOrderId = zhOrderId;
	}

	private Float money;
	private String outOrderid;
	private String pext;
	private String productId;
	private String productName;
	private String roleId;
	private String roleLevel = "0";

	private String roleName;
	private Integer serverId = 1;

	private String serverName;
	private String zhOrderId;


	/**
	 * Game name, role level, pay way, zhOrderId, initBean and the callback are left out of this
	 * text.
	 */
	@Override
	public String toString()
	{
		return "serverId = " + serverId + " serverName=" + serverName
				+ " roleId=" + roleId + " roleName=" + roleName + " outOrderid="
				+ outOrderid + " pext=" + pext + " money=" + money + " productName="
				+ productName + "  productId=" + productId;
	}
}
