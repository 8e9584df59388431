package com.zalvara.tgj.customer.user.realname;

/**
 * Lets the presenter report that a submitted real name was stored, passing the same name back.
 */
public interface RealNameView {
    void onRealNameSaved(String realName);
}
