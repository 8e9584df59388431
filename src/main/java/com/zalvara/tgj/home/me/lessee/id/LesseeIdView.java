/*
 * Callbacks a presenter uses to report lessee submission and lookup results.
 */
package com.zalvara.tgj.home.me.lessee.id;

public interface LesseeIdView {

    void onSubmitSuccess();

    void showLesseeInfo(String name, String id);

    void showLesseeNotFound();
}
