/*
 * Binds the fragment's view fields to views found by id in an inflated layout, and later clears
 * them. The constructor runs on the UI thread with source as the layout's root, so the layout must
 * exist first. unbind undoes the binding once.
 */
package com.zalvara.tgj.home.circle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class CircleFragment_ViewBinding implements Unbinder {
    /**
     * The target is held only until unbind, which sets it to null to mark the bindings as cleared.
     */
    private CircleFragment target;

    @UiThread
    public CircleFragment_ViewBinding(CircleFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from source or the view is not of the given
        // class. The quoted string names the field in that error.
        target.publish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'publish'", ImageView.class);
        // Field names and ids do not line up: circle_list takes R.id.my_circle_list, while
        // xListView takes R.id.circle_list. When changing the layout, go by the id rather than the
        // field name.
        target.circle_list = Utils.findRequiredViewAsType(source, R.id.my_circle_list, "field 'circle_list'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.xListView = Utils.findRequiredViewAsType(source, R.id.circle_list, "field 'xListView'", XListView.class);
        target.input_text_layout = Utils.findRequiredViewAsType(source, R.id.input_text_layout, "field 'input_text_layout'", RelativeLayout.class);
        target.input_text = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'input_text'", EditText.class);
        target.send_comment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'send_comment'", Button.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.circleTypeGrid = Utils.findRequiredViewAsType(source, R.id.circle_type_grid, "field 'circleTypeGrid'", RecyclerView.class);
        target.distanceGrid = Utils.findRequiredViewAsType(source, R.id.distance_grid, "field 'distanceGrid'", RecyclerView.class);
        target.searchSubmit = Utils.findRequiredViewAsType(source, R.id.search_submit, "field 'searchSubmit'", Button.class);
        target.close_view = Utils.findRequiredViewAsType(source, R.id.close_view,"field 'close_view'", Button.class);
        target.message_list = Utils.findRequiredViewAsType(source, R.id.message_list,"field 'message_list'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back,"field 'back'", TextView.class);
        // number_message and emptyOrErrorLayout also bind ids with other names:
        // number_message_views and error_layout.
        target.number_message = Utils.findRequiredViewAsType(source, R.id.number_message_views,"field 'number_message'", TextView.class);
        target.emptyOrErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyOrErrorLayout'", EmptyOrErrorLayout.class);

        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbarView, "field 'toolbarView'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields below are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the fragment's references to the views. Any field added
        // to the constructor needs a matching line here.
        target.publish = null;
        target.circle_list = null;
        target.search = null;
        target.xListView = null;
        target.input_text_layout = null;
        target.input_text = null;
        target.send_comment = null;
        target.searchLayout = null;
        target.circleTypeGrid = null;
        target.distanceGrid = null;
        target.searchSubmit = null;
        target.close_view = null;
        target.message_list = null;
        target.back = null;
        target.number_message = null;
        target.emptyOrErrorLayout = null;
        target.toolbarView = null;
    }
}
