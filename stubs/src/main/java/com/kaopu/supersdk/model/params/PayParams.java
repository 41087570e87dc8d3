// Stand-in for the Kaopu super SDK's pay parameters; not the real SDK. Fields are public so that
// the SDK stand-in can record what it was sent.
package com.kaopu.supersdk.model.params;

public class PayParams {
    public int amount;
    public String gamename;
    public String gameserver;
    public String rolename;
    public String orderid;
    public String roleId;
    public String gameServerid;
    public String goodsId;
    public int goodsCount;
    public boolean customPrice;
    public String customText;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setGameserver(String gameserver) {
        this.gameserver = gameserver;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setGameServerid(String gameServerid) {
        this.gameServerid = gameServerid;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setCustomPrice(boolean customPrice) {
        this.customPrice = customPrice;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }
}
