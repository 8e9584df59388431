/*
 * Shows a fixed coordinate on a map with its reverse-geocoded address, while the presenter
 * separately finds the device's own position. The coordinate is read from the arguments in
 * onCreate. onCreateView then builds the map helper, binds the views, starts the address lookup
 * and shows the coordinate. When the presenter reports a fix, showLocation stores it and marks it
 * on the map. MapLocationClickListener later reads the stored location and latLng to start
 * navigation.
 */
package com.zalvara.tgj.customer.detail.maplocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.TGJLatLng;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.map.MachineMapView;
import com.zalvara.tgj.map.MachineMapCallback;
import com.zalvara.tgj.module.map.view.cluster.model.Cluster;

public class MapLocationFragment extends MvpFragment<MapLocationPresenter>
        implements MapLocationView {

    private MachineMapView mapPresenter;
    Unbinder unbinder;
    @BindView(R.id.address_tv)
    TextView addressTv;

    @BindView(R.id.show_in_map_layout)
    RelativeLayout showInMapLayout;
    /**
     * Read from the arguments in onCreate and dereferenced in onCreateView, so a missing "latLng"
     * argument fails there with a NullPointerException.
     */
    TGJLatLng latLng;
    /**
     * Stays null until the presenter reports a fix, and while it is null a tap on the show-in-map
     * row does nothing.
     */
    TGJLocation location;

    @Override
    public void showLocation(TGJLocation location) {
        this.location = location;
        mapPresenter.showSelfLocationMarker(location);
    }

    @Override
    public boolean loadsDataOnResume() {
        // Each time this is queried it starts the presenter's background locating, and the false
        // result goes back to MvpFragment.
        presenter.startLocating();
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        latLng = (TGJLatLng) getArguments().getSerializable("latLng");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_display_location, container, false);
        mapPresenter = new MachineMapView();
        mapPresenter.bindMapView(new MapCallback());
        mapPresenter.initMap(R.id.map_view, getActivity(), view);
        // Binding has to come before the listener and the geocoder callback below, because they
        // use showInMapLayout and addressTv.
        unbinder = ButterKnife.bind(this, view);
        showInMapLayout.setOnClickListener(new MapLocationClickListener(this));
        ReverseGeocoder geocoder = new ReverseGeocoder(String.valueOf(latLng.latitude),
                String.valueOf(latLng.longitude), new ReverseGeocoder.AddressCallback() {
            @Override
            public void setDistrictInfo(String province, String city, String area) {
                // The three parts are joined with no separator between them.
                addressTv.setText(province + city + area);
            }
        });
        geocoder.geocodeNow();

        mapPresenter.showAddress(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears addressTv and showInMapLayout through the generated binding, whose unbind throws
        // if it is called a second time.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.machine_location));
    }

    @Override
    public void showLocatorFailed() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.locatorFailed, false);
    }

    @Override
    public MapLocationPresenter createPresenter() {
        return new MapLocationPresenter();
    }

    public class MapCallback implements MachineMapCallback {
        @Override
        public void onMarkerClick(Bundle savedInstanceState) {

        }

        @Override
        public void onMapClick() {

        }

        @Override
        public void onMapLoaded() {
            // Marks the argument coordinate whenever the map helper calls onMapLoaded.
            mapPresenter.showMarker(latLng.latitude, latLng.longitude,
                    null,
                    null, 1);
        }

        @Override
        public void onClusterClick(Cluster<MachineMapView.MachineClusterItem> cluster) {

        }

        @Override
        public void onMapStatusChanged(double latitude, double longitude, float zoom) {

        }
    }

}
