/*
 * Whether the user has unread messages.
 */
package com.zalvara.api.bean;

public class HaveNewInfoBean extends BaseBean {
    private boolean unread;

    public boolean getUnread() {
        return unread;
    }
}
