/*
 * The click-throttling aspect under the name some listeners use: the one shared instance of
 * AspectClickUtils, so both names read and write the same click record.
 */
package com.zalvara.tgj.common.utils;

import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

public class ClickAspect extends AspectClickUtils {

    public static ClickAspect aspectOf() {
        return (ClickAspect) AspectClickUtils.getInstance();
    }

    public static ClickAspect getInstance() {
        return aspectOf();
    }

    // Called once at start, so the record and the settings exist before the first click.
    public static void init() {
        aspectOf();
        ClickConfig.getInstance();
    }
}
