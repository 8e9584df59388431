/*
 * Converts a string into nested Java collections: parse builds an o_2 from the text, then toMap
 * and toList call each other recursively whenever they meet nested o_2 or i_2 values, yielding a
 * tree of HashMaps and ArrayLists.
 */
package com.zalvara.tgj.customer.order.settlement.parent.transact.json;

import f.d.b.i_2;
import f.d.b.l_2;
import f.d.b.o_2;
import f.d.b.q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Json数据转换成Map的工具类
 *
 */


public class JsonUtils {

    public static o_2 parse(String jsonStr) {
        // A fresh q is made on every call, and its c(jsonStr) result's b() is returned; its type
        // o_2 is what toMap accepts.
        return new q().c(jsonStr).b();
    }

    /**
     * Json数组解析成List<Object>对象
     */
    public static List<Object> toList(i_2 array) {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.size(); i++) {
            l_2 obj = array.i(i);
            // Element order is kept; nested values recurse, so recursion depth equals nesting
            // depth.
            if (obj instanceof i_2) {
                list.add(toList((i_2) obj));
            }
            else if(obj instanceof  o_2){
                list.add(toMap((o_2) obj));
            }
            else {
                // Other elements are added as the original l_2 object, not unwrapped to a String
                // or number.
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * Json转成map
     */
    public static Map<String,Object> toMap(o_2 object) {
        // A HashMap is used, so the result's iteration order need not follow k().
        Map<String,Object> map = new HashMap<>();
        for (Map.Entry<String,l_2> entry : object.k()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof i_2) {
                map.put(key, toList((i_2) value));
            }
            else if(value instanceof o_2){
                map.put(key,toMap((o_2) value));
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
        // The top-level value must be an o_2, since that is the only type parse returns.
        return toMap(parse(jsonStr));
    }

}
