// Stand-in for the 99you (Traceless) game SDK's pay data; not the real SDK.
package com.traceless.gamesdk.bean;

import java.util.Map;
import java.util.TreeMap;

public class PayData {
    private final Map<String, Object> values = new TreeMap<String, Object>();

    public void setUid(String value) {
        values.put("uid", value);
    }

    public void setCporder(String value) {
        values.put("cporder", value);
    }

    public void setAmount(String value) {
        values.put("amount", value);
    }

    public void setItem_id(String value) {
        values.put("item_id", value);
    }

    public void setItem_name(String value) {
        values.put("item_name", value);
    }

    public void setSid(String value) {
        values.put("sid", value);
    }

    public void setExtra(String value) {
        values.put("extra", value);
    }

    public void setRole_id(String value) {
        values.put("role_id", value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
