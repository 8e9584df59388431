/*
 * The unread circle message count, which CircleCache keeps, under the name the circle list uses.
 */
package com.zalvara.tgj.common.utils;

public class MessageCountManager {

    public static CircleCache getInstance() {
        return CircleCache.getInstance();
    }
}
