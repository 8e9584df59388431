/*
 * Fills MeSponsorFragment's list and placeholder fields from the inflated layout and clears them
 * again on unbind. The constructor fails if either id is missing from the layout.
 */
package com.zalvara.tgj.home.message.chat.MeSponsor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class MeSponsorFragment_ViewBinding implements Unbinder {
    private MeSponsorFragment fragment;

    @UiThread
    public MeSponsorFragment_ViewBinding(MeSponsorFragment fragment, View source) {
        this.fragment = fragment;
        fragment.xListView = Utils.findRequiredViewAsType(source, R.id.sponsor_list, "field 'xListView'", XListView.class);
        fragment.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MeSponsorFragment fragment = this.fragment;
        // A second unbind throws, because the first one nulls the fragment reference.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the reference before the fields is what makes the guard above trip on any later
        // call.
        this.fragment = null;
        fragment.xListView = null;
        fragment.empty = null;
    }
}
