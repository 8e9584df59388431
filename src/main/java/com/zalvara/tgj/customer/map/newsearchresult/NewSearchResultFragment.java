/*
 * Shows machine search results on a map with a draggable bottom-sheet list beneath it. The
 * arguments supply the initial machines, the user's location and a JSON filter; onCreateView draws
 * the machines as markers, and showSearchResults later replaces them with fresh results. Tapping a
 * cluster draws a route to it from the current position, fills allMachines and starts paging.
 * loadPage sends ten mids at a time to the presenter, and showNearbyMachines appends the machines
 * it receives to resultMachines and rebuilds the list. Scrolling to the last row schedules the
 * next page after one second.
 */
package com.zalvara.tgj.customer.map.newsearchresult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.TGJLatLng;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.customer.detail.DetailActivity;
import com.zalvara.tgj.circlemodel.CircleConfigLoader;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.map.MachineMapView;
import com.zalvara.tgj.map.MapPresenter;
import com.zalvara.tgj.map.MachineMapCallback;
import com.zalvara.tgj.module.map.view.cluster.model.Cluster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class NewSearchResultFragment extends MvpFragment<NewSearchResultPresenter>  implements NewSearchResultView{
  /**
   * Machine ids of the page currently being requested; loadPage clears and refills it before each
   * presenter call.
   */
  private List<String> mids=new ArrayList<>();

    /**
     * Looked up in onCreate from the "type" entry of params and inserted into the search_result
     * string together with a count.
     */
    private String machineName;
    @BindView(R.id.list_btn)
    ImageButton listBtn;
    private RecyclerView recyclerView;
    @BindView(R.id.search_result_tv)
    TextView searchResultTv;

    @BindView(R.id.drag_btn_layout)
    RelativeLayout dragBtnLayout;
    private ImageView dragBtn;
    @BindView(R.id.map_bg)
    ImageButton mapBg;
    private NestedScrollView bottomSheet;
    private BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
    /**
     * Filled from the "list" argument or by showSearchResults; null when no arguments were given,
     * which is why onCreateView checks it before binding the map.
     */
    private ArrayList<MachineInfo> initialMachines;
    private  TGJLocation location;
    Unbinder unbinder;
    private MapPresenter mapPresenter;

    @BindView(R.id.app_bar_layout)
    View appBarLayout;

    @BindView(R.id.back_btn)
    ImageButton backBtn;

    @BindView(R.id.search_tv)
    TextView searchTv;
    /**
     * Backing list passed to the adapter; setupRecycler clears and refills it, so an existing
     * adapter only needs notifying instead of being rebuilt.
     */
    private ArrayList<MachineInfo> listItems=new ArrayList<>();

    /**
     * Every machine of the last tapped cluster; the scroll listener pages through this list, not
     * through the list passed to setupRecycler.
     */
    private ArrayList<MachineInfo> allMachines=new ArrayList<>();
    /**
     * 1-based page index; page n covers indices (n-1)*pageSize up to n*pageSize, exclusive.
     */
    private int page = 1;
    private int pageSize=10;
    /**
     * Gathers the machines delivered for every page since loadFirstPage, so the list shows pages 1
     * to page together.
     */
    private ArrayList<MachineInfo> resultMachines=new ArrayList<>();
    private Handler handler=new Handler();
    /**
     * Set just before a delayed page load so the sheet callback skips the next COLLAPSED state,
     * keeping the drag button and toolbar as they were; the first collapse consumes it.
     */
    private boolean ignoreCollapse=false;
    /**
     * True when the current page reaches the end of its list. The scroll listener also sets it
     * early, so a page request already pending cannot be queued twice.
     */
    public boolean lastPage;
    private LinearLayoutManager layoutManager;
    /**
     * Null until setupRecycler first builds it. loadFirstPage resets it to null so a new cluster
     * gets a fresh one, and the scroll listener ignores scrolls while it is null.
     */
    private CommonAdapter<MachineInfo> adapter;
    /**
     * Search filters parsed from the "parameter" JSON, plus the location's longitude and latitude;
     * sent to the presenter on every resume.
     */
    private HashMap<String ,Object> params;
    private View rootView;
    private String parameter;

    /**
     * 隐藏底部弹出层
     */
    private void hideSheet(){
        // Hiding the sheet brings back the result-count text and clears the selected-marker
        // highlight, so the map and the list stay consistent.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        searchResultTv.setVisibility(View.VISIBLE);
        mapPresenter.refreshMap();
    }

    @Override
    public NewSearchResultPresenter createPresenter() {
        return new NewSearchResultPresenter();
    }

    @Override
    public void showNearbyMachines(ArrayList<MachineInfo> machines) {
        // Appends rather than replaces, so each page joins the earlier ones and showResults
        // rebuilds the list from the whole set. The count shown stays the size of initialMachines,
        // not the number of loaded pages.
        resultMachines.addAll(machines);
        showResults(resultMachines);
        searchResultTv.setText(getString(R.string.search_result,machineName,initialMachines.size()));
    }
    /**
     *
     * @param needLoad 为 true 时用 machines 替换初始机器列表
     */
    public void updateResults(ArrayList<MachineInfo> machines,boolean needLoad){
        if(needLoad){
            initialMachines.clear();
            initialMachines.addAll(machines);
        }
        searchResultTv.setText(getString(R.string.search_result,machineName,machines.size()));
        // Markers, sheet, map and overlay are all cleared first, so the markers added below are
        // the only ones left.
        mapPresenter.clearMarkers();
        hideSheet();
        mapPresenter.clearOverlays();
        mapPresenter.resetView();
        List<TGJLatLng> latLngList=new ArrayList<>();
        mapPresenter.setZoom(22.0f);
        // One coordinate per machine, in list order; an empty list gives fitBounds an empty list.
        for(int i=0;i<machines.size();i++) {
            latLngList.add(new TGJLatLng(machines.get(i).getLatitude(),machines.get(i).getLongitude()));
        }
        mapPresenter.drawPolyline(latLngList);
        mapPresenter.showMachines(machines);
    }

    @Override
    public boolean loadsDataOnResume() {
        // Both presenter calls depend on params built in onCreate; if the arguments failed to
        // parse, params is null here.
        presenter.reportCachedLocation();
        presenter.loadSearchResults(params);
        return false;
    }

    /**
     * Callbacks the map presenter invokes. They are bound only when initial machines exist or
     * after search results arrive.
     */
    private class MapEventListener implements MachineMapCallback {
        @Override
        public void onMarkerClick(Bundle savedInstanceState) {

        }

        @Override
        public void onMapStatusChanged(double latitude, double longitude, float zoom){

        }
        /**
         * Handles a tapped cluster. It clears old markers, draws a route from the current position
         * to the cluster, registers each item with the map presenter, shows a cluster marker
         * flagged when any machine is bound, then lists the machines and requests the first page
         * of their data.
         */
        @Override
        public void onClusterClick(Cluster<MachineMapView.MachineClusterItem> cluster) {
            //点击集合点
            mapPresenter.resetView();
            //移除原来的标志
            mapPresenter.clearMarkers();

            TGJLatLng mCurrentLatlng = presenter.currentLatLng();
            // Without a current position nothing else runs, so the list and the markers stay
            // cleared.
            if (mCurrentLatlng == null) {
                return;
            }
            LatLng clusterPosition = cluster.getPosition();
            //新的点击的位置
            TGJLatLng targetLatlng = new TGJLatLng(clusterPosition.latitude, clusterPosition.longitude);

            //绘制新的
            mapPresenter.planRoute(targetLatlng, mCurrentLatlng, new MapPresenter.Callback() {
                @Override
                public void onFinished() {
                    // The loading indicator is dismissed only once the route has finished drawing.
                    hideLoading();
                }
            });

            Iterator<MachineMapView.MachineClusterItem> its = cluster.getItems().iterator();
            ArrayList<MachineInfo> machines = new ArrayList<>();

            while (its.hasNext()) {
                MachineMapView.MachineClusterItem item = its.next();
                machines.add(item.getMachineInfo());
                // Each item is registered under a key built from its machine's latitude plus its
                // longitude.
                mapPresenter.queryPlace(item.getMachineInfo().getLatitude() + item.getMachineInfo().getLongitude(), item);
            }
            //是否有绑定机器
            int hasBindMachine = 0;
            // Stops at the first bound machine; for example, items with isBind 0, 1, 0 stop at the
            // second one and give 1.
            for (int i = 0; i < machines.size(); i++) {
                if (machines.get(i).getIsBind() == 1) {
                    hasBindMachine = 1;
                    break;
                }
            }

            // The bundle carries type "TGJ" and the cluster coordinates as strings. The marker id
            // joins latitude and longitude with no separator, so 31.2 and 121.5 give "31.2121.5".
            Bundle bundle = buildBundle(clusterPosition.latitude + "", clusterPosition.longitude + "");
            mapPresenter.showInfoWindow(hasBindMachine, clusterPosition.latitude, clusterPosition.longitude, bundle,
                    clusterPosition.latitude + "" + clusterPosition.longitude, cluster.getItems().size());
            // allMachines must be filled before paging starts, because the scroll listener loads
            // later pages from it.
            allMachines.clear();
            allMachines.addAll(machines);
            // The cluster's machines are listed at once, then loadFirstPage requests the first ten
            // by mid.
            showResults(machines);
            loadFirstPage(machines);
        }


        @Override
        public void onMapClick() {
            // Resuming returns to the no-selection state: sheet hidden, count text visible, and
            // route, marker and highlight overlays removed.
            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            searchResultTv.setVisibility(View.VISIBLE);
            mapPresenter.resetView();
            mapPresenter.clearMarkers();
            mapPresenter.refreshMap();

        }

        @Override
        public void onMapLoaded() {

            // Recenters on the user's location and zooms to cover it plus every initial machine;
            // the same steps end showSearchResults.
            mapPresenter.moveCamera(location.getLatitude(), location.getLongitude());
            // 绘制锚点
            List<TGJLatLng> latLngList = new ArrayList<>();
            // The user's location goes first in the list, so the zoom covers it even when there
            // are no machines.
            latLngList.add(new TGJLatLng(location.getLatitude() + "", location.getLongitude() + ""));
            if (initialMachines != null) {
                for (int i = 0; i < initialMachines.size(); i++) {
                    latLngList.add(new TGJLatLng(initialMachines.get(i).getLatitude(), initialMachines.get(i).getLongitude()));
                }
            }
            mapPresenter.showAddress(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            mapPresenter.drawRoute(latLngList);
        }
    }
    private Bundle buildBundle(String lat, String lng) {
        // Coordinates are stored as strings under "lat" and "lng"; "type" is always "TGJ".
        Bundle bundle = new Bundle();
        bundle.putString("type", "TGJ");
        bundle.putString("lat", lat);
        bundle.putString("lng", lng);
        return bundle;
    }

    private void loadFirstPage(ArrayList<MachineInfo> machines) {
        // A null or empty cluster leaves the paging state untouched.
        if(machines==null||machines.isEmpty()){
            return;
        }
        // The peek height drops to min_peek_height until the layout listener in setupRecycler
        // measures the rows.
        int newBottomSheetHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.min_peek_height);
        bottomSheetBehavior.setPeekHeight(newBottomSheetHeight);
        page = 1;
        // Nulling the adapter makes the next setupRecycler build a new one instead of notifying
        // the old one. Clearing resultMachines drops pages from a previous cluster.
        adapter=null;
        resultMachines.clear();
        loadPage(machines);

    }

    private void loadPage(ArrayList<MachineInfo> machines) {
        // With pageSize 10 and 23 machines, page 1 covers 0 to 10, and page 3 covers 20 to 30,
        // clamped to 23 and marked as the last page.
        int start = pageStart(page);
        int end = pageEnd(page);
        // An end equal to the size also counts as the last page, for example page 2 of exactly 20
        // machines.
        if(end>=machines.size()){
            end=machines.size();
            lastPage=true;
        }else {
            lastPage=false;
        }
        mids.clear();
        for(int i=start;i<end;i++){
            mids.add(machines.get(i).getMid());
        }
        // Only the mids of this page are sent.
        presenter.loadMachinesByType(mids);
    }

    private int pageEnd(int page) {
       return page*pageSize;
    }

    private int pageStart(int page) {
        return (page -1)*pageSize;
    }
    /**
     * Looks up the sheet views from rootView, so rootView must be set before this runs. The sheet
     * starts hideable and hidden, and is switched to collapsed at the end.
     */
    private void initBottomSheet() {
        dragBtn=rootView.findViewById(R.id.drag_btn);
        dragBtn.setBackgroundResource(R.drawable.map_device_list_down);
        bottomSheet = rootView.findViewById(R.id.list_bottom_sheet_1);
        recyclerView = rootView.findViewById(R.id.devices_recycler_view);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // bottom sheet 隐藏或收缩
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                        searchResultTv.setVisibility(View.VISIBLE);
                        mapPresenter.resetView();
                        mapPresenter.clearMarkers();
                        // 移除选中服务点光圈
                        mapPresenter.refreshMap();
                        // Hiding resets the peek height to the minimum so the next reveal starts
                        // small, and restores the drag button and the transparent toolbar.
                        int newBottomSheetHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.min_peek_height);
                        bottomSheetBehavior.setPeekHeight(newBottomSheetHeight);
                        dragBtnLayout.setVisibility(View.VISIBLE);
                        setToolbarOpaque(false);

                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // A collapse that follows a scroll-triggered page load is skipped once,
                        // leaving the sheet's controls as they were.
                        if(ignoreCollapse){
                            ignoreCollapse=false;
                            return;
                        }
                        dragBtnLayout.setVisibility(View.VISIBLE);
                        setToolbarOpaque(false);

                    }
                }else if(newState==BottomSheetBehavior.STATE_EXPANDED){

                    // When expanded, the drag button is hidden and the toolbar turns white with
                    // its title shown.
                    dragBtn.setBackgroundResource(R.drawable.map_device_list_down);
                    dragBtnLayout.setVisibility(View.GONE);
                    setToolbarOpaque(true);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                Log.i("testss", "11111111===" + v);
                // An offset of zero or below (the collapsed-to-hidden range) hides the map
                // background button; positive offsets leave it as it is.
                if(!(v>0.0f)){
                    mapBg.setVisibility(View.GONE);
                }

            }
        });
        // collapse in
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * true gives a white bar with the title visible; false gives a transparent bar with the title
     * gone.
     */
    private void setToolbarOpaque(boolean opaque){
       if(opaque){
         appBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
         searchTv.setVisibility(View.VISIBLE);
       }else {
           appBarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
           searchTv.setVisibility(View.GONE);
       }
    }
    /**
     * Null or empty lists leave the sheet and the count text unchanged.
     */
    private void showResults(ArrayList<MachineInfo> machines) {
        if (machines == null || machines.isEmpty()) {
            return;
        }
        // The result count gives way to the sheet once there is something to list.
        searchResultTv.setVisibility(View.GONE);
        bottomSheet.setVisibility(View.VISIBLE);
        setupRecycler(machines);
        machines.size();

    }

    private void setupRecycler(final ArrayList<MachineInfo> machines) {
        listItems.clear();
        listItems.addAll(machines);
        // A new layout manager is created on every call.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager == null || adapter==null) {
                    Log.i("tattt", "layoutManager  or  adapter is null");
                    return;
                }
                // Reaching the last adapter row triggers the next page. lastPage is set before the
                // delayed load to block repeat triggers during the one-second wait, and loadPage
                // then sets it again from the real range.
                if(layoutManager.findLastVisibleItemPosition()+1== adapter.getItemCount()){
                    if(lastPage){
                        return;
                    }
                    lastPage=true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            // Tells the sheet callback to skip the next COLLAPSED state, such as
                            // the one setupRecycler sets after rebuilding the list.
                            ignoreCollapse=true;
                            loadPage(allMachines);
                        }
                    },1000);
                }

            }
        });
        // An existing adapter already holds listItems, so notifying it is enough. From page 2 on,
        // the sheet expands and scrolls near the end of the previous page; page 2 with pageSize 10
        // scrolls to position 8.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (page > 1) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                recyclerView.scrollToPosition((page-1)*pageSize - 2);
                ignoreCollapse=false;
                // Raises the peek height to 3000 px, far above min_peek_height. The return then
                // skips the COLLAPSED state set at the end, so this path keeps the sheet expanded.
                bottomSheetBehavior.setPeekHeight(3000);
            }
            return;
        }
        // The adapter holds listItems, not machines, so later clear-and-refill calls on listItems
        // reach it.
        adapter = new CommonAdapter<MachineInfo>(getActivity(), R.layout.search_machine_list_item_layout, listItems) {
            @Override
            protected void convert(ViewHolder holder, MachineInfo info, int position) {
                ImageView iconView = (ImageView) holder.getView(R.id.machine_icon_view);
                // The icon loads with Glide using 20 px rounded corners; bg_machine_default is
                // passed to both further option calls.
                BaseRequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(NewSearchResultFragment.this.getActivity()).load(info.getIcon())
                        .apply(((RequestOptions) options.error(R.drawable.bg_machine_default))
                        .placeholder(R.drawable.bg_machine_default)).into(iconView);
                iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.setText(R.id.machine_name_tv, info.getName());
                // The distance gets a "km" suffix, so 3.5 becomes "3.5km".
                holder.setText(R.id.distance_tv, info.getDistance() + "km");
                // The recommend label and the approve image are both passed true only for bound
                // machines (isBind 1).
                if (info.getIsBind() == 1) {
                    holder.setVisible(R.id.recommend_tv, true);
                    holder.setVisible(R.id.image_approve, true);
                } else {
                    holder.setVisible(R.id.recommend_tv, false);
                    holder.setVisible(R.id.image_approve, false);
                }
                // When the address is empty, ReverseGeocoder looks it up from the coordinates and
                // its callback passes the result to the row holder if it still shows this position.
                if (!TextUtils.isEmpty(info.getAddress())) {
                    holder.setText(R.id.honor_describe_tv, info.getAddress());
                } else {
                    // 没有地址时按经纬度反查
                    new ReverseGeocoder(info.getLatitude(), info.getLongitude(),
                            new ReverseGeocoder.AddressCallback() {
                        @Override
                        public void setDistrictInfo(String first, String second, String address) {
                            if (holder.getAdapterPosition() == position) {
                                holder.setText(R.id.honor_describe_tv, address);
                            }
                        }
                    }).geocodeNow();
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // A row tap opens DetailActivity with the machine's mid as the "id" extra. The
                // position indexes listItems, which backs this adapter.
                String id = listItems.get(position).getMid();
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Long taps are not consumed.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // list view measure 监听
        bottomSheet.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs only once: it removes itself before measuring.
                bottomSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int bottomHeight = bottomSheet.getHeight(); // height is ready
                Log.e(" MapFragment", "bottomHeight: " + bottomHeight);
                int bottomMeasuredHeight = bottomSheet.getMeasuredHeight();
                Log.e(" MapFragment", "bottomMeasuredHeight: " + bottomMeasuredHeight);

                int rvHeight = recyclerView.getHeight();
                Log.e(" MapFragment", "rvHeight: " + rvHeight);
                int rvMeasuredHeight = recyclerView.getMeasuredHeight();
                Log.e(" MapFragment", "rvMeasuredHeight: " + rvMeasuredHeight);
                int count = recyclerView.getChildCount();
                Log.e(" MapFragment", "count: " + count);

                // With more than three rows, the peek shows three average row heights plus 40 dp;
                // for example, 500 px over 5 rows gives 300 px plus 40 dp. Otherwise it shows the
                // whole measured list plus 40 dp.
                if (count > 3) {
                    // 超过3个只显示3个的高度
                    int targetHeight = ((rvHeight / count) * 3) + DensityUtils.dp2px(getContext(), 40);
                    bottomSheetBehavior.setPeekHeight(targetHeight);
                } else {
                    int targetHeight = rvMeasuredHeight+DensityUtils.dp2px(getContext(), 40);
                    bottomSheetBehavior.setPeekHeight(targetHeight);
                }

            }
        });
        // collapse in
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments!=null){
            try {
                initialMachines = (ArrayList<MachineInfo>) arguments.getSerializable("list");
                location= (TGJLocation) arguments.getSerializable("latlng");
                parameter = arguments.getString("parameter");
                JSONObject jsonObject = new JSONObject(parameter);
                params = (HashMap<String, Object>) presenter.toMap(jsonObject);
                Double longitude = location.getLongitude();
                Double latitude = location.getLatitude();
                params.put("longitude", longitude);
                params.put("latitude", latitude);
                // The "type" entry of params selects machineName.
                machineName=new CircleConfigLoader().getMachineNameById((String) params.get("type"));
            }catch (Exception e){
                e.printStackTrace();
            }

        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         View view=inflater.inflate(R.layout.fragment_search_result,container,false);
         unbinder= ButterKnife.bind(this,view);
        //获取地图控件引用
        mapPresenter = new MachineMapView();
        // The listener is bound only when machines came with the arguments; otherwise
        // showSearchResults binds it later.
        if(initialMachines!=null){
            mapPresenter.bindMapView(new MapEventListener());
        }
        mapPresenter.initMap(R.id.map_view,getActivity(),view);
        rootView=view.findViewById(R.id.root_view);
       if(initialMachines!=null){
           searchResultTv.setText(getString(R.string.search_result,machineName,initialMachines.size()));
       }
        initBottomSheet();
        // The sheet stays gone until showResults has machines to list.
        bottomSheet.setVisibility(View.GONE);
        mapBg.setVisibility(View.GONE);
        if(initialMachines!=null){
            updateResults(initialMachines,false);
        }
        // Back finishes the host activity.
        backBtn.setOnClickListener(new BackClickListener(this));
        searchResultTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击结果提示时不做处理
            }
        });
        searchTv.setText("机械位置");
        setToolbarOpaque(false);
        LogUtils.log("status  h ="+ DensityUtils.px2dp(getContext(), StatusBarUtils.getStatusBarHeight(getContext())));
        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the view binding and the map presenter were created in onCreateView, so both are
        // released with the view.
        unbinder.unbind();
        mapPresenter.release();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The map pauses with the fragment.
        mapPresenter.stopLocating();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map resumes with the fragment, and the status bar is made transparent with light
        // styling each time.
        mapPresenter.startLocating();
        StatusBarUtils.getInstance().setTransparentLightStatusBar(getActivity());
    }

    @Override
    public void showLocation(TGJLocation location) {
        mapPresenter.updateLocation(location);
    }

    @Override
    public void showSearchResults(List<MachineInfo> machineInfos) {
       // initialMachines is replaced with a new list. The markers and the fit are redrawn and the
       // map listener is bound. The map then recenters and zooms to cover the user's location and
       // every result, so location must have come from the arguments.
       initialMachines=new ArrayList<>();
       initialMachines.addAll(machineInfos);
        updateResults(initialMachines,false);
        mapPresenter.bindMapView(new MapEventListener());
        mapPresenter.moveCamera(location.getLatitude(), location.getLongitude());
        // 绘制锚点
        List<TGJLatLng> latLngList = new ArrayList<>();
        // The user's location goes first, so it always stays inside the zoom.
        latLngList.add(new TGJLatLng(location.getLatitude() + "", location.getLongitude() + ""));
        if (initialMachines != null) {
            for (int i = 0; i < initialMachines.size(); i++) {
                latLngList.add(new TGJLatLng(initialMachines.get(i).getLatitude(), initialMachines.get(i).getLongitude()));
            }
        }
        mapPresenter.showAddress(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        mapPresenter.drawRoute(latLngList);

    }
}
