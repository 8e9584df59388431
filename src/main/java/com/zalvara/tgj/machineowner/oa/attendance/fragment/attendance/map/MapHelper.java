/*
 * Sets up the Baidu map and location components for the attendance screen through one shared
 * helper. setupBaiduMap first copies a style file from the app's assets into internal storage,
 * because the map view takes the style as a file path. It then configures gestures and controls,
 * the my-location layer with a scaled custom icon, and an initial zoom. createLocationClient
 * builds a separate LocationClient that requests GPS fixes with address, description and nearby
 * POIs every second and sends them to the given listener. The shown code never starts the client,
 * so starting it is up to the caller.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.attendance.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.TextureMapView;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MapHelper {

    private static MapHelper instance = null;

    private MapHelper() {
    }

    /**
     * Lazily creates the shared instance. The helper holds no state, so every caller gets the same
     * object.
     */
    public static MapHelper getInstance() {
        if (instance == null) {
            synchronized (MapHelper.class) {
                instance = new MapHelper();
            }
        }
        return instance;
    }

    // copies an asset from customConfigdir into the files dir and returns its path
    private String copyAssetToFilesDir(Context context, String fileName) {
        // Reads the whole asset into one buffer sized by available(), replaces any file of the
        // same name in getFilesDir(), and returns the joined target path. An IOException during
        // the copy is only logged and the joined path is still returned, while a failure while
        // closing the streams returns null.
        InputStream input = null;
        FileOutputStream output = null;
        String dirPath = null;

        try {
            input = context.getAssets().open("customConfigdir/" + fileName);

            byte[] buffer = new byte[input.available()];
            input.read(buffer);

            dirPath = context.getFilesDir().getAbsolutePath();
            File file = new File(dirPath + "/" + fileName);
            // Deleting first means the copy always reflects the current asset rather than one left
            // from an earlier run.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            output = new FileOutputStream(file);
            output.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return dirPath + "/" + fileName;
    }

    /**
     * Applies the style path to the view before anything else touches the map, then returns the
     * configured BaiduMap so the caller can work with it further.
     */
    public BaiduMap setupBaiduMap(TextureMapView textureMapView, Context context) {
        // copy the style file into the app's files dir
        String customStyle = copyAssetToFilesDir(context, "custom_map_config.sty");
        // set the custom style file path
        textureMapView.setMapCustomStylePath(customStyle);
        // enable the custom style
        textureMapView.setMapCustomStyleEnable(true);

        BaiduMap map = textureMapView.getMap();

        // hide default zoom controls
        textureMapView.showZoomControls(false);
        // hide the scale control
        textureMapView.showScaleControl(false);

        // allow scroll gestures
        map.getUiSettings().setScrollGesturesEnabled(true);
        // enlarge map when double-click is clicked
        map.getUiSettings().setEnlargeCenterWithDoubleClickEnable(true);
        // hide the compass
        map.setCompassEnable(false);

        // disable rotate gestures
        map.getUiSettings().setRotateGesturesEnabled(false);

        map.setOnMapLoadedCallback(() -> {
        });

        // enable the my-location layer
        map.setMyLocationEnabled(true);
        // create a custom location icon
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_loaction);
        // Scales the marker to 32 by 38 dp, converted to pixels for the current screen density.
        bitmap = ImageUtils.getInstance().scaleBitmap(bitmap, DensityUtils.dp2px(context, 32.0F), DensityUtils.dp2px(context, 38.0F));
        // configure the location display style
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true,
                BitmapDescriptorFactory.fromBitmap(bitmap), 65280, 65280);
        map.setMyLocationConfiguration(config);
        // zoom to level 17
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17f).build()));

        return map;
    }

    /**
     * Privacy consent is declared through setAgreePrivacy before the client is constructed. Any
     * exception is only logged. If the constructor throws, the method returns null, and if a later
     * step throws, it returns a client without options or a listener, so callers need a null
     * check.
     */
    public LocationClient createLocationClient(Context context, BDAbstractLocationListener listener) {
        LocationClient mClient = null;
        try {
            LocationClient.setAgreePrivacy(true);
            mClient = new LocationClient(context);
            // configure the location SDK parameters
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // open GPS
            // Results come in the bd09ll coordinate system, which matches BaiduMap, so fixes can
            // be drawn on it directly.
            option.setCoorType("bd09ll"); // coordinate type of the results
            // Sets 1000 ms between requests, so the client keeps locating instead of locating
            // once.
            option.setScanSpan(1000); // interval between location requests
            option.setIsNeedAddress(true); // return address information
            option.setIsNeedLocationDescribe(true); // return a location description
            option.setIsNeedLocationPoiList(true); // return nearby POIs

            mClient.setLocOption(option);

            // register the location listener
            mClient.registerLocationListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mClient;
    }
}
