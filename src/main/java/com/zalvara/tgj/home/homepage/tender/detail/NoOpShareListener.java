/*
 * Single shared ShareDialog.ShareInfo that adds no members of its own; share passes INSTANCE where
 * the dialog expects one.
 */
package com.zalvara.tgj.home.homepage.tender.detail;

import com.zalvara.tgj.common.dialog.ShareDialog;

public final class NoOpShareListener implements ShareDialog.ShareInfo {
    public static final NoOpShareListener INSTANCE = new NoOpShareListener();

    private NoOpShareListener() {
    }
}
