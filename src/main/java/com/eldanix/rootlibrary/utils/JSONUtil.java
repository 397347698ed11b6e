/*
 * Static helpers around fastjson for parsing and serializing. Two reverse lookups scan a map for
 * the first key whose value matches.
 */
package com.eldanix.rootlibrary.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.util.List;
import java.util.Map;

public class JSONUtil {

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> jsonToListObject(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String objectToJSON(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * 取json对象中某个字段的字符串值
     */
    public static String getOneOfJsonValue(String json, String key) {
        return JSON.parseObject(json).getString(key);
    }

    /**
     * 对象转为按字段顺序排列的map
     */
    public static Map<String, Object> object2Map(Object object) {
        // Serializing and then reparsing with OrderedField keeps the fields in the order the JSON
        // string lists them.
        return JSON.parseObject(JSON.toJSONString(object), Feature.OrderedField);
    }

    /**
     * 按值查键，没有时返回null
     */
    public static String getKey(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Null values are skipped, so a null search value never matches.
            if (entry.getValue() != null && entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * 按值（字符串形式）查键，没有时返回null
     */
    public static String getKeyOne(Map<String, Object> map, Object value) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Compares string forms, so integer 1 matches string "1", and a null search value
            // matches a stored null, since both become "null".
            if (String.valueOf(entry.getValue()).equals(String.valueOf(value))) {
                return entry.getKey();
            }
        }
        return null;
    }
}
