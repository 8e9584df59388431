/*
 * Shows a paged list of machines found by a search around a location. onCreate parses the
 * "parameter" JSON argument into a search map and adds the "latlng" coordinates.
 * loadsDataOnResume, onRefresh and onLoadMore then ask SearchListPresenter for pages, and
 * showSearchResult appends each page. pageIndex, machines and adapter are shared state: refresh
 * resets them, load-more moves to the next page, and item clicks index into machines. On network
 * errors the list and map button are replaced by a retry layout that runs onRefresh again.
 */
package com.zalvara.tgj.customer.map.newlist;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.SearchListResult;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.customer.detail.DetailActivity;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewDevicesListFragment extends MvpFragment<SearchListPresenter> implements NewDevicesListView, XListView.XListViewListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    ImageView mapView;
    @BindView(R.id.devices_list_recycler_view)
    XListView xListView;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.empty)
    View empty;
    Unbinder unbinder;
    /**
     * Created by the first non-empty page; later pages are appended to it.
     */
    private MachineAdapter adapter;
    /**
     * Raw JSON search text, kept so SearchResultClickListener can forward it unchanged.
     */
    String searchParameter;
    TGJLocation location;
    /**
     * Stays null if there are no arguments or the JSON fails to parse; every page request sends it
     * as it is.
     */
    private HashMap<String, Object> searchParams;
    /**
     * Page numbers start at 1. showSearchResult treats page 1 as the first page when choosing
     * between the empty view and a no-data toast.
     */
    private int pageIndex = 1;
    private int searchType = 2;
    /**
     * Backs the adapter and item clicks; a list position minus the header count gives the index
     * here.
     */
    private ArrayList<MachineInfo> machines = new ArrayList<>();
    private int pageSize = 20;

    /**
     * Ends both pull indicators. It is called right after a request is sent, not when its result
     * arrives.
     */
    private void refreshListView() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        // Turns load-more off until showSearchResult decides whether more pages exist, so repeated
        // scrolls don't ask for more pages in the meantime.
        xListView.setPullLoadEnable(false);
        pageIndex++;
        presenter.loadSearchPage(searchParams, searchType, pageIndex, pageSize);
        refreshListView();
    }

    /**
     * Every call requests the current pageIndex, so a resume after paging asks for that same page
     * again.
     */
    @Override
    public boolean loadsDataOnResume() {
        presenter.loadSearchPage(searchParams, searchType, pageIndex, pageSize);
        return false;
    }

    @Override
    public void showSearchResult(SearchListResult result) {
        errorLayout.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.VISIBLE);

        // An empty page on page 1 means nothing matched, so the empty view replaces the list and
        // the map button. On a later page the list stays, a no-data toast appears and load-more is
        // turned off.
        if (result.getList() == null || result.getList().size() == 0) {
            if (pageIndex == 1) {
                empty.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
                mapView.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                xListView.setVisibility(View.VISIBLE);
                ToastUtils.getInstance().showToast(getActivity(), getString(R.string.no_data), false);
                xListView.setPullLoadEnable(false);
            }
        } else {
            // Example: with getPages() = 3, pageIndex 3 turns load-more off and pageIndex 2 keeps
            // it on.
            if (result.getPages() <= pageIndex) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            // machines is updated before the adapter, so item clicks can reach the new rows.
            machines.addAll(result.getList());
            if (adapter != null) {
                adapter.addAll(result.getList());
            } else {
                // The first non-empty page builds the adapter over machines, which already holds
                // that page. It also shows a toast built from "secondTypeName" in the search map
                // and the total count.
                adapter = new MachineAdapter(getActivity(), machines, R.layout.new_search_machine_list_item_layout);
                xListView.setAdapter(adapter);
                ToastUtils.getInstance().showToast(getContext(), "共检索到" + searchParams.get("secondTypeName") + result.getTotal() + "台", false);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // "latlng" is needed: its coordinates are read below without a null check.
                location = (TGJLocation) bundle.getSerializable("latlng");
                searchParameter = bundle.getString("parameter");

                JSONObject json = new JSONObject(searchParameter);

                // toMap turns the JSON into a map, cast to HashMap here so the coordinates can be
                // added to it.
                searchParams = (HashMap) presenter.toMap(json);
                Double longtitude = location.getLongitude();
                Double latitude = location.getLatitude();
                // The coordinates go in under "longitude" and "latitude", replacing any keys of
                // the same name from the JSON.
                searchParams.put("longitude", longtitude);
                searchParams.put("latitude", latitude);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_devices_list, container, false);
        // Fills the @BindView fields from this view; onDestroyView releases them through unbinder.
        unbinder = ButterKnife.bind(this, view);

        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        // The refresh timestamp shows when this view was created.
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // List positions include header rows, so the header count is subtracted, and a tap
                // on a header is ignored. Example: with one header, position 3 opens
                // machines.get(2).
                position = position - xListView.getHeaderViewsCount();
                if (position < 0) {
                    return;
                }
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                // The detail screen receives the machine's mid under "id".
                intent.putExtra("id", machines.get(position).getMid());
                startActivity(intent);
            }
        });

        // The map button opens the map search using the same location and parameter text.
        mapView.setOnClickListener(new SearchResultClickListener(this));

        errorLayout.setOnClickListener(new RetryClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Resets paging and removes all rows from both the list and the adapter before requesting
        // page 1 again.
        pageIndex = 1;
        machines.clear();
        if (adapter != null) {
            adapter.clear();
        }

        presenter.loadSearchPage(searchParams, searchType, pageIndex, pageSize);
        refreshListView();
    }

    @Override
    public void onResume() {
        super.onResume();

        setToolbarTitle(getString(R.string.device_list_str));
    }

    /**
     * Fills one row per machine from new_search_machine_list_item_layout.
     */
    class MachineAdapter extends MultiTypeAdapter<MachineInfo> {

        public MachineAdapter(Context context, List<MachineInfo> results, int resourceId) {
            super(context, results, resourceId);
        }

        @Override
        protected void convert(CommonViewHolder holder, MachineInfo machineInfo, int position) {
            ImageView view = (ImageView) holder.getView(R.id.machine_icon_view);
            RequestOptions options =
                    RequestOptions.bitmapTransform(new RoundedCorners(20));
            // Loads the machine icon into the row with Glide, using the request options built
            // above and bg_machine_default.
            Glide.with(NewDevicesListFragment.this.getActivity())
                    .load(machineInfo.getIcon())
                    .apply(options.error(R.drawable.bg_machine_default)
                            .placeholder(R.drawable.bg_machine_default)).into(view);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.setText(R.id.machine_name_tv, machineInfo.getName());
            // The distance is shown as its raw value with "km" appended, so 3.5 becomes "3.5km".
            holder.setText(R.id.distance_tv, machineInfo.getDistance() + "km");
            // Only getIsBind() == 1 shows the recommend tag and approval badge; any other value
            // hides both. Both branches set visibility because rows are reused.
            if (machineInfo.getIsBind() == 1) {
                holder.setVisibility(R.id.recommend_tv, View.VISIBLE);
                holder.setVisibility(R.id.image_approve, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.recommend_tv, View.GONE);
                holder.setVisibility(R.id.image_approve, View.GONE);
            }
            // With no address, the row's district is filled in by reverse geocoding the machine's
            // coordinates when the callback fires, if the row still shows the same machine.
            final TextView describeTv = (TextView) holder.getView(R.id.honor_describe_tv);
            describeTv.setTag(R.id.honor_describe_tv, machineInfo);
            if (!TextUtils.isEmpty(machineInfo.getAddress())) {
                holder.setText(R.id.honor_describe_tv, machineInfo.getAddress());
            } else {
                ReverseGeocoder geoCoder = new ReverseGeocoder(machineInfo.getLatitude(), machineInfo.getLongitude(), new ReverseGeocoder.AddressCallback() {
                    @Override
                    public void setDistrictInfo(String province, String city, String district) {
                        if (describeTv.getTag(R.id.honor_describe_tv) != machineInfo) {
                            return;
                        }
                        holder.setText(R.id.honor_describe_tv, district);
                    }
                });
                geoCoder.geocodeNow();
            }
        }
    }

    @Override
    public SearchListPresenter createPresenter() {
        return new SearchListPresenter();
    }

    @Override
    public void showNetworkNotConnected() {
        // Both kinds of network error show the retry layout instead of the list and map button;
        // tapping it runs onRefresh.
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
        mapView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
        mapView.setVisibility(View.GONE);
    }
}
