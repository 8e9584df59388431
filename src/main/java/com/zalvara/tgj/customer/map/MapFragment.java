/*
 * Runs a map screen that finds machines near a location and lists them in a bottom sheet.
 * MapCallback receives camera, cluster-tap and lifecycle events from the MachineMapView held in
 * mapPresenter, and sends searches to the inherited presenter. The presenter answers through
 * onClusterMachines, startClusterAnimation, onMachinesLoaded and onLocationUpdated, which draw
 * markers or fill the list. Zoom 7.2 divides detailed searches from zoom-based cluster searches,
 * and zoomLevel, clusterZoomState, lastLatLng and pendingSearchResult carry state between camera
 * events. onCreateView must build mapPresenter before initTabs and initBottomSheet, and onResume
 * reads the currentLocation that onCreate loads.
 */
package com.zalvara.tgj.customer.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.XXPermissions;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.ClusterMachine;
import com.zalvara.api.bean.HaveNewInfoBean;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.MachineTypeChild;
import com.zalvara.api.bean.TGJLatLng;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.CertificationDialog;
import com.zalvara.tgj.common.dialog.PermissionDescriptionDialog;
import com.zalvara.tgj.common.utils.GeoDistanceUtils;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.customer.detail.DetailActivity;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.customer.map.type.SelectMachineTypeActivity;
import com.zalvara.tgj.customer.search.SearchActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.me.lessee.LesseeApproveActivity;
import com.zalvara.tgj.home.me.lessee.result.EnterpriseApproveResultActivity;
import com.zalvara.tgj.home.message.MessageActivity;
import com.zalvara.tgj.circlemodel.CircleConfigLoader;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.map.MachineMapView;
import com.zalvara.tgj.map.MachineMapView.MachineClusterItem;
import com.zalvara.tgj.module.map.view.cluster.model.Cluster;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Two controllers are in play: presenter is inherited from MvpFragment, comes from createPresenter
 * and issues data requests, while mapPresenter is the MachineMapView that draws the map.
 */
