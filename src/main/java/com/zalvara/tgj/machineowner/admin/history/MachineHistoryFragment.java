/*
 * Shows a machine's track on a map for a chosen date range. The user picks start and end days
 * through one shared date picker, and the pickerMode field tells the selection callback whether to
 * set startTime or endTime. SearchClickListener checks that pair and asks the presenter for
 * history. The presenter answers through onHistoryLoaded, which draws the points as a route.
 * MapCallback.onMapLoaded fills in today's range and loads it without user input, and onCreateView
 * builds the picker before the date fields become clickable.
 */
package com.zalvara.tgj.machineowner.admin.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.TextureMapView;
import com.zalvara.api.bean.MachineHistory;
import com.zalvara.api.bean.TGJLatLng;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.map.MachineMapView;
import com.zalvara.tgj.map.MachineMapCallback;
import com.zalvara.tgj.module.map.view.cluster.model.Cluster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import com.bigkoo.pickerview.TimePickerView;

/**
 * 设备历史查询界面.
 */
public class MachineHistoryFragment extends MvpFragment<MachineHistoryPresenter> implements MachineHistoryView {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.map_view) TextureMapView mapView;
    @BindView(R.id.time_tv) TextView timeTv;
    @BindView(R.id.end_time_tv) TextView endTimeTv;
    @BindView(R.id.search) TextView search;

    /**
     * Read from the "id" argument in onCreate. It stays null when the fragment has no arguments,
     * and every history load passes it on unchanged.
     */
    String machineId;
    Unbinder unbinder;
    MachineMapView mapHelper;
    TimePickerView  timePicker;
    /**
     * Epoch milliseconds of the selected range. Both stay 0 until onMapLoaded or the picker sets
     * them, and SearchClickListener reads them directly.
     */
    long startTime;
    long endTime;
    /**
     * Reused by showPicker to give the picker its starting date. selectedDate holds the last pick
     * from either mode, so the picker reopens on that day.
     */
    private Calendar calendar = Calendar.getInstance();
    private Date selectedDate = new Date();

    /**
     * Builds a new formatter on every call, using the default locale and time zone.
     */
    private String formatDate(Date d, String format) {
        return new SimpleDateFormat(format).format(d);
    }

    public class MapCallback implements MachineMapCallback {
        @Override
        public void onMarkerClick(Bundle bundle) {
        }

        @Override
        public void onMapClick() {
        }

        @Override
        public void onMapLoaded() {
            // Sets both date labels to today and loads today's history at once, without a search
            // click.
            timeTv.setText(formatDate(new Date(), "yyyy-MM-dd"));
            endTimeTv.setText(formatDate(new Date(), "yyyy-MM-dd"));
            // getRawOffset leaves out daylight saving, so the day boundary follows standard local
            // time.
            long offset = TimeZone.getDefault().getRawOffset();
            // start of the local day, shifted so that the division happens in local time
            long todayStartTime = (System.currentTimeMillis() + offset) / 86400000L * 86400000L;
            // Example in UTC+8 (offset 28800000): at 01:00 local, the current instant is 17:00 UTC
            // of the previous day. Adding the offset and flooring gives local midnight written as
            // if it were UTC, and subtracting the offset gives 16:00 UTC, the real instant of
            // local midnight. Without the shift the floor would land on UTC midnight, which is
            // 08:00 local.
            startTime = todayStartTime - offset;
            // Last millisecond of the same day, so the range covers exactly 86400000 ms inclusive.
            endTime = startTime + 86400000L - 1;
            presenter.loadHistory(machineId, startTime, endTime);
        }

        @Override
        public void onClusterClick(Cluster<MachineMapView.MachineClusterItem> cluster) {

        }

        @Override
        public void onMapStatusChanged(double latitude, double longitude, float zoom) {

        }
    }

    /**
     * Both bounds start as clones of now, so setting year, month and day keeps the current time of
     * day. The allowed range runs from 1 January thirty years back up to today.
     */
    private void initTimePicker() {
        Calendar today = Calendar.getInstance();
        Calendar min = (Calendar) today.clone();
        min.set(today.get(Calendar.YEAR) - 30, Calendar.JANUARY, 1);
        Calendar max = (Calendar) today.clone();
        max.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        TimePickerView.Builder build =
            new TimePickerView.Builder(getActivity(), (date, v) -> {
                this.selectedDate = date;
                if (this.pickerMode == 0) {
                    Calendar s = Calendar.getInstance();
                    s.setTime(date);
                    s.set(Calendar.HOUR_OF_DAY, 0);
                    s.set(Calendar.MINUTE, 0);
                    s.set(Calendar.SECOND, 0);
                    s.set(Calendar.MILLISECOND, 0);
                    this.startTime = s.getTimeInMillis(); //选中的时间
                    timeTv.setText(formatDate(date, "yyyy-MM-dd"));
                } else {
                    // The end bound moves to 23:59:59 of the picked day so that the whole day is
                    // included. Milliseconds keep whatever value the picked date carried.
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    c.set(Calendar.HOUR_OF_DAY, 23);
                    c.set(Calendar.MINUTE, 59);
                    c.set(Calendar.SECOND, 59);
                    this.endTime = c.getTime().getTime();
                    endTimeTv.setText(formatDate(date, "yyyy-MM-dd"));
                }
                // CancelClickListener makes this same call, so a finished pick leaves the picker
                // the same way a cancel does.
                timePicker.dismiss();

            });
        build.setDate(max);
        build.setRangDate(min, max);
        // PickerLayoutListener attaches handlers to the confirm and cancel buttons found in this
        // layout.
        build.setLayoutRes(R.layout.pickerview_year_month_day_layout, new PickerLayoutListener(this));
        build.setType(new boolean[] {true, true, true, false, false, false});
        build.isDialog(true);
        build.isCenterLabel(false);
        build.setDividerColor(0);
        build.setContentSize(20);
        build.setLineSpacingMultiplier(2.0F);
        build.setOutSideCancelable(true);

        timePicker = build.build();
    }

    /**
     * 0 means start date and 1 means end date. The callback and showPicker both treat any value
     * other than 0 as end.
     */
    int pickerMode = 0;

    /**
     * Does nothing when the picker was never built or when p() returns true. Otherwise it seeds
     * the picker with selectedDate and shows the title that matches pickerMode.
     */
    final void showPicker() {
        if (timePicker != null) {
            if (!timePicker.isShowing()) {
                calendar.setTime(this.selectedDate);
                timePicker.setDate(calendar);

                TextView titleTv = (TextView) timePicker.findViewById(R.id.title_tv);
                titleTv.setVisibility(View.VISIBLE);

                if (this.pickerMode == 0) {
                    titleTv.setText(R.string.choose_start_date);
                } else {
                    titleTv.setText(R.string.choose_end_date);
                }

                timePicker.show();
            }
        }
    }

    @Override
    public MachineHistoryPresenter createPresenter() {
        return new MachineHistoryPresenter();
    }

    /**
     * Moves the end back seven calendar days and requires the result to fall strictly before
     * startTime. Example: a start of day 1 00:00 with an end of day 7 23:59:59 gives day 0
     * 23:59:59, which is earlier, so the result is true. An end of day 8 23:59:59 gives day 1
     * 23:59:59, which is not earlier, so the result is false.
     */
    public boolean isWithinSevenDays(long startTime, long endTime) {
        Date endDate = new Date(endTime);
        Calendar c = Calendar.getInstance();
        c.setTime(endDate);
        c.add(Calendar.DAY_OF_MONTH, -7);
        return c.getTime().getTime() < startTime;
    }

    @Override
    public void onHistoryLoaded(List<MachineHistory> historyList) {
        // A single point is refused just like an empty list, so only lists of two or more points
        // reach the map.
        if (historyList == null || historyList.isEmpty() || historyList.size() == 1) {
            ToastUtils.getInstance().showToast(getActivity(), "暂无数据", false);
            return;
        }
        ArrayList<TGJLatLng> pointList = new ArrayList<>();
        for (MachineHistory h : historyList) {
            pointList.add(new TGJLatLng(h.getLatitude(), h.getLongitude()));
        }

        // Zoom is fixed at 13, and the same point list frames the camera (drawRoute, drawPolyline)
        // and is drawn as the track with its start and end markers.
        mapHelper.setZoom(13.0F);
        mapHelper.drawRoute(pointList);
        mapHelper.drawPolyline(pointList);
        mapHelper.drawTrack(pointList);
    }

    @Override
    public void onLocationLoaded(TGJLocation userLocation) {
        mapHelper.updateLocation(userLocation);
    }

    @Override
    public boolean loadsDataOnResume() {
        // Starts a user-location lookup as a side effect, and the result arrives in
        // onLocationLoaded.
        presenter.locateUser();
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            machineId = args.getString("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_machine_history, container, false);
        // Views are bound before MachineMapView and the picker use them. initTimePicker runs
        // before the listeners are attached, so showPicker finds timePicker already built.
        unbinder = ButterKnife.bind(this, view);
        mapHelper = new MachineMapView();
        mapHelper.bindMapView(new MapCallback());
        mapHelper.initMap(R.id.map_view, getActivity(), view);
        initTimePicker();

        timeTv.setOnClickListener(new StartDateClickListener(this));

        endTimeTv.setOnClickListener(new EndDateClickListener(this));

        search.setOnClickListener(new SearchClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings, after which the bound view fields must not be used.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.history));
    }
}
