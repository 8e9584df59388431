/*
 * Binds the views of SearchCircleResultFragment from its inflated layout and releases them
 * again, following the ButterKnife Unbinder contract, as the annotation processor would generate it.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvara.tgj.common.view.xlistview.XListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class SearchCircleResultFragment_ViewBinding implements Unbinder {
  private SearchCircleResultFragment target;

  @UiThread
  public SearchCircleResultFragment_ViewBinding(SearchCircleResultFragment target, View source) {
    this.target = target;

    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.close_view = Utils.findRequiredViewAsType(source, R.id.close_view, "field 'close_view'", Button.class);
    target.input_text = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'input_text'", EditText.class);
    target.send_comment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'send_comment'", Button.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.circle_list, "field 'xListView'", XListView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.input_text_layout = Utils.findRequiredViewAsType(source, R.id.input_text_layout, "field 'input_text_layout'", RelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", View.class);
    target.circleTypeGrid = Utils.findRequiredViewAsType(source, R.id.circle_type_grid, "field 'circleTypeGrid'", RecyclerView.class);
    target.distanceGrid = Utils.findRequiredViewAsType(source, R.id.distance_grid, "field 'distanceGrid'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchSubmit = Utils.findRequiredViewAsType(source, R.id.search_submit, "field 'searchSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCircleResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text = null;
    target.close_view = null;
    target.input_text = null;
    target.send_comment = null;
    target.xListView = null;
    target.errorLayout = null;
    target.input_text_layout = null;
    target.empty = null;
    target.circleTypeGrid = null;
    target.distanceGrid = null;
    target.searchLayout = null;
    target.searchSubmit = null;
  }
}
