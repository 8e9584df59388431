/*
 * Lets the user pick a location on a Baidu map. Each drag reverse-geocodes whatever lies under the
 * fixed centre screen point and refills a list with that spot plus nearby points of interest.
 * Tapping a list entry moves the map there and stores its coordinates and address, which
 * GoClickListener reads when the user confirms. The map view is kept in step with the activity
 * lifecycle callbacks.
 */
package com.zalvara.tgj.im.baidu;

import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zalvara.tgj.R;

import java.util.ArrayList;
import java.util.List;

public class BaiDuLocationActivity extends AppCompatActivity {

    MapView mapView;
    BaiduMap baiduMap;
    LocationClient locationClient;
    ListView listView;
    List<PoiInfo> poiList;
    PoiListAdapter poiAdapter;
    boolean isFirstLocate = true;
    /**
     * Set only when a list entry is tapped; until then both coordinates stay 0.0, and that is what
     * GoClickListener would read.
     */
    double longitude;
    double latitude;
    PoiInfo selectedPoi;
    LatLng targetLatLng;
    private String address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        // Order matters: initPoiList uses baiduMap and listView, which initMap assigns.
        initMap();
        initPoiList();
    }

    private void initPoiList()
    {
        poiList = new ArrayList<>();
        // Captured once after initMap's zoom; the touch listener converts this same screen point
        // back to a map position after every drag, so the list describes what sits under the map
        // centre.
        targetScreenPoint = baiduMap.getMapStatus().targetScreen;
        targetLatLng = baiduMap.getMapStatus().target;
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);

        // poiList is handed to the adapter and later refilled in place by the reverse-geocode
        // callback, which then notifies the adapter.
        poiAdapter = new PoiListAdapter(getLayoutInflater(),poiList);
        listView.setAdapter(poiAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                poiAdapter.setSelectedPosition(i);
                poiAdapter.notifyDataSetChanged();
                // Choosing an entry takes over from the device position: location updates are
                // stopped and overlays cleared before the chosen point is drawn as the my-location
                // marker.
                if (locationClient != null) {
                    locationClient.stop();
                }
                baiduMap.clear();
                PoiInfo info = (PoiInfo) poiAdapter.getItem(i);
                LatLng location = info.location;
                latitude = location.latitude;
                longitude = location.longitude;
                address = info.address;
                // 设置定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .direction(100).latitude(location.latitude)
                        .longitude(location.longitude).build();
                baiduMap.setMyLocationData(locData);

                // targetLatLng now follows the chosen entry, and the map zooms to level 20, closer
                // than the starting 17.
                targetLatLng = new LatLng(location.latitude, location.longitude);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                        targetLatLng , 20f);
                baiduMap.animateMapStatus(mapStatusUpdate);
            }
        });

    }

    private Point targetScreenPoint;
    private GeoCoder geoCoder = null;
    OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return ;
            }

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // The first entry is always a made-up one for the exact geocoded point, so index 0
                // holds the map centre's address and the nearby POIs follow it.
                selectedPoi = new PoiInfo();
                selectedPoi.address = result.getAddress();
                selectedPoi.location = result.getLocation();
                selectedPoi.name = "[位置]";
                poiList.clear();
                poiList.add(selectedPoi);
                if(result.getPoiList() != null)
                {
                    poiList.addAll(result.getPoiList());
                }
                poiAdapter.notifyDataSetChanged();
            }
        }
    };

    BaiduMap.OnMapTouchListener mapTouchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                // Only finger release triggers a lookup, so one drag produces one reverse-geocode
                // request rather than one per move event.
                case MotionEvent.ACTION_UP:
                    // Touches that arrive before initPoiList has captured the centre point are
                    // ignored.
                    if(targetScreenPoint == null)
                    {
                        return;
                    }
                    LatLng loc = baiduMap.getProjection().fromScreenLocation(targetScreenPoint);
                    System.out.println("----"+targetScreenPoint.x);
                    System.out.println("----"+loc.latitude);
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(loc));

                    break;
            }
        }
    };


    private void initMap()
    {
        ImageButton backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new BackClickListener(this));

        listView = findViewById(R.id.mymapListView);
        View btnGo = findViewById(R.id.btn_go);
        btnGo.setOnClickListener(new GoClickListener(this));
        mapView = findViewById(R.id.bmapView);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        // Starts at zoom 17 with the my-location layer enabled, so the MyLocationData set on item
        // click is drawn.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17f);
        baiduMap.setMapStatus(msu);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapTouchListener(mapTouchListener);


        try{
            this.getIntent().hasExtra("location");
        }
        catch(Exception e){

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView has to be given the activity's lifecycle calls; here it is torn down after the
        // activity's own onDestroy.
        mapView.onDestroy();
        geoCoder.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for every key, back included, leaves the event unconsumed even after
        // finish is called.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (locationClient != null) {
                locationClient.stop();
            }
            finish();
        }
        return false;
    }
}
