/*
 * Holds one shared ShareDialog.ShareInfo instance, and the private constructor keeps INSTANCE the
 * only one.
 */
package com.zalvara.tgj.machineowner.oa.demand.demand.detail;

import com.zalvara.tgj.common.dialog.ShareDialog;

public final class DemandDetailCallback implements ShareDialog.ShareInfo {

    public static final DemandDetailCallback INSTANCE = new DemandDetailCallback();

    private DemandDetailCallback() {
    }


}
