/*
 * ButterKnife binding for MeReceiveFragment: the constructor finds the list and empty views in the
 * inflated layout and assigns them to the fragment's fields. It fails if either id is missing, and
 * unbind later clears both fields again.
 */
package com.zalvara.tgj.home.message.chat.MeReceive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class MeReceiveFragment_ViewBinding implements Unbinder {
    private MeReceiveFragment fragment;

    @UiThread
    public MeReceiveFragment_ViewBinding(MeReceiveFragment target, View source) {
        this.fragment = target;

        target.xListView = Utils.findRequiredViewAsType(source, R.id.receive_list, "field 'xListView'", XListView.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MeReceiveFragment target = this.fragment;
        // A second unbind throws, because the first call clears the target reference before the
        // view fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.xListView = null;
        target.empty = null;
    }
}
