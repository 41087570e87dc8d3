/*
 * Holds one payment as a plain bean: the game fills the product, role and amount fields, and the
 * order fields are filled in later. Every field starts at its Java default except state, which
 * starts true, so a new object counts as usable until someone calls setState(false). Nothing here
 * checks or converts what the setters receive.
 */
package cn.draritro.gamesdk.base.entity;

/**
 * One payment: the game's request plus the host's order. Amounts are in fen.
 */
public class KKKGameChargeInfo {
    /**
     * An int number of fen: 100 is one yuan, and the largest int, 2147483647, is just over 21
     * million yuan.
     */
    private int amount;
    private int rate;
    private int chargeMount;
    private String orderId;
    private String callBackInfo;
    private String channelNotifyUrl;
    private String productName;
    private String des;
    private String productId;
    private String productIdCp;
    /**
     * The role and server fields are all text, kept exactly as set; none of the accessors parses
     * them, so a level of "12" stays the string "12".
     */
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String vipLevel;
    private String lastMoney;
    private String uid;
    private boolean onlyNeedPay;
    /**
     * True from the start, so a new order goes ahead by default; only an explicit setState(false)
     * stops it.
     */
    private boolean state = true;
    /**
     * Goes with state; it stays null until setMsg is called, so a reader has to allow for null
     * even when state is false.
     */
    private String msg;
    /**
     * Another sign string that a channel can store on the order; it is null until setVivoSign is
     * called.
     */
    private String vivoSign;

    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public int getRate() { return rate; }
    public void setRate(int rate) { this.rate = rate; }
    public int getChargeMount() { return chargeMount; }
    public void setChargeMount(int chargeMount) { this.chargeMount = chargeMount; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getCallBackInfo() { return callBackInfo; }
    public void setCallBackInfo(String callBackInfo) { this.callBackInfo = callBackInfo; }
    public String getChannelNotifyUrl() { return channelNotifyUrl; }
    public void setChannelNotifyUrl(String channelNotifyUrl) { this.channelNotifyUrl = channelNotifyUrl; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getDes() { return des; }
    public void setDes(String des) { this.des = des; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductIdCp() { return productIdCp; }
    public void setProductIdCp(String productIdCp) { this.productIdCp = productIdCp; }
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
    public String getLastMoney() { return lastMoney; }
    public void setLastMoney(String lastMoney) { this.lastMoney = lastMoney; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public boolean isOnlyNeedPay() { return onlyNeedPay; }

    /**
     * False once a channel found the order or its sign unusable; the host then does not charge.
     */
    public boolean isState() { return state; }
    public void setState(boolean state) { this.state = state; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getVivoSign() { return vivoSign; }
    public void setVivoSign(String vivoSign) { this.vivoSign = vivoSign; }

    /**
     * Prints only the order, amount, product, role id and server id, so logs leave out the uid,
     * role name and sign fields; an order "A1" for 600 fen prints KKKGameChargeInfo{orderId=A1,
     * amount=600, productName=..., roleId=..., serverId=...}.
     */
    @Override
    public String toString() {
        return "KKKGameChargeInfo{orderId=" + orderId + ", amount=" + amount + ", productName=" + productName
                + ", roleId=" + roleId + ", serverId=" + serverId + "}";
    }
}
