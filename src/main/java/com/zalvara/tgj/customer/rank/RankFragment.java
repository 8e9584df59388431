/*
 * Shows a list screen whose toolbar title depends on a numeric type taken from its arguments. An
 * error layout replaces the list on network or server failure. onCreate reads the type before
 * onCreateView inflates the layout and binds the views through ButterKnife. onResume maps the type
 * to a title string each time the fragment resumes, and onDestroyView releases the bindings made
 * in onCreateView.
 */
package com.zalvara.tgj.customer.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.TGJLatLng;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;

public class RankFragment extends MvpFragment<RankPresenter> {

    private int fragmentType;
    @BindView(R.id.list_recycler_view)
    RecyclerView listRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    public RankFragment() {
        // Type 1 applies only when no arguments are set; if arguments exist but lack the type key,
        // onCreate gives 2 instead.
        fragmentType = 1;
    }

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }

    @Override
    public RankPresenter createPresenter() {
        return new RankPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            fragmentType = arguments.getInt("type", 2);
            TGJLatLng latLng = (TGJLatLng) arguments.getSerializable("latLng");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rank, container, false);
        // The returned Unbinder is kept so that onDestroyView can clear the bound fields;
        // errorLayout and listRecyclerView are null until this call.
        unbinder = ButterKnife.bind(this, root);
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Types outside 1 to 5 match no case and leave the toolbar title as it was. For example,
        // the default 2 from RankActivity selects the truck_crane string.
        switch (fragmentType) {
            case 3:
                setToolbarTitle(getString(R.string.excavating_machinery));
                break;
            case 4:
                setToolbarTitle(getString(R.string.truck));
                break;
            case 2:
                setToolbarTitle(getString(R.string.truck_crane));
                break;
            case 1:
                setToolbarTitle(getString(R.string.crawler_crane));
                break;
            case 5:
                setToolbarTitle(getString(R.string.tower));
                break;

        }
    }


    @Override
    public void showNetworkNotConnected() {
        // Both error callbacks swap the list for the error layout, and nothing in this class makes
        // the list visible again.
        errorLayout.setVisibility(View.VISIBLE);
        listRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        listRecyclerView.setVisibility(View.GONE);
    }

}
