/*
 * Fills the fragment's view fields from its inflated layout and clears them on unbind.
 * ButterKnife.bind in onCreateView creates this binding, and onDestroyView calls unbind.
 */
package com.zalvara.tgj.customer.search.suggestion.showlist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class OnlyListSuggestionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it to detect a second call.
     */
    private OnlyListSuggestionFragment target;

    @UiThread
    public OnlyListSuggestionFragment_ViewBinding(OnlyListSuggestionFragment target, View source) {
        this.target = target;
        // Every lookup is required: a missing id or a view of the wrong type throws with the field
        // named in the message, so the layout has to contain all ten views.
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        target.cleanBtn = Utils.findRequiredViewAsType(source, R.id.clean_btn, "field 'cleanBtn'", ImageButton.class);
        target.mSuggestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestion_recycler_view, "field 'mSuggestionRecyclerView'", RecyclerView.class);
        target.emptyNoAddressLayout = Utils.findRequiredViewAsType(source, R.id.empty_payout, "field 'emptyNoAddressLayout'", RelativeLayout.class);
        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RelativeLayout.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
        target.showRvTv = Utils.findRequiredViewAsType(source, R.id.show_rv_tv, "field 'showRvTv'", TextView.class);
        target.mapTitleLayout = Utils.findRequiredViewAsType(source, R.id.map_title_layout, "field 'mapTitleLayout'", LinearLayout.class);
        target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlyListSuggestionFragment target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the fragment's references to the destroyed view tree while the
        // fragment object itself may live on.
        target.searchEt = null;
        target.cancelBtn = null;
        target.cleanBtn = null;
        target.mSuggestionRecyclerView = null;
        target.emptyNoAddressLayout = null;
        target.rvLayout = null;
        target.backBtn = null;
        target.showRvTv = null;
        target.mapTitleLayout = null;
        target.mapLayout = null;
    }
}
