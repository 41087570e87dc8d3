// Stand-in for the BlueStacks game SDK's pay data; not the real SDK.
package com.shunwang.bluestack.open;

import java.util.Map;
import java.util.TreeMap;

public class PayData {
    private final Map<String, String> values = new TreeMap<String, String>();

    public void setCp_api_identifier(String value) {
        values.put("cp_api_identifier", value);
    }

    public void setCallback_url(String value) {
        values.put("callback_url", value);
    }

    public void setCp_client_ip(String value) {
        values.put("cp_client_ip", value);
    }

    public void setCp_order_no(String value) {
        values.put("cp_order_no", value);
    }

    public void setExtra(String value) {
        values.put("extra", value);
    }

    public void setFrost_type(String value) {
        values.put("frost_type", value);
    }

    public void setGame_name(String value) {
        values.put("game_name", value);
    }

    public void setGoods_name(String value) {
        values.put("goods_name", value);
    }

    public void setGoods_nums(String value) {
        values.put("goods_nums", value);
    }

    public void setGoods_price(String value) {
        values.put("goods_price", value);
    }

    public void setOrder_money(String value) {
        values.put("order_money", value);
    }

    public void setPartner(String value) {
        values.put("partner", value);
    }

    public void setRole_name(String value) {
        values.put("role_name", value);
    }

    public void setCp_timestamp(String value) {
        values.put("cp_timestamp", value);
    }

    public void setCp_signature(String value) {
        values.put("cp_signature", value);
    }

    public String getOrder_money() {
        return values.get("order_money");
    }

    public String get(String name) {
        return values.get(name);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
