/*
 * Shows the user's saved addresses in a RecyclerView and routes taps either back to the caller or
 * to a detail screen. Loading goes through AddressPresenter, which calls showAddresses with the
 * fetched list. An empty result and the error callbacks all switch to the error layout, and a tap
 * on it reissues the load through ErrorRetryClickListener. The "mode" argument from the launching
 * screen decides what a row tap does, and the add button opens AddAddressActivity.
 */
package com.zalvara.tgj.customer.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvara.api.bean.AddressInfo;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.customer.address.add.AddAddressActivity;
import com.zalvara.tgj.customer.address.edit.AddressDetailActivity;

import java.util.List;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener;

public class AddressFragment extends MvpFragment<AddressPresenter> implements AddressView {

    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.list_recycler_view)
    RecyclerView listRecyclerView;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields are null.
     */
    Unbinder unbinder;

    private CommonAdapter<AddressInfo> adapter;
    /**
     * 1 makes the list a picker that returns the tapped address; any other value, including 0 when
     * no arguments were given, opens the detail screen.
     */
    private int mode;

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        // Starts a fresh load whenever the base class calls this hook, and reports true.
        presenter.loadAddresses();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mode = arguments.getInt("mode");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The error layout doubles as a retry button.
        errorLayout.setOnClickListener(new ErrorRetryClickListener(this));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding's view references once the view is gone; a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume.
        setToolbarTitle(getString(R.string.admin_address));
    }

    @Override
    public void showAddresses(final List<AddressInfo> addresses) {
        // A null or empty list shows the same error layout as a lost connection, so an account
        // with no addresses sees the retry view.
        if (addresses == null || addresses.size() == 0) {
            showNetworkNotConnected();
            return;
        } else {
            errorLayout.setVisibility(View.GONE);
            rootView.setVisibility(View.VISIBLE);
        }
        // Layout manager and adapter are replaced on every load, so each refresh rebuilds the list
        // from the new data.
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddressAdapter(this, getActivity(), R.layout.address_list_item_layout, addresses);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Picker mode passes the chosen AddressInfo back under "info" with RESULT_OK and
                // closes the host activity.
                if (mode == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("info", addresses.get(position));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // Uses the same "info" extra as EditClickListener, so row taps and edit-button
                    // taps open the detail screen the same way.
                    startActivity(new Intent(getActivity(), AddressDetailActivity.class)
                            .putExtra("info", addresses.get(position)));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        listRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showNetworkNotConnected() {
        errorLayout.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
    }

    /**
     * Bound to add_btn through the generated binding, which debounces repeated taps.
     */
    @OnClick(R.id.add_btn)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), AddAddressActivity.class));
    }
}
