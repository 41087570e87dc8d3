// Stand-in for the 99you (Traceless) game SDK's role data; not the real SDK.
package com.traceless.gamesdk.bean;

import java.util.Map;
import java.util.TreeMap;

public class GameRoleData {
    private final Map<String, Object> values = new TreeMap<String, Object>();

    public void setUid(String value) {
        values.put("uid", value);
    }

    public void setSid(String value) {
        values.put("sid", value);
    }

    public void setSname(String value) {
        values.put("sname", value);
    }

    public void setRole_id(String value) {
        values.put("role_id", value);
    }

    public void setRole_name(String value) {
        values.put("role_name", value);
    }

    public void setRole_level(int value) {
        values.put("role_level", value);
    }

    public void setRole_ctime(long value) {
        values.put("role_ctime", value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
