/*
 * Shows the system-notice list. It inflates fragment_sys, binds its RecyclerView through
 * ButterKnife and keeps the Unbinder so the binding can be released when the view is destroyed.
 * Its presenter is a new SysNotifyPresenter, and loadsDataOnResume returns true.
 */
package com.zalvara.tgj.im.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;

public class SysNotifyFragment extends MvpFragment<SysNotifyPresenter> {


    @BindView(R.id.list_recycler_view)
    RecyclerView listRecyclerView;

    Unbinder unbinder;

    @Override
    public SysNotifyPresenter createPresenter() {
        return new SysNotifyPresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sys, container,
                false);
         // The Unbinder is stored so that onDestroyView can release the view field later.
         unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets listRecyclerView to null, so the fragment holds no reference to the
        // destroyed view.
        unbinder.unbind();
    }
}
