/*
 * Shows a single location on a map. onCreateView builds a MachineMapView, binds it to an empty
 * listener and attaches it to the inflated layout. The presenter then either supplies a location
 * or reports failure. Each outcome comes back through showLocation, which moves the map, or
 * showLocateFailed, which shows a toast. Locating is started from loadsDataOnResume.
 */
package com.zalvara.tgj.customer.map.displaylocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.map.MachineMapView;
import com.zalvara.tgj.map.MachineMapCallback;
import com.zalvara.tgj.module.map.view.cluster.model.Cluster;

public class DisplayLocationFragment extends MvpFragment<DisplayLocationPresenter> implements DisplayLocationView {
    private MachineMapView mapController;

    /**
     * Starts the presenter's locate step on every call, then always answers false.
     */
    @Override
    public boolean loadsDataOnResume() {
        presenter.locateMachine();
        return false;
    }

    @Override
    public DisplayLocationPresenter createPresenter() {
        return new DisplayLocationPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_display_location, container, false);

        // A new controller is made every time the view is created, so showLocation always targets
        // the map in the current layout.
        mapController = new MachineMapView();

        MapEventListener mapEventListener = new MapEventListener();

        // The listener is bound before initMap attaches the map to map_view. The new view is
        // passed in because it is not yet the fragment's root.
        mapController.bindMapView(mapEventListener);

        mapController.initMap(R.id.map_view, getActivity(), view);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        setToolbarTitle(getString(R.string.machine_location));
    }

    @Override
    public void showLocation(TGJLocation location) {
        // Depends on onCreateView having assigned mapController. The presenter posts this call to
        // the main thread.
        mapController.showLocation(location);
    }

    @Override
    public void showLocateFailed() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.locatorFailed, false);
    }

    /**
     * Meets the MachineMapCallback contract with empty callbacks, so this screen ignores centring,
     * clustering and map lifecycle events.
     */
    public class MapEventListener implements MachineMapCallback {

        @Override
        public void onMapStatusChanged(double lat, double lon, float zoom) {

        }

        @Override
        public void onClusterClick(Cluster<MachineMapView.MachineClusterItem> clusterer) {

        }

        @Override
        public void onMarkerClick(Bundle savedInstanceState) {

        }

        @Override
        public void onMapClick() {

        }

        @Override
        public void onMapLoaded() {

        }
    }
}
