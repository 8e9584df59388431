/*
 * Shows the user's saved machines as a paged XListView list with pull-to-refresh and load-more.
 * Each pull, resume or retry asks CollectPresenter for a page built from pageNumber and pageSize.
 * The presenter answers through showCollectList, which either appends rows to machines and the
 * adapter or shows the empty view. The machines list is shared state: item clicks and long clicks
 * index into it to open DetailActivity or to cancel a favorite. onRefresh is the single reset
 * path, used by pull-down, the error layout, the isCollect preference flag and a successful
 * cancel.
 */
package com.zalvara.tgj.customer.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.SearchListResult;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.customer.detail.DetailActivity;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * @description 收藏列表
 */
public class NewCollectFragment extends MvpFragment<CollectPresenter> implements CollectView,
        XListView.XListViewListener {

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields below are only
     * usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.collect_recycler_view)
    XListView xListView;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.empty)
    View empty;

    /**
     * One-based index of the last page requested; onLoadMore advances it and onRefresh resets it
     * to 1.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    private MachineAdapter adapter;
    /**
     * Every row received since the last refresh, in arrival order; the click and long-click
     * handlers read rows from here by list position.
     */
    private ArrayList<MachineInfo> machines = new ArrayList<>();

    /**
     * Called right after a request is issued, so the refresh and load-more indicators stop without
     * waiting for the response.
     */
    private void stopRefreshAndLoad() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        // Load-more is switched off here and only turned back on by a non-empty response, based on
        // its page count.
        xListView.setPullLoadEnable(false);
        // The page number is advanced before the request is sent, and an empty reply leaves it
        // advanced.
        pageNumber += 1;
        presenter.loadCollectPage(pageNumber, pageSize);
        stopRefreshAndLoad();
    }

    @Override
    public void showCollectList(SearchListResult result) {
        xListView.setVisibility(View.VISIBLE);
        // A null or empty list means the requested page had no data; what is shown depends on
        // whether that was the first page.
        if (result.getList() == null || result.getList().size() == 0) {
            if (pageNumber == 1) {
                empty.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                xListView.setVisibility(View.VISIBLE);
                // On a later page the rows already loaded stay visible; the user gets a toast and
                // load-more is turned off.
                ToastUtils.getInstance().showToast(getActivity(), getString(R.string.no_data), false);
                xListView.setPullLoadEnable(false);
            }
            return;
        } else {
            // Load-more stays on only while pages remain: with pages = 3, receiving page 2 enables
            // it and receiving page 3 disables it.
            xListView.setPullLoadEnable(result.getPages() > pageNumber);
            // machines is extended for every page because the click handlers index into it.
            machines.addAll(result.getList());
            if (adapter != null) {
                adapter.addAll(result.getList());
            } else {
                // The first non-empty page creates the adapter over machines; later pages go
                // through addAll instead.
                adapter = new MachineAdapter(getActivity(), machines, R.layout.new_search_machine_list_item_layout);
                xListView.setAdapter(adapter);
            }
        }
    }

    @Override
    public boolean loadsDataOnResume() {
        // Requests the page at the current pageNumber and returns false.
        presenter.loadCollectPage(pageNumber, pageSize);
        return false;
    }

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_collect, container, false);
        // Binding must happen before the xListView setup below, since the view fields are null
        // until then.
        unbinder = ButterKnife.bind(this, view);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                             @Override
                                             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                 Intent intent = new Intent(getActivity(), DetailActivity.class);
                                                 // The click position is one above the index in
                                                 // machines, so tapping position 1 opens
                                                 // machines.get(0); the machine id and the source
                                                 // "collect" go to DetailActivity.
                                                 intent.putExtra("id", machines.get(position - 1).getMid());
                                                 intent.putExtra("from", "collect");
                                                 startActivity(intent);
                                             }
                                         }
        );
        xListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A long press asks for confirmation before cancelling; only a confirmed result
                // calls the presenter, and success comes back through onCancelCollectSuccess.
                ConfirmDialog2 dialog = new ConfirmDialog2();
                dialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
                dialog.setContent(getString(R.string.cancel_collection));
                dialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onResult(boolean isConfirm) {
                        if (isConfirm) {
                            // position is captured as final so the dialog callback resolves the
                            // same row, using the same minus-one offset as item clicks.
                            MachineInfo info = machines.get(position - 1);
                            presenter.cancelCollect(info.getMid());
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), null);
                // Returning true consumes the long press so it is not also handled as an item
                // click.
                return true;
            }
        });
        // Tapping the error layout reruns onRefresh through RefreshClickListener, which can drop
        // rapid repeat taps.
        errorLayout.setOnClickListener(new RefreshClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and empties both machines and the adapter before requesting, so the new
        // first page is not mixed with old rows.
        pageNumber = 1;
        machines.clear();
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadCollectPage(pageNumber, pageSize);
        stopRefreshAndLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.my_collect));
        // A non-empty isCollect preference forces a reload; it is cleared right after, so the
        // reload happens once each time the flag is set.
        String isCollect = (String) PreferenceUtils.getSharedValue(getContext(), "isCollect", "");
        if (!TextUtils.isEmpty(isCollect)) {
            onRefresh();
            PreferenceUtils.putSharedValue(getContext(), "isCollect", "");
        }
    }


    @Override
    public void showNetworkNotConnected() {
        // In the error state only errorLayout is visible, and tapping it retries through
        // onRefresh.
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        // Uses the same layout state as showNetworkNotConnected.
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
    }

    @Override
    public void onCancelCollectSuccess() {
        // The list is reloaded from page 1 rather than having the cancelled row removed locally.
        onRefresh();
        UserInfo info = UserSession.getInstance(getActivity()).getUserInfo();
        int favorite = info.getFavoriteCount();
        // The cached favorite count drops by one but never below zero (3 becomes 2, 0 stays 0) and
        // is then saved back to the session.
        info.setFavoriteCount(favorite > 0 ? favorite - 1 : favorite);
        UserSession.getInstance(getActivity()).saveUserInfo(info);
        ToastUtils.getInstance().showToast(
                getContext(), R.string.cancel_collect_success, true);
    }


    /**
     * Fills new_search_machine_list_item_layout rows from MachineInfo items for the favorites
     * list.
     */
    class MachineAdapter extends MultiTypeAdapter<MachineInfo> {
        public MachineAdapter(Context context, List<MachineInfo> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(final CommonViewHolder holder, MachineInfo machineInfo, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.machine_icon_view);
            BaseRequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(NewCollectFragment.this.getContext(), 2.0F)));
            Glide.with(NewCollectFragment.this.getActivity())
                    .load(machineInfo.getIcon())
                    .apply(((RequestOptions) options.error(R.drawable.bg_machine_default))
                            .placeholder(R.drawable.bg_machine_default))
                    .into(imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.setText(R.id.machine_name_tv, machineInfo.getName());
            // Distance is shown with a km suffix, for example 1.5 becomes "1.5km".
            holder.setText(R.id.distance_tv, machineInfo.getDistance() + "km");

            // Only isBind == 1 shows the recommend label and approval image; any other value hides
            // both, and both branches set visibility explicitly.
            if (machineInfo.getIsBind() == 1) {
                holder.setVisibility(R.id.recommend_tv, View.VISIBLE);
                holder.setVisibility(R.id.image_approve, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.recommend_tv, View.GONE);
                holder.setVisibility(R.id.image_approve, View.GONE);
            }
            // With no stored address, the district is looked up from the latitude and longitude
            // and written into the same holder when the callback fires, if the row still shows
            // the same machine.
            final View describeView = holder.getView(R.id.honor_describe_tv);
            describeView.setTag(R.id.honor_describe_tv, machineInfo);
            if (!TextUtils.isEmpty(machineInfo.getAddress())) {
                holder.setText(R.id.honor_describe_tv, machineInfo.getAddress());
            } else {
                new ReverseGeocoder(machineInfo.getLatitude(), machineInfo.getLongitude(), new ReverseGeocoder.AddressCallback() {
                    @Override
                    public void setDistrictInfo(String province, String cityname, String adname) {
                        // Only adname is shown; the province and city names are ignored.
                        String address = adname;
                        if (describeView.getTag(R.id.honor_describe_tv) != machineInfo) {
                            return;
                        }
                        holder.setText(R.id.honor_describe_tv, address);
                    }
                }).geocodeNow();
            }
        }
    }
}
