/*
 * Converts a string into nested Java collections: parse builds a JsonObject from the text, then toMap
 * and toList call each other recursively whenever they meet nested JsonObject or JsonArray values, yielding a
 * tree of HashMaps and ArrayLists.
 */
package com.zalvara.tgj.customer.order.settlement.parent.transact.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Json数据转换成Map的工具类
 *
 */


public class JsonUtils {

    public static JsonObject parse(String jsonStr) {
        // A fresh JsonParser is made on every call; the JsonObject it returns is what toMap accepts.
        return new JsonParser().parse(jsonStr).getAsJsonObject();
    }

    /**
     * Json数组解析成List<Object>对象
     */
    public static List<Object> toList(JsonArray array) {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.size(); i++) {
            JsonElement obj = array.get(i);
            // Element order is kept; nested values recurse, so recursion depth equals nesting
            // depth.
            if (obj instanceof JsonArray) {
                list.add(toList((JsonArray) obj));
            }
            else if(obj instanceof  JsonObject){
                list.add(toMap((JsonObject) obj));
            }
            else {
                // Other elements are added as the original JsonElement object, not unwrapped to a String
                // or number.
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * Json转成map
     */
    public static Map<String,Object> toMap(JsonObject object) {
        // A HashMap is used, so the result's iteration order need not follow entrySet().
        Map<String,Object> map = new HashMap<>();
        for (Map.Entry<String,JsonElement> entry : object.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof JsonArray) {
                map.put(key, toList((JsonArray) value));
            }
            else if(value instanceof JsonObject){
                map.put(key,toMap((JsonObject) value));
            }
            else {
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Json字符串解析成map
     */
    public static Map<String,Object> parseToMap(String jsonStr){
        // The top-level value must be a JsonObject, since that is the only type parse returns.
        return toMap(parse(jsonStr));
    }

}
