// Stand-in for the Huo (99youhuo, huosdk) game SDK's pay request; not the real SDK.
package com.huosdk.gamesdk.model;

public class CustomPayParam {
    public String cp_order_id;
    public float product_price;
    public String product_id;
    public String product_name;
    public String product_desc;
    public String currency;
    public RoleInfo role;
    public String ext;

    public void setCp_order_id(String cpOrderId) {
        cp_order_id = cpOrderId;
    }

    public void setProduct_price(float productPrice) {
        product_price = productPrice;
    }

    public void setProduct_id(String productId) {
        product_id = productId;
    }

    public void setProduct_name(String productName) {
        product_name = productName;
    }

    public void setProduct_desc(String productDesc) {
        product_desc = productDesc;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setRole(RoleInfo role) {
        this.role = role;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
