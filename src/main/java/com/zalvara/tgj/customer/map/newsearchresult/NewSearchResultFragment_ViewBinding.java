/*
 * Connects the view fields of NewSearchResultFragment to views found by id under the given root
 * view, following ButterKnife's Unbinder contract. The constructor fills every field, and unbind
 * clears them again. Each lookup is required: a missing view, or one of the wrong type, makes
 * binding fail with an exception that names the field.
 */
package com.zalvara.tgj.customer.map.newsearchresult;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class NewSearchResultFragment_ViewBinding implements Unbinder {

    private NewSearchResultFragment target;

    @UiThread
    public NewSearchResultFragment_ViewBinding(NewSearchResultFragment target, View source) {
        this.target = target;

        target.searchResultTv = Utils.findRequiredViewAsType(source, R.id.search_result_tv, "field 'searchResultTv'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
        target.listBtn = Utils.findRequiredViewAsType(source, R.id.list_btn, "field 'listBtn'", ImageButton.class);
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
        target.mapBg = Utils.findRequiredViewAsType(source, R.id.map_bg, "field 'mapBg'", ImageButton.class);
        target.dragBtnLayout = Utils.findRequiredViewAsType(source, R.id.drag_btn_layout, "field 'dragBtnLayout'", RelativeLayout.class);
        // appBarLayout is looked up without a type check, so any View with this id is accepted.
        target.appBarLayout = Utils.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSearchResultFragment target = this.target;
        // unbind may be called only once. The first call sets target to null, so a second call
        // lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the fragment's references to views from the layout it
        // has released, so those views cannot be used by mistake after unbinding.
        target.searchResultTv = null;
        target.backBtn = null;
        target.listBtn = null;
        target.searchTv = null;
        target.mapBg = null;
        target.dragBtnLayout = null;
        target.appBarLayout = null;
    }
}
