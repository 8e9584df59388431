/*
 * Shows the owner's machines as map markers for one of three status tabs, plus a detail panel for
 * the machine the user taps. The presenter answers with a whole list in onMachineList or a single
 * machine in onMachineInfo, and MapCallback passes marker taps and map resets back here. A tap
 * stores the machine as pendingMachine, removes its normal marker and asks for details;
 * onMachineInfo then redraws that machine as a highlighted marker. flushPendingMachine puts the
 * normal marker back before another machine is picked or the map resets. The listener classes in
 * this package read and write the bound views, selectedTab, pendingMachine and selectedMachine
 * directly, so those fields stay package-visible.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.TGJLatLng;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.machineowner.admin.video.PlayVideoActivity;
import com.zalvara.tgj.map.MachineMapView;
import com.zalvara.tgj.map.MachineMapCallback;
import com.zalvara.tgj.module.map.view.cluster.model.Cluster;

import java.util.ArrayList;
import java.util.List;

public class MachineDistributionFragment extends MvpFragment<MachineDistributionPresenter> implements MachineDistributionView {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * must not be touched after that.
     */
    Unbinder unbinder;

    /**
     * Created in onCreateView, and every presenter callback below draws through it, so those
     * callbacks assume the view already exists.
     */
    private MachineMapView mapManager;


    @BindView(R.id.layout_status_1)
    RelativeLayout layout_status_1;

    @BindView(R.id.status_1)
    TextView status_1;

    @BindView(R.id.image_status_1)
    View image_status_1;

    @BindView(R.id.layout_status_2)
    RelativeLayout layout_status_2;

    @BindView(R.id.status_2)
    TextView status_2;

    @BindView(R.id.image_status_2)
    View image_status_2;

    @BindView(R.id.layout_status_3)
    RelativeLayout layout_status_3;

    @BindView(R.id.status_3)
    TextView status_3;

    @BindView(R.id.image_status_3)
    View image_status_3;

    @BindView(R.id.shop_layout)
    LinearLayout shop_layout;

    @BindView(R.id.detail_view)
    RelativeLayout detail_view;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.play_text)
    TextView play_text;

    @BindView(R.id.play)
    ImageView play;

    @BindView(R.id.work_time)
    TextView work_time;

    @BindView(R.id.work_label)
    TextView work_label;

    @BindView(R.id.work_image)
    ImageView work_image;

    @BindView(R.id.time_line)
    View workTimeLine;

    /**
     * Status tab in use, 1 to 3. StatusTabClickListener sets it, and it is the argument of every
     * loadMachineList call.
     */
    int selectedTab = 1;

    /**
     * Coordinates of the last tapped marker, kept as strings by onMarkerClick. onMachineInfo parses
     * them to place the highlighted marker, so a tap must come before the details arrive.
     */
    private String latitude, longitude;
    /**
     * Machine whose normal marker was removed when it was tapped, or null when there is none.
     * flushPendingMachine puts that marker back, and onMachineInfo copies its icon.
     */
    MachineInfo pendingMachine;
    /**
     * Last detail object the presenter returned. The panel listeners read its bind state and its
     * mid.
     */
    MachineInfo selectedMachine;

    /**
     * Mid of the tapped machine, empty when nothing is selected. It is used to ignore a repeat tap
     * and to re-fetch details on resume and in onSuccess.
     */
    private String currentMid = "";

    private boolean firstLoad2 = true;

    @Override
    public boolean loadsDataOnResume() {
        // Only the first resume loads the list for the current tab. Later resumes keep the markers
        // and only re-fetch the selected machine's details.
        if (firstLoad2) {
            presenter.loadMachineList(selectedTab);
            firstLoad2 = false;
        }
        if (!TextUtils.isEmpty(currentMid)) {
            presenter.loadMachineInfo(currentMid);
        }
        return true;
    }

    @Override
    public MachineDistributionPresenter createPresenter() {
        return new MachineDistributionPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_machine_distribution, container, false);
        // Must run before the listeners below are attached, because the annotated view fields are
        // null until they are bound.
        unbinder = ButterKnife.bind(this, view);
        mapManager = new MachineMapView();
        // MapCallback is the path by which marker taps and map resets come back into this
        // fragment.
        mapManager.bindMapView(new MapCallback());
        mapManager.initMap(R.id.map_view, getActivity(), view);
        // All three tab rows share one StatusTabClickListener, which tells them apart by view id.
        layout_status_1.setOnClickListener(clickListener);
        layout_status_2.setOnClickListener(clickListener);
        layout_status_3.setOnClickListener(clickListener);
        shop_layout.setOnClickListener(new ShopLayoutClickListener(this));
        detail_view.setOnClickListener(new DetailViewClickListener(this));
        play_text.setOnClickListener(new PlayTextClickListener(this));
        status.setOnClickListener(new StatusClickListener(this));
        return view;
    }

    /**
     * Re-adds the normal marker for pendingMachine with the same "mInfo" bundle that onMachineList
     * uses. It then clears the field, so a second call adds nothing.
     */
    private void flushPendingMachine() {
        if (pendingMachine == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("mInfo", pendingMachine);
        mapManager.addMachineMarker(Double.valueOf(pendingMachine.getLatitude()),
                Double.valueOf(pendingMachine.getLongitude()), bundle, pendingMachine.getMid());
        pendingMachine = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showNetworkNotConnected() {

    }

    @Override
    public void showServerOrNetworkError() {

    }

    @Override
    public void onSuccess() {
        // Re-fetches the current machine so the panel reflects the change that was just made.
        presenter.loadMachineInfo(currentMid);
    }

    @Override
    public void onVideoInfo(BSJVideoInfo videoInfo, String name) {
        // A null result opens nothing.
        if (videoInfo == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
        intent.putExtra("info", videoInfo);
        intent.putExtra("name", name);
        intent.putExtra("deviceSerial", videoInfo.getHkNo());
        // isShowHK is true only when the video info carries a non-empty HkNo; the same value is
        // also sent as deviceSerial.
        intent.putExtra("isShowHK", !TextUtils.isEmpty(videoInfo.getHkNo()));
        startActivity(intent);
    }

    @Override
    public void onMachineList(List<MachineInfo> mInfoList) {
        // The previous tab's machine markers and the selected one are cleared before the empty
        // check, so a null or empty list leaves the map bare and shows the "暂无数据" toast.
        mapManager.resetView();
        mapManager.clearMarkers();
        if (mInfoList == null || mInfoList.isEmpty()) {
            ToastUtils.getInstance().showToast(getActivity(), "暂无数据", false);
            return;
        } else {
            ArrayList<TGJLatLng> latLngs = new ArrayList<>();
            for (int i = 0; i < mInfoList.size(); i++) {
                MachineInfo machineInfo = mInfoList.get(i);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mInfo", machineInfo);
                // Coordinates arrive as strings. A value Double.valueOf cannot parse throws here
                // and ends the loop part-way.
                mapManager.addMachineMarker(Double.valueOf(machineInfo.getLatitude()), Double.valueOf(machineInfo.getLongitude()), bundle,
                        machineInfo.getMid());
                latLngs.add(new TGJLatLng(machineInfo.getLatitude(), machineInfo.getLongitude()));
            }
            // Once all markers are placed, the zoom is set to 22, then drawPolyline centres the
            // camera on the points' bounding box at a zoom that fits them all; no line is drawn.
            mapManager.setZoom(22f);
            mapManager.drawPolyline(latLngs);
        }
    }

    @Override
    public void onMachineInfo(MachineInfo mi) {
        selectedMachine = mi;
        if (pendingMachine != null) {
            // The highlighted marker takes the icon of the tapped machine rather than the icon in
            // the detail response.
            mi.setIcon(pendingMachine.getIcon());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("mInfo", mi);
        // Every marker is removed, then one click marker is drawn at the coordinates saved by
        // onMarkerClick, not at the coordinates in mi.
        mapManager.clearMarkers();
        detail_view.setVisibility(View.VISIBLE);
        mapManager.addMachineClickMarker(Double.valueOf(latitude), Double.valueOf(longitude), bundle, mi.getMid());
        address.setText(mi.getAddress());
        // Only isBind 1 shows the work state. Any other value turns the status text into a bind
        // button, which StatusClickListener acts on when the value is 2.
        if (mi.getIsBind() == 1) {
            status.setText(mi.getIsWork() == 1 ? "工作中" : "已离线");
            status.setTextColor(mi.getIsWork() == 1 ? getResources().getColor(R.color.F529EFF) : getResources().getColor(R.color.FFCCCCCC));
            status.setBackgroundResource(R.color.transparent);
            status.setCompoundDrawablesWithIntrinsicBounds(0, 0, mi.getIsWork() == 1 ? R.drawable.icon_right_work_view : R.drawable.icon_gray_right_14x14, 0);
        } else {
            status.setText("绑定");
            status.setTextColor(getResources().getColor(R.color.FFFFAE05));
            status.setBackgroundResource(R.drawable.distribution_btn_bg);
            status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The video icon is dimmed to 30% when isVideo is not 1, but PlayTextClickListener still
        // handles taps in both cases.
        if (mi.getIsVideo() == 1) {
            play_text.setTextColor(getResources().getColor(R.color.black_3));
            play.setImageResource(R.drawable.icon_video);
            play.setAlpha(1f);
        } else {
            play_text.setTextColor(getResources().getColor(R.color.FFCCCCCC));
            play.setImageResource(R.drawable.icon_video);
            play.setAlpha(0.3f);
        }
        // A time of 0 shows "--". Otherwise the minutes are formatted, so 135 becomes "2小时15分钟".
        work_time.setText(mi.getTime() == 0 ? "--" : formatWorkTime(mi.getTime()));
        if (mi.getIsWork() == 1) {
            work_time.setTextColor(getResources().getColor(R.color.black_3));
            work_label.setTextColor(getResources().getColor(R.color.black_3));
            workTimeLine.setBackgroundColor(getResources().getColor(R.color.black_3));
            work_image.setAlpha(1f);
            work_image.setImageResource(R.drawable.ic_period);
        } else {
            work_label.setTextColor(getResources().getColor(R.color.FFCCCCCC));
            work_time.setTextColor(getResources().getColor(R.color.FFCCCCCC));
            work_image.setImageResource(R.drawable.ic_period);
            workTimeLine.setBackgroundColor(getResources().getColor(R.color.FFCCCCCC));
            work_image.setAlpha(0.3f);
        }
    }

    public class MapCallback implements MachineMapCallback {

        /**
         * Drops the selection: it hides the panel and empties currentMid so the same machine can
         * be tapped again. It then puts the tapped machine's normal marker back.
         */
        @Override
        public void onMapClick() {
            mapManager.clearMarkers();
            detail_view.setVisibility(View.GONE);
            currentMid = "";
            flushPendingMachine();
        }

        @Override
        public void onClusterClick(Cluster<MachineMapView.MachineClusterItem> clusterManager) {

        }

        @Override
        public void onMapStatusChanged(double latitude, double longitude, float zoom) {

        }

        @Override
        public void onMarkerClick(Bundle extraInfo) {
            // The bundle is the one attached in addMachineMarker, keyed "mInfo".
            MachineInfo mInfo = (MachineInfo) extraInfo.getSerializable("mInfo");
            // A tap on the machine that is already selected changes nothing.
            if (currentMid.equals(mInfo.getMid())) {
                return;
            }
            // The previous pending marker is restored before this one is taken off the map, so at
            // most one machine is hidden at a time.
            flushPendingMachine();
            mapManager.removeMachineMarker(mInfo.getMid());
            pendingMachine = mInfo;
            latitude = mInfo.getLatitude();
            longitude = mInfo.getLongitude();
            currentMid = mInfo.getMid();
            loadMachineDetail(currentMid);
        }

        @Override
        public void onMapLoaded() {

        }
    }

    /**
     * Clears the map first; onMachineInfo draws the highlighted marker when the details arrive.
     */
    private void loadMachineDetail(String mid) {
        mapManager.clearMarkers();
        presenter.loadMachineInfo(mid);
    }

    /**
     * One instance serves all three tabs. Because it is a field initializer, it exists before
     * onCreateView attaches it.
     */
    View.OnClickListener clickListener = new StatusTabClickListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code CameraPermissionCallback uses to open the QR scanner, and the
        // scanned text comes back as the "code" extra.
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            String code = data.getStringExtra("code");
            if (TextUtils.isEmpty(code)) {
                return;
            }
            final ConfirmDialog2 confirmDialog = new ConfirmDialog2();
            confirmDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
            confirmDialog.setContent(getString(R.string.confirm_bind));
            confirmDialog.setSecondContent(code);
            // Confirming hands the code to BindConfirmCallback, which sends it for the selected
            // machine after a short delay.
            confirmDialog.setConfirmListener(new BindConfirmCallback(this, code));
            confirmDialog.show(getChildFragmentManager(), null);
        }
    }

    /**
     * Negative input gives "未知" and under 60 gives minutes only; otherwise it gives whole hours
     * and the remainder. For example, 59 gives "59分钟", 60 gives "1小时0分钟" and 61 gives "1小时1分钟".
     */
    public static String formatWorkTime(int minute) {
        if (minute < 0) {
            return "未知";
        }
        int h = 0;

        if (minute < 60) {
            return minute + "分钟";
        } else {
            // minute / 60 is integer division, so h is already the floor and the rounding does not
            // change it.
            h = Math.round(minute / 60);
            float aftHour = minute - h * 60;//保留整数
            return h + "小时" + Math.round(aftHour) + "分钟";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set again on every resume.
        setToolbarTitle(getString(R.string.machine_distribution));
    }
}
