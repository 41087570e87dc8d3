// Stand-in for the Lenovo game SDK's pay request; not the real SDK.
package com.lenovo.lsf.gamesdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class GamePayRequest {
    /** The request's params in the order added, for the SDK stand-in to read. */
    public final Map<String, Object> params = new LinkedHashMap<String, Object>();

    public void addParam(String key, Object value) {
        params.put(key, value);
    }
}
