/*
 * Shows a drawing surface for a handwritten signature, with a clear button and a confirm button.
 * onCreateView binds the views and gives each button its own listener, and those listeners reach
 * back into this fragment's pathView field when tapped. onDestroyView releases the bindings, so
 * the listeners only work while the view exists. Both network and server failures do nothing more
 * than reveal the error layout.
 */
package com.zalvara.tgj.customer.electronsign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.view.LinePathView;

public class ElectronSignFragment extends MvpFragment<ElectronSignPresenter> {
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    /**
     * Holds the bindings made in onCreateView. Unbinding clears the view fields, so they are null
     * after onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.clear)
    Button clear;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.pathView)
    LinePathView pathView;

    @Override
    public ElectronSignPresenter createPresenter() {
        return new ElectronSignPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getArguments();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_electron_sign, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        // Both listeners keep a reference to this fragment and read pathView on each tap, so they
        // depend on the binding made just above.
        clear.setOnClickListener(new ClearClickListener(this));
        confirm.setOnClickListener(new SaveClickListener(this));
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.book_list));
    }

    @Override
    public void showNetworkNotConnected() {
        // No code in this class hides the error layout again once it has been shown, here or
        // below.
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean loadsDataOnResume() {
        return true;
    }
}
