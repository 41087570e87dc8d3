// Stand-in for the Meizu game SDK's purchase; not the real SDK.
package com.meizu.gamesdk.model.model;

import android.os.Bundle;

public class MzBuyInfo {
    private final Bundle bundle;

    public MzBuyInfo() {
        this(new Bundle());
    }

    private MzBuyInfo(Bundle bundle) {
        this.bundle = bundle;
    }

    public static MzBuyInfo fromBundle(Bundle bundle) {
        return new MzBuyInfo(bundle);
    }

    private MzBuyInfo put(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public MzBuyInfo setBuyCount(int count) { return put("buy_count", String.valueOf(count)); }
    public MzBuyInfo setCpUserInfo(String info) { return put("cp_user_info", info); }
    public MzBuyInfo setOrderAmount(String amount) { return put("order_amount", amount); }
    public MzBuyInfo setOrderId(String orderId) { return put("order_id", orderId); }
    public MzBuyInfo setPerPrice(String price) { return put("per_price", price); }
    public MzBuyInfo setProductBody(String body) { return put("product_body", body); }
    public MzBuyInfo setProductId(String productId) { return put("product_id", productId); }
    public MzBuyInfo setProductSubject(String subject) { return put("product_subject", subject); }
    public MzBuyInfo setProductUnit(String unit) { return put("product_unit", unit); }
    public MzBuyInfo setSign(String sign) { return put("sign", sign); }
    public MzBuyInfo setSignType(String signType) { return put("sign_type", signType); }
    public MzBuyInfo setCreateTime(long time) { return put("create_time", String.valueOf(time)); }
    public MzBuyInfo setAppid(String appId) { return put("app_id", appId); }
    public MzBuyInfo setUserUid(String uid) { return put("user_uid", uid); }
    public MzBuyInfo setPayType(int payType) { return put("pay_type", String.valueOf(payType)); }

    public Bundle toBundle() {
        return bundle;
    }

    @Override
    public String toString() {
        return "MzBuyInfo{order_id=" + bundle.getString("order_id") + ", order_amount=" + bundle.getString("order_amount") + "}";
    }
}
