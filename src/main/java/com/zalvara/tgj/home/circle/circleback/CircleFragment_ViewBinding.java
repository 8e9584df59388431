/*
 * Binds CircleFragment's view fields to views looked up by id in a source view, and clears them
 * again on unbind. The constructor finds each required view, casting it where a type is given, and
 * assigns it straight into the fragment's fields. unbind nulls those same fields and forgets the
 * target, so a binding can be cleared exactly once.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class CircleFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. The constructor sets it and unbind nulls it, which is how a second
     * unbind is detected.
     */
    private CircleFragment target;

    @UiThread
    public CircleFragment_ViewBinding(CircleFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id fails with the quoted field description rather
        // than leaving the field null.
        target.publish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'publish'", ImageView.class);
        // The field circle_list is bound to the my_circle_list id, while xListView below takes the
        // circle_list id.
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
        // These two are bound as plain View, with no cast.
        target.close_view = Utils.findRequiredView(source, R.id.close_view, "field 'close_view'");
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CircleFragment target = this.target;
        // A second unbind throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this binding no longer holds the fragment.
        this.target = null;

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
        target.empty = null;
        target.errorLayout = null;

    }
}
