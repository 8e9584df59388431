/*
 * Looks up each view of the detail screen in the given root view and stores it in the matching
 * field of a DetailFragment, then clears those fields again on unbind. The constructor has to run
 * on the UI thread after the layout is inflated. Every lookup is required: a missing id, or a view
 * of another type, makes the Utils helper throw, and the error names the field. Each binding can
 * be unbound only once, because the held target is cleared before the fields are.
 */
package com.zalvara.tgj.customer.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.MyListView;
import com.zalvara.tgj.common.view.RatingBar;
import com.youth.banner.Banner;

public class DetailFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; null afterwards marks the binding as used up.
	 */
	private DetailFragment target;

	@UiThread
	public DetailFragment_ViewBinding(DetailFragment target, View source) {
		// Kept so that unbind can reach the same fragment instance later.
		this.target = target;

		// The string is only the label used in the error when R.id.collect_btn is absent or is not
		// a TextView; it does not choose which field is set.
		target.collectBtn = Utils.findRequiredViewAsType(source, R.id.collect_btn, "field 'collectBtn'", TextView.class);
		target.imBtn = Utils.findRequiredViewAsType(source, R.id.im_btn, "field 'imBtn'", Button.class);
		target.machineNameTv = Utils.findRequiredViewAsType(source, R.id.machine_name_tv, "field 'machineNameTv'", TextView.class);
		target.appBarLayout1 = Utils.findRequiredViewAsType(source, R.id.app_bar_layout1, "field 'appBarLayout1'", AppBarLayout.class);
		target.parameterLayout = Utils.findRequiredViewAsType(source, R.id.parameter_layout, "field 'parameterLayout'", LinearLayout.class);
		target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
		target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
		target.shareBtn1 = Utils.findRequiredViewAsType(source, R.id.share_btn_1, "field 'shareBtn1'", ImageButton.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
		target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
		target.emptyTipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'emptyTipTv'", TextView.class);
		target.indexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'indexTv'", TextView.class);
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
		target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
		target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
		target.describeLayout = Utils.findRequiredViewAsType(source, R.id.describe_tv_layout, "field 'describeLayout'", LinearLayout.class);
		target.majorPro = Utils.findRequiredViewAsType(source, R.id.major_pro, "field 'majorPro'", RatingBar.class);
		target.majorText = Utils.findRequiredViewAsType(source, R.id.major_text, "field 'majorText'", TextView.class);
		target.efficiency = Utils.findRequiredViewAsType(source, R.id.efficiency_pro, "field 'efficiency'", RatingBar.class);
		target.efficiencyText = Utils.findRequiredViewAsType(source, R.id.efficiency_text, "field 'efficiencyText'", TextView.class);
		target.serve = Utils.findRequiredViewAsType(source, R.id.serve_pro, "field 'serve'", RatingBar.class);
		target.serveText = Utils.findRequiredViewAsType(source, R.id.serve_text, "field 'serveText'", TextView.class);
		target.proLayout = Utils.findRequiredViewAsType(source, R.id.pro_layout, "field 'proLayout'", LinearLayout.class);
		// The layout id is order_list while the field is myListView, so renaming either one means
		// changing this line as well.
		target.myListView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'myListView'", MyListView.class);
		// A plain View lookup with no type check, so a view of any type with this id is accepted.
		target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
		target.authentication = Utils.findRequiredViewAsType(source, R.id.authentication, "field 'authentication'", TextView.class);
		// Last of the lookups; a view field added to DetailFragment needs a line here and a
		// matching null assignment in unbind.
		target.recommend_tv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommend_tv'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		DetailFragment target = this.target;
		// A second unbind on the same binding fails here, because the first call cleared the
		// field.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the view fields so that the same instance can never be unbound twice.
		this.target = null;

		// From here on the fragment's view fields are null, and any DetailFragment code that reads
		// them after unbind sees null.
		target.collectBtn = null;
		target.imBtn = null;
		target.machineNameTv = null;
		target.appBarLayout1 = null;
		target.parameterLayout = null;
		target.scrollview = null;
		target.bottomLayout = null;
		target.shareBtn1 = null;
		target.toolbar = null;
		target.backBtn = null;
		target.title = null;
		target.errorLayout = null;
		target.img = null;
		target.emptyTipTv = null;
		target.indexTv = null;
		target.banner = null;
		target.typeTv = null;
		target.describeTv = null;
		target.describeLayout = null;
		target.majorPro = null;
		target.majorText = null;
		target.efficiency = null;
		target.efficiencyText = null;
		target.serve = null;
		target.serveText = null;
		target.proLayout = null;
		target.myListView = null;
		target.emptyView = null;
		target.authentication = null;
		target.recommend_tv = null;
	}
}
