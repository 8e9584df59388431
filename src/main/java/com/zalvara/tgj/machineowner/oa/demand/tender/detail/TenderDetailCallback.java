/*
 * Holds one shared ShareDialog.ShareInfo instance, and the private constructor keeps INSTANCE the
 * only one.
 */
package com.zalvara.tgj.machineowner.oa.demand.tender.detail;

import com.zalvara.tgj.common.dialog.ShareDialog;

public final class TenderDetailCallback implements ShareDialog.ShareInfo {

    public static final TenderDetailCallback INSTANCE = new TenderDetailCallback();

    private TenderDetailCallback() {
    }


}
