// Stand-in for huburt's NewbieGuide (com.github.huburt-Hu:NewbieGuide, JitPack only, not served;
// the code calls it also under obfuscated names: a.a = with, core.a = Builder (c = setLabel,
// d = setOnGuideChangedListener, a = addGuidePage, e = show), core.b = Controller,
// b.b = OnGuideChangedListener, c.a = GuidePage (j = newInstance, k = setLayoutRes)).
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public final class NewbieGuide {
    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
