/*
 * Connects PriceHomeFragment's view fields to views in an inflated layout by resource id, then
 * clears them again. The constructor runs on the UI thread. It looks up each id under the source
 * view and casts the result to the field's type. ButterKnife's findRequiredViewAsType fails if a
 * view is missing or has the wrong type, and names the quoted field in its message. unbind may run
 * only once per binding.
 */
package com.zalvara.tgj.home.price;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class PriceHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were filled; null means unbind has already run.
     */
    private PriceHomeFragment target;

    @UiThread
    public PriceHomeFragment_ViewBinding(PriceHomeFragment target, View source) {
        this.target = target;

        // Each lookup searches only beneath the given source view, not the whole window.
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.no_consulting_info, "field 'listView'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.empty_error_layout, "field 'errorLayout'", EmptyOrErrorLayout.class);
        target.noConsultingLayout = Utils.findRequiredViewAsType(source, R.id.no_consulting, "field 'noConsultingLayout'", LinearLayout.class);
        target.consultingPriceListLayout = Utils.findRequiredViewAsType(source, R.id.consulting_price_list, "field 'consultingPriceListLayout'", LinearLayout.class);
        target.consultingBtn = Utils.findRequiredViewAsType(source, R.id.rl_consulting_price_more, "field 'consultingBtn'", RelativeLayout.class);
        target.xListView = Utils.findRequiredViewAsType(source, R.id.rv_consulting_price, "field 'xListView'", XListView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceHomeFragment target = this.target;
        // A second unbind call throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a call that fails partway still counts as unbound.
        this.target = null;

        // From here until the next bind, the fragment must not touch any of these fields.
        target.message = null;
        target.imgBack = null;
        target.submit = null;
        target.listView = null;
        target.errorLayout = null;
        target.noConsultingLayout = null;
        target.consultingPriceListLayout = null;
        target.consultingBtn = null;
        target.xListView = null;
        target.appBarLayout = null;
    }
}
