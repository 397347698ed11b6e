package com.allatia.julifang.common.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters of one call, sent as a query, form or multipart map.
 */
public class JuLiFangRequestModel extends HashMap<String, String> {

    public void putMap(String key, String value) {
        if (value != null) {
            put(key, value);
        }
    }

    public Map<String, String> getFinalRequestMap() {
        return this;
    }
}