public class MapFragment extends MvpFragment<MapPresenter> implements MapView {
    @BindView(R.id.app_bar_layout)
    View appBarLayout;
    @BindView(R.id.list_layout)
    LinearLayout listLayout;
    @SuppressLint("HandlerLeak")
    private Handler clusterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (clusterIterator != null && clusterIterator.hasNext()) {
                final ClusterMachine item = clusterIterator.next();
                Bundle bundle = buildLocationBundle(item.getLatitude(), item.getLongitude());
                // The marker key is the latitude string followed by the longitude string, so
                // "30.5" and "114.3" give "30.5114.3".
                mapPresenter.showMarker(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()), bundle,
                        item.getLatitude() + item.getLongitude(), item.getCount());
                // The list given to startClusterAnimation is emptied as it is drawn, so it must
                // support removal; once it is empty the next tick stops the timer.
                clusterIterator.remove();//迭代器安全删除
            } else {
                stopTimer();
            }
        }
    };
    private NestedScrollView bottomSheetLayout;
    private RecyclerView devicesRecyclerView;
    /**
     * Backing list handed to the adapter; setupMachineList replaces its contents in place rather
     * than swapping the reference.
     */
    private ArrayList<MachineInfo> displayedMachines = new ArrayList<>();
    /**
     * Holds the machines of the last tapped cluster; onClusterClick refills it.
     */
    private ArrayList<MachineInfo> machineListCopy = new ArrayList<>();
    private CommonAdapter<MachineInfo> machineAdapter;
    @BindView(R.id.drag_btn_layout)
    RelativeLayout dragBtnLayout;
    @BindView(R.id.app_bar_list)
    View appBarList;
    private ImageView dragButton;
    private BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
    @BindView(R.id.title_view)
    View titleView;
    private com.zalvara.tgj.map.MapPresenter mapPresenter;
    private List<String> locationPermissions;
    private String cityName;
    private List<TextView> tabTextViews = new ArrayList<>();

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.find_devices_btn)
    ImageView findDevicesBtn;
    TGJLatLng lastLatLng;
    private String machineTypeId;
    private View rootView;
    private TGJLocation currentLocation;
    private TGJLatLng currentLatLng;
    @BindView(R.id.title)
    TextView title;
    /**
     * -1 means no settled camera zoom has been recorded yet; onActivityResult and onRefreshClick
     * treat it as unknown.
     */
    private float zoomLevel = -1;
    /**
     * 2 marks the detailed mode above zoom 7.2 and 6.5 the zoomed-out cluster mode.
     * onMapStatusChanged compares against it so the same kind of search is not repeated while the
     * mode is unchanged.
     */
    private float clusterZoomState;
    /**
     * Lets onResume run the initial centre-and-search only once per fragment instance.
     */
    private boolean firstLocate = true;
    @BindView(R.id.rank_refresh_layout)
    LinearLayout rankRefreshLayout;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Machine ids of the page currently requested; loadPage clears and refills it before each
     * request.
     */
    private List<String> pageMachineIds = new ArrayList<>();
    /**
     * Accumulates every loaded page; onMachinesLoaded appends to it and redraws the whole list.
     */
    private ArrayList<MachineInfo> allMachines = new ArrayList<>();

    @BindView(R.id.refresh_btn)
    ImageButton refreshBtn;
    @BindView(R.id.msg_tip)
    ImageView msgTip;

    /**
     * Static, so the value outlives this fragment. onResume shows the permission explanation only
     * while it is true, requestLocationPermission clears it, and onStart sets it again when
     * locationPermissionGranted is true.
     */
    public static boolean needPermissionCheck = true;
    /**
     * Static as well; onDenied sets it to true and onGranted to false, and onStart reads it.
     */
    public static boolean locationPermissionGranted = false;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.message)
    ImageView message;

    /**
     * While true, the next STATE_COLLAPSED callback is swallowed once and the flag resets.
     */
    private boolean skipNextCollapse = false;
    /**
     * True after a zoom-out or a refresh; onClusterMachines then zooms to 6 instead of drawing
     * when fewer than 50 machines come back.
     */
    private boolean showingNearby = false;

    private CircleConfigLoader machineTypeRepository = new CircleConfigLoader();

    Unbinder unbinder;

    private SuggestionItem searchElement;
    @BindView(R.id.img_title_down)
    ImageView imgTitleDown;
    @BindView(R.id.machine_list)
    ImageButton machineList;
    @BindView(R.id.more_type)
    ImageButton moreType;
    @BindView(R.id.rank_btn)
    ImageButton rankBtn;
    /**
     * Read at field initialisation; initTabs indexes element 0, so this list must not be empty.
     */
    private List<MachineTypeChild> machineTypes = machineTypeRepository.getMachineChildren();
    private int selectedTabIndex = 0;
    private Timer timer;
    private TimerTask timerTask;
    private Iterator<ClusterMachine> clusterIterator;
    @BindView(R.id.subscriber_list)
    ImageButton subscriberList;

    /**
     * Rebuilds the bottom-sheet list from scratch on every call, with a new layout manager and
     * adapter and a newly computed peek height, and then collapses the sheet. The incoming list is
     * copied into displayedMachines, so the caller's list and the adapter's list are separate
     * objects.
     */
    private void setupMachineList(ArrayList<MachineInfo> machineList) {
        this.displayedMachines.clear();
        this.displayedMachines.addAll(machineList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        devicesRecyclerView.setLayoutManager(layoutManager);

        devicesRecyclerView.clearOnScrollListeners();
        devicesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    if (machineAdapter == null) {
                        return;
                    }
                }
            }
        });

        // The click handler indexes this captured list, which showMachineList passes as
        // allMachines; row positions line up with it because displayedMachines is a copy of the
        // same contents.
        final ArrayList<MachineInfo> list = machineList;
        machineAdapter = new CommonAdapter<MachineInfo>(getActivity(), R.layout.search_machine_list_item_layout, this.displayedMachines) {
            @Override
            protected void convert(final ViewHolder holder, final MachineInfo machineInfo, int curList) {
                ImageView imageView = holder.getView(R.id.machine_icon_view);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));

                Glide.with(getActivity())
                        .load(machineInfo.getIcon())
                        .apply(options.error(R.drawable.bg_machine_default).placeholder(R.drawable.bg_machine_default))
                        .into(imageView);

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.setText(R.id.machine_name_tv, machineInfo.getName());
                TGJLatLng base = new TGJLatLng(machineInfo.getLatitude(), machineInfo.getLongitude());

                mapPresenter.getCurrentPosition();

                holder.setText(R.id.distance_tv, machineInfo.getDistance() + "km");
                // Only an isBind of exactly 1 turns both views on; any other value passes false
                // for both.
                if (machineInfo.getIsBind() == 1) {
                    holder.setVisible(R.id.recommend_tv, true);
                    holder.setVisible(R.id.image_approve, true);
                } else {
                    holder.setVisible(R.id.recommend_tv, false);
                    holder.setVisible(R.id.image_approve, false);
                }
                String address = machineInfo.getAddress();
                holder.itemView.setTag(R.id.honor_describe_tv, machineInfo);
                // A stored address is used directly and the early return skips geocoding;
                // otherwise the area returned by ReverseGeocoder fills the view when its callback
                // runs, provided the row still shows the same machine.
                if (!TextUtils.isEmpty(address)) {
                    holder.setText(R.id.honor_describe_tv, machineInfo.getAddress());
                    return;
                }
                holder.setText(R.id.honor_describe_tv, "");
                new ReverseGeocoder(machineInfo.getLatitude(), machineInfo.getLongitude(), new ReverseGeocoder.AddressCallback() {
                    @Override
                    public void setDistrictInfo(final String province, final String city, final String area) {
                        if (holder.itemView.getTag(R.id.honor_describe_tv) == machineInfo) {
                            holder.setText(R.id.honor_describe_tv, area);
                        }
                    }
                }).geocodeNow();
            }
        };
        machineAdapter.setOnItemClickListener((new OnItemClickListener() {
            // A row click opens DetailActivity, passing the machine's mid under the "id" extra.
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String mid = list.get(position).getMid();
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("id", mid);
                startActivity(intent);
            }

            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        }));
        devicesRecyclerView.setAdapter(machineAdapter);
        // Runs once after the next layout pass, since sizes are zero before then, and removes
        // itself first so later layouts do not resize the sheet again.
        bottomSheetLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomSheetLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = bottomSheetLayout.getHeight();
                int measuredHeight = bottomSheetLayout.getMeasuredHeight();

                int listHeight = devicesRecyclerView.getHeight();
                int listMeasuredHeight = devicesRecyclerView.getMeasuredHeight();
                int itemCount = devicesRecyclerView.getChildCount();
                // getChildCount counts attached rows, not all adapter items. With a 600 px list
                // and 5 attached rows the peek is 600/5*3 = 360 px plus 40 dp, so three rows show;
                // with 3 or fewer rows the whole measured list plus 40 dp is used. The division is
                // integer.
                if (itemCount > 3) {
                    bottomSheetBehavior.setPeekHeight(listHeight / itemCount * 3 + DensityUtils.dp2px(getContext(), 40));
                } else {
                    bottomSheetBehavior.setPeekHeight(listMeasuredHeight + DensityUtils.dp2px(getContext(), 40));
                }
            }
        });
        // Collapsing is what first shows the sheet at the peek height computed above.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * A cancelled Timer cannot be scheduled again, so startClusterAnimation always creates a fresh
     * one after calling this.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
    }

    /**
     * Returns to the plain map: restores the home navigation and title, clears markers and hides a
     * non-empty sheet, then defers to showListLayout, which also restarts locating.
     */
    private void showMapView() {
        if (HomeActivity.instance != null) {
            HomeActivity.instance.bottomNavigation.setVisibility(View.VISIBLE);
            HomeActivity.instance.bottomLine.setVisibility(View.VISIBLE);
        }
        mapPresenter.clearMarkers();
        appBarLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN && !displayedMachines.isEmpty()) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        showListLayout();
    }

    /**
     * The "type" value matters: MapCallback.onMarkerClick parses lat and lng only when "type" is
     * non-empty, so every bundle built here qualifies.
     */
    private Bundle buildLocationBundle(String latitude, String longitude) {
        Bundle locationBundle = new Bundle();
        locationBundle.putString("type", "TGJ");
        locationBundle.putString("lat", latitude);
        locationBundle.putString("lng", longitude);
        return locationBundle;
    }

    /**
     * Ignores null or empty input, otherwise hides the home navigation, the app bar and the list
     * layout to make room for the sheet, then fills it.
     */
    private void showMachineList(ArrayList<MachineInfo> machineList) {
        if (machineList == null || machineList.isEmpty()) {
            return;
        }

        if (HomeActivity.instance != null) {
            HomeActivity.instance.bottomNavigation.setVisibility(View.GONE);
            HomeActivity.instance.bottomLine.setVisibility(View.GONE);
        }

        appBarLayout.setVisibility(View.GONE);
        titleView.setVisibility(View.INVISIBLE);
        int size = machineList.size();
        listLayout.setVisibility(View.GONE);
        setupMachineList(machineList);
    }

    /**
     * Starts a new listing at page 1. It drops the adapter and clears allMachines so machines from
     * an earlier cluster are not mixed into the new one.
     */
    private void resetMachineList(ArrayList<MachineInfo> machineList) {
        if (machineList == null || machineList.isEmpty()) {
            return;
        }

        pageIndex = 1;
        machineAdapter = null;
        allMachines.clear();
        loadPage(machineList);
    }

    /**
     * Turns the current page into machine ids and asks the presenter for their details; the reply
     * arrives in onMachinesLoaded. With pageSize 10 and 4 machines, page 1 gives start 0 and end
     * 10 clamped to 4, so ids 0 to 3 are sent. A start past the end sends an empty id list.
     */
    private void loadPage(ArrayList<MachineInfo> machineList) {
        int start = pageStart(pageIndex);
        int end = pageEnd(pageIndex);
        if (end >= machineList.size()) {
            end = machineList.size();
        }
        pageMachineIds.clear();
        for (int i = start; i < end; i++) {
            pageMachineIds.add(machineList.get(i).getMid());
        }
        presenter.fetchMachines(pageMachineIds);
    }

    /**
     * Exclusive end index: page 2 ends at 20.
     */
    private int pageEnd(int pageIndex) {
        return pageIndex * pageSize;
    }

    /**
     * Inclusive start index: page 2 starts at 10, page 1 at 0.
     */
    private int pageStart(int pageIndex) {
        return (pageIndex - 1) * pageSize;
    }

    /**
     * Needs rootView, so it must run after onCreateView sets it. The sheet starts hidden and
     * hideable, and its state callback switches the title, list app bar and drag button between
     * the map, peek and full-list layouts.
     */
    private void initBottomSheet() {
        bottomSheetLayout = rootView.findViewById(R.id.list_bottom_sheet_1);
        devicesRecyclerView = rootView.findViewById(R.id.devices_recycler_view);
        dragButton = rootView.findViewById(R.id.drag_btn);
        dragButton.setBackgroundResource(R.drawable.map_device_list_down);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding also restores the map layout. showListLayout sets STATE_HIDDEN only when
                // the state differs, so calling it from here does not loop.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    showListLayout();
                    mapPresenter.refreshMap();
                    appBarList.setVisibility(View.GONE);
                    dragBtnLayout.setVisibility(View.VISIBLE);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (skipNextCollapse) {
                        skipNextCollapse = false;
                        return;
                    }
                    dragBtnLayout.setVisibility(View.VISIBLE);
                    appBarList.setVisibility(View.GONE);
                    titleView.setVisibility(View.INVISIBLE);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    dragBtnLayout.setVisibility(View.GONE);
                    appBarList.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                float y;
                if (slideOffset > 0.0f) {
                    y = bottomSheet.getHeight() * slideOffset;
                    appBarList.setAlpha(slideOffset);
                } else {
                    y = bottomSheetBehavior.getPeekHeight() * slideOffset;
                }
                if (y < 0.0F && Math.abs(y) <= bottomSheetBehavior.getPeekHeight()) {
                    rankRefreshLayout.setTranslationY(-(bottomSheetBehavior.getPeekHeight() + y) + DensityUtils.dp2px(getContext(), 40));
                    findDevicesBtn.setTranslationY(-(bottomSheetBehavior.getPeekHeight() + y) + DensityUtils.dp2px(getContext(), 40));

                }
            }
        });

    }

    /**
     * Adds one custom-text tab per machine type and keeps the TextViews so colours and fonts can
     * be switched by index. The first type's id becomes machineTypeId before any tab event, so the
     * first searches in onResume use it.
     */
    private void initTabs() {
        tabTextViews.clear();
        for (int i = 0; i < machineTypes.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            TextView customView = (TextView) View.inflate(getActivity(), R.layout.layout_custom_tab, null);
            customView.setText(machineTypes.get(i).getName());
            tab.setCustomView(customView);
            mTabLayout.addTab(tab);
            tabTextViews.add(customView);
        }
        tabTextViews.get(0).setTextColor(getResources().getColor(R.color.black_3));
        machineTypeId = machineTypes.get(0).getId();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change clears markers, stops drawing the old type's counts, highlights only
                // the chosen tab, searches by the new type (its result is drawn, also when zoomed
                // out) and records the index that onMoreTypeClick reads.
                mapPresenter.resetView();
                clusterIterator = null;
                showingNearby = false;
                for (int i = 0; i < machineTypes.size(); i++) {
                    if (tab.getPosition() == i) {
                        tabTextViews.get(i).setTextColor(getResources().getColor(R.color.black_3));
                        setMediumFont(tabTextViews.get(i));
                    } else {
                        tabTextViews.get(i).setTextColor(getResources().getColor(R.color.FF8B8B8B));
                        setRegularFont(tabTextViews.get(i));
                    }
                }
                machineTypeId = machineTypes.get(tab.getPosition()).getId();
                presenter.loadMachinesInCity(machineTypeId);
                LogUtils.logDebug("initTableView  searchDeviceByChangeTab");
                selectedTabIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                machineTypeId = machineTypes.get(tab.getPosition()).getId();
            }
        });
    }

    /**
     * Clears needPermissionCheck at once, before any answer arrives, so onResume does not reopen
     * the explanation dialog while the system request is showing. A grant triggers
     * refreshMachines(true).
     */
    private void requestLocationPermission() {
        PermissionRequester.requestFragmentPermissions(this, locationPermissions, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, List<String> deniedForever) {
                presenter.restartLocation(true);
                locationPermissionGranted = false;
            }

            @Override
            public void onDenied(List<String> denied, List<String> deniedForever) {
                locationPermissionGranted = true;
            }
        });
        needPermissionCheck = false;
    }

    /**
     * Adapter from map events to fragment state; mapPresenter is given one instance in
     * onCreateView.
     */
    private class MapCallback implements com.zalvara.tgj.map.MachineMapCallback {
        @Override
        public void onMarkerClick(Bundle extras) {
            if (extras == null) {
                return;
            }
            if (!TextUtils.isEmpty(extras.getString("type"))) {
                TGJLocation location = new TGJLocation(Double.valueOf(extras.getString("lat")), Double.valueOf(extras.getString("lng")));
                mapPresenter.showMessage(extras.getString("lat"), extras.getString("lng"));
                mapPresenter.setZoom(7.7f);
            }
        }

        @Override
        public void onMapStatusChanged(double latitude, double longitude, float zoom) {
            new ReverseGeocoder(String.valueOf(latitude), String.valueOf(longitude), new ReverseGeocoder.AddressCallback() {
                @Override
                public void setDistrictInfo(final String province, final String city, final String area) {
                    if (isDetached()) {
                        return;
                    }

                    if (TextUtils.isEmpty(province)) {
                        return;
                    }
                    title.setText(province);
                    cityName = province;
                }
            }).geocodeNow();

            currentLatLng = new TGJLatLng(latitude, longitude);

            currentLocation = new TGJLocation(latitude, longitude);
            // A search result from onActivityResult has already issued its own search, so this
            // first camera event only records zoom and position and clears the flag.
            if (pendingSearchResult) {
                zoomLevel = zoom;
                lastLatLng = new TGJLatLng(latitude, longitude);
                currentLocation = new TGJLocation(latitude, longitude);
                pendingSearchResult = false;
                return;
            }
            // Example: zooming from 6.0 to 8.0 differs by more than 0.02 and the old zoom is not
            // above 7.2, so the distance test is skipped and a detailed search runs unless the
            // state is already 2. From 8.0 to 8.01 nothing happens, but zoomLevel is still updated
            // below.
            if (zoom > 7.2f) {
                if (Math.abs(zoomLevel - zoom) > 0.02) {
                    // Panning while staying zoomed in searches again only after the centre moves
                    // 200000 or more, as GeoDistanceUtils measures it from lastLatLng. The early
                    // return skips the bookkeeping at the end, so lastLatLng stays at the last
                    // point that searched.
                    if (zoomLevel > 7.2f && GeoDistanceUtils.distanceBetween(currentLatLng, lastLatLng) < 200000) {
                        return;
                    }

                    if (lastLatLng.longitude != currentLatLng.longitude || clusterZoomState != 2) {

                        showingNearby = false;
                        TGJLocation location = new TGJLocation(latitude, longitude);
                        presenter.fetchNearbyMachines(machineTypeId, location, false, false);
                    }
                    clusterZoomState = 2;
                }
            } else {
                // At or below 7.2 only a transition from above 7.2 counts; once zoomed out,
                // further changes return early. The 6.5 state limits the zoom-based search to one
                // per entry into this mode.
                if (Math.abs(zoomLevel - zoom) > 0.02) {
                    if (zoomLevel <= 7.2f) {
                        return;
                    }
                    showingNearby = true;
                    if (clusterZoomState != 6.5f) {
                        clusterZoomState = 6.5f;
                        presenter.loadAreaMachines(machineTypeId, false);
                    }
                }
            }

            LogUtils.logDebug("onMapStatusChangeFinish  searchDevice ");

            // Reached only when no branch returned early, so these fields hold the last camera
            // state that was acted on.
            zoomLevel = zoom;
            lastLatLng = new TGJLatLng(latitude, longitude);
            currentLocation = new TGJLocation(latitude, longitude);
        }

        @Override
        public void onClusterClick(final Cluster<MachineClusterItem> cluster) {
            if (!isUserLoggedIn()) {
                Intent intent = new Intent(getContext(), LoginRegisterActivity.class);
                intent.putExtra("has_login", true);
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
                return;
            }
            if (UserSession.getLocationStore(getActivity()).getUserInfo().getLeasee() != 2) {
                showPermissionDialog();
                return;
            }
            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            showLoading();
            // The Handler binds to the calling thread's looper, and the body runs 500 ms later on
            // that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mapPresenter.startLocating();
                    TGJLatLng position = mapPresenter.getCurrentPosition();
                    LatLng latLng = cluster.getPosition();
                    if (position != null) {
                        final TGJLatLng latLng2 = new TGJLatLng(latLng.latitude, latLng.longitude);
                        // A route is planned from the cluster to the current position only when a
                        // position is known; the loading view is also hidden at the end of this
                        // runnable whether or not routing finishes.
                        mapPresenter.planRoute(latLng2, position, new com.zalvara.tgj.map.MapPresenter.Callback() {
                            @Override
                            public void onFinished() {
                                hideLoading();
                            }
                        });
                    }
                    Iterator<MachineClusterItem> iterator = cluster.getItems().iterator();
                    ArrayList<MachineInfo> machineListCopy = new ArrayList<>();
                    boolean isBind = false;
                    while (iterator.hasNext()) {
                        MachineClusterItem ele = iterator.next();
                        machineListCopy.add(ele.getMachineInfo());
                        // Each item is queried under the key formed by concatenating its latitude
                        // and longitude strings.
                        mapPresenter.queryPlace(ele.getMachineInfo().getLatitude() + ele.getMachineInfo().getLongitude(), ele);
                    }
                    // The info window is marked bound when at least one machine has isBind 1.
                    for (int i = 0; i < machineListCopy.size(); i++) {
                        if (machineListCopy.get(i).getIsBind() == 1) {
                            isBind = true;
                            break;
                        }
                    }
                    final Bundle bundle = buildLocationBundle("" + latLng.latitude, "" + latLng.longitude);
                    // Here the key joins the doubles, so 30.5 and 114.3 give "30.5114.3".
                    mapPresenter.showInfoWindow(isBind ? 1 : 0, latLng.latitude, latLng.longitude, bundle, latLng.latitude + "" + latLng.longitude, cluster.getItems().size());
                    // The local list shadows the field, hence the qualified access;
                    // resetMachineList then starts paging through this cluster's machines.
                    MapFragment.this.machineListCopy.clear();
                    MapFragment.this.machineListCopy.addAll(machineListCopy);
                    resetMachineList(machineListCopy);
                    hideLoading();
                }
            }, 500);
        }

        @Override
        public void onMapLoaded() {
            LogUtils.logDebug("OnMapLoadedCallback  loadData");
        }

        @Override
        public void onMapClick() {
            showListLayout();
            mapPresenter.refreshMap();
        }
    }

    /**
     * Returns the screen to its map state: shows the home navigation, list layout, app bar and
     * title, clears markers, hides the sheet, and restarts locating.
     */
    private void showListLayout() {
        if (HomeActivity.instance != null) {
            HomeActivity.instance.bottomNavigation.setVisibility(View.VISIBLE);
            HomeActivity.instance.bottomLine.setVisibility(View.VISIBLE);
        }
        listLayout.setVisibility(View.VISIBLE);
        mapPresenter.clearMarkers();
        appBarLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        mapPresenter.startLocating();
    }

    @Override
    public void onMachinesLoaded(ArrayList<MachineInfo> machineList) {
        allMachines.addAll(machineList);
        showMachineList(allMachines);
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter();
    }

    @Override
    public void onLocationUpdated(TGJLocation location) {
        if (location == null) {
            return;
        }
        mapPresenter.showLocation(location);
        presenter.fetchNearbyMachines(machineTypeId, location, false,false);
    }

    @Override
    public void startClusterAnimation(List<ClusterMachine> clusterMachines) {
        stopTimer();
        showListLayout();
        mapPresenter.refreshMap();
        mapPresenter.resetView();
        clusterIterator = clusterMachines.iterator();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                clusterHandler.sendMessage(msg);
            }
        };
        timer.schedule(timerTask, 0, 10);
    }

    @Override
    public void onNewInfo(HaveNewInfoBean resp) {
        if (resp.getUnread()) {
            msgTip.setVisibility(View.VISIBLE);
        } else {
            msgTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            searchElement = (SuggestionItem) data.getSerializableExtra("search_element");
            if (searchElement == null) {
                return;
            }
            // 首先搜索区域
            currentLocation = new TGJLocation(searchElement.getLatitude(),
                    searchElement.getLongitude());
            cityName = searchElement.getCity();
            title.setText(cityName);
            pendingSearchResult = true;
            presenter.fetchNearbyMachines(machineTypeId, currentLocation, false, false);
        } else if (188 == requestCode && Activity.RESULT_OK == resultCode) {
            String machineType1 = data.getStringExtra("machineType1");
            machineTypeId = data.getStringExtra("machineType2");
            // The tab whose id matches machineType2 is highlighted and the others greyed; if none
            // matches, selectedTabIndex keeps its previous value.
            for (int i = 0; i < machineTypes.size(); i++) {
                if (machineTypes.get(i).getId().equals(machineTypeId)) {
                    selectedTabIndex = i;
                    tabTextViews.get(i).setTextColor(getResources().getColor(R.color.black_3));
                } else {
                    tabTextViews.get(i).setTextColor(getResources().getColor(R.color.light_black_9));
                }
            }
            mTabLayout.setScrollPosition(selectedTabIndex, 0f, true);
            // An unknown zoom or a detailed zoom searches by type; a zoomed-out map searches by
            // zoom with autoShow true, which makes onClusterMachines zoom to 7.2.
            if (zoomLevel == -1 || zoomLevel > 7.2f) {
                presenter.loadMachinesInCity(this.machineTypeId);
            } else {
                presenter.loadAreaMachines(this.machineTypeId, true);
            }
        }
    }

    @Override
    public void onClusterMachines(List<MachineInfo> machineInfos, boolean autoShow) {
        if(showingNearby && machineInfos.size() < 50) {
            mapPresenter.setZoom(6);
        } else {
            mapPresenter.startLocating();
            showMapView();
            mapPresenter.refreshMap();
            mapPresenter.resetView();
            mapPresenter.showMachines(machineInfos);
            if (autoShow) {
                mapPresenter.setZoom(7.2f);
                clusterZoomState = 2;
            }
        }

    }

    /**
     * Set by a search result in onActivityResult and consumed by the next onMapStatusChanged.
     */
    boolean pendingSearchResult = false;

    public MapFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (TextUtils.isEmpty(cityName)) {
            cityName = UserSession.getLocationStore(getActivity()).getCity();
        }
        currentLocation = UserSession.getLocationStore(getActivity()).getLocation();
        lastLatLng = UserSession.getLocationStore(getActivity()).getLocation().getLatLng();
        locationPermissions = new ArrayList<>();
        locationPermissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        locationPermissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_baidu, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.getInstance().setTransparentLightStatusBar(requireActivity());
        mapPresenter = new MachineMapView();
        mapPresenter.bindMapView(new MapCallback());
        mapPresenter.initMap(R.id.map_view, getActivity(), view);
        mapPresenter.setZoom(18);
        rootView = view.findViewById(R.id.root_view);
        initTabs();
        initBottomSheet();
        bindClickListeners();
        return view;
    }

    private void bindClickListeners() {
        findDevicesBtn.setOnClickListener(v -> onFindDevicesClick(v));
        refreshBtn.setOnClickListener(v -> onRefreshClick(v));
        message.setOnClickListener(v -> onMessageClick(v));
        title.setOnClickListener(v -> onTitleClick(v));
        imgTitleDown.setOnClickListener(v -> onTitleDownClick(v));
        back.setOnClickListener(v -> onBackClick(v));
        moreType.setOnClickListener(v -> onMoreTypeClick(v));
    }

    /**
     * Login is required first, then leasee state 2; only then is the type picker launched in
     * "findExact" mode with the current city and location.
     */
    private void onFindDevicesClick(View v) {
        if (!isUserLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginRegisterActivity.class);
            intent.putExtra("has_login", true);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
            return;
        }
        int leaseeState = UserSession.getLocationStore(getActivity()).getUserInfo().getLeasee();
        if (leaseeState != 2) {
            showPermissionDialog();
            return;
        }
        SelectMachineTypeActivity.launchFromContext(requireActivity(), "findExact", cityName, currentLocation);
    }

    /**
     * Only runs when location is enabled. It recentres on the session's stored location in nearby
     * mode and restores the last recorded zoom when one exists.
     */
    private void onRefreshClick(View v) {
        if (checkLocationEnabled()) {
            showingNearby = true;
            TGJLocation location = UserSession.getLocationStore(getActivity()).getLocation();
            mapPresenter.showAddress(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            mapPresenter.refreshMap();
            presenter.updateLastLocation(location);
            if (zoomLevel != -1) {
                mapPresenter.setZoom(zoomLevel);
            }
        }
    }

    private void onMessageClick(View v) {
        if (isUserLoggedIn()) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), LoginRegisterActivity.class);
            intent.putExtra("has_login", true);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
        }
    }

    /**
     * Opens search for the current city; the result returns to onActivityResult under code 256.
     */
    private void onTitleClick(View v) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("city", cityName);
        startActivityForResult(intent, 256);
    }

    /**
     * Same request as tapping the title, so both views lead to the same result branch.
     */
    private void onTitleDownClick(View v) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("city", cityName);
        startActivityForResult(intent, 256);
    }

    private void onBackClick(View v) {
        showListLayout();
    }

    /**
     * Passes the current tab's parent id so the picker opens on that group; its answer returns
     * under code 188.
     */
    private void onMoreTypeClick(View v) {
        if (machineTypes == null || machineTypes.size() == 0) {
            return;
        }
        Intent intent = new Intent(requireActivity(), SelectMachineTypeActivity.class);
        intent.putExtra("machineType1", 0);
        intent.putExtra("machineType2", machineTypes.get(selectedTabIndex).getParentId()); // 父级项目分类
        intent.putExtra("intentType", "selectMachineMoreType");
        startActivityForResult(intent, 188);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mapPresenter.stopLocating();
        stopTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapPresenter.clearOverlays();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needPermissionCheck) {
            if (!XXPermissions.isGranted(requireContext(), locationPermissions)) {
                PermissionDescriptionDialog dialog = new PermissionDescriptionDialog();
                dialog.setIconResId(R.mipmap.icon_permission_location);
                dialog.setTitle("定位权限");
                dialog.setMessage("此应用需要定位服务才能搜索到您的周边车辆信息，否则部分功能可能无法使用");
                dialog.setCallback(() -> {
                    requestLocationPermission();
                });
                dialog.show(getChildFragmentManager(), "");
            }
        }
        title.setText(cityName);
        if (UserSession.getLocationStore(getContext()).isLoggedIn()) {
            presenter.loadNewInfo();
        }
        mapPresenter.resetView();
        presenter.restartLocation(false);
        if (searchElement != null) {
            mapPresenter.showAddress(searchElement.getLatitude(), searchElement.getLongitude());
            presenter.fetchNearbyMachines(machineTypeId, new TGJLocation(
                    searchElement.getLatitude(), searchElement.getLongitude()), false, false);
            searchElement = null;
        }
        hideLoading();
        UserSession.getLocationStore(getActivity());
        // The first resume centres on the location loaded in onCreate and searches there; later
        // resumes skip this.
        if (firstLocate) {
            mapPresenter.showAddress(String.valueOf(currentLocation.getLatitude()), String.valueOf(currentLocation.getLongitude()));
            presenter.fetchNearbyMachines(machineTypeId, currentLocation, false, false);
            firstLocate = false;
        }
        currentLatLng = UserSession.getLocationStore(getActivity()).getLocation().getLatLng();

        if (isUserLoggedIn()) {
            presenter.loadStaticInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (locationPermissionGranted) {
            needPermissionCheck = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onMapLocationChanged(TGJLocation location) {
        currentLatLng = new TGJLatLng(location.getLatitude(), location.getLongitude());
        mapPresenter.updateLocation(location);
    }

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }

    /**
     * The dialog reports through onLeaseeCheck whether the user chose to continue.
     */
    public void showPermissionDialog() {
        CertificationDialog dialog = new CertificationDialog();
        dialog.setCallback(verified -> onLeaseeCheck(verified));
        dialog.show(getFragmentManager(), null);
    }

    /**
     * Acts only on a positive answer: leasee state 0 opens the approval form, states 1 and 3 open
     * the result page, and any other state does nothing.
     */
    private void onLeaseeCheck(boolean leaseeCheck) {
        if (leaseeCheck) {
            UserInfo userInfo = UserSession.getLocationStore(getActivity()).getUserInfo();
            if (userInfo.getLeasee() == 0) {
                LesseeApproveActivity.start(getContext(), 0);
            } else if (userInfo.getLeasee() == 1 || userInfo.getLeasee() == 3) {
                EnterpriseApproveResultActivity.start(getContext());
            }
        }
    }
}
