// Stand-in for the Douyu game SDK's parameters; not the real SDK.
package com.douyu.gamesdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class DouyuSdkParams {
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public DouyuSdkParams put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public String get(String key) {
        return values.get(key);
    }

    /**
     * "{key=value, ...}", as a map prints.
     */
    @Override
    public String toString() {
        return values.toString();
    }
}
