/*
 * Runs the attendance punch screen: it shows the user's name and company, a map with the current
 * position, and a punch button that shows a running clock, sending a check-in or check-out with a
 * photo, place and coordinates. The presenter supplies server time and today's record state
 * through the view callbacks, which set punchState, while a Baidu location client supplies the
 * address. The button is enabled only once both the server time and an address have arrived. A tap
 * asks the presenter to check cached records and device trust; then the device may be verified by
 * SMS code, the camera is opened, and its photo path goes back to the presenter for submission.
 * Success, failure, retry and local-save outcomes come back as dialogs that may move on to the
 * punch record screen.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.attendance;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.jhon.cameralibrary.util.FileUtils2;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.AttendanceBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.binding.FragmentAttendancePunchBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog;
import com.zalvara.tgj.common.dialog.ThreeButtonDialog;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.SingleConfirmDialog;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.verifycode.VerifyCodeActivity;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.attendance.map.MapHelper;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.camera.AttendanceCameraActivity;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.devices.DevicesListActivity;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.record.PunchRecordActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AttendancePunchFragment extends MvpFragment<AttendancePresenter> implements AttendanceView {
    /**
     * View binding; valid only between onCreateView and onDestroyView, where it is set to null, so
     * callbacks that arrive later must not touch it.
     */
    private FragmentAttendancePunchBinding binding;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private List<String> permissions;
    private AttendanceBean attendance;//考勤打卡信息
    /**
     * Last fix that produced an address; the camera callback reads its longitude and latitude, and
     * it is null until the first such fix.
     */
    BDLocation location;
    /**
     * Set by presenter callbacks: showNoRecords sets 0, showCheckInResult sets 1,
     * showCheckOutResult and showMultipleRecords set 2.
     */
    private int punchState; //0:上班未打卡,1:下班未打卡 2:已完成打卡
    UserInfo userInfo;
    /**
     * Photo taken for the pending punch; it is emptied after success, on a cancelled or locally
     * saved retry, and in onDestroyView, and a retry only resubmits while it is non-empty.
     */
    String punchPicturePath;
    /**
     * This flag and locationLoaded together gate the punch button: whichever arrives second
     * enables it.
     */
    private boolean serverTimeLoaded;
    private boolean locationLoaded;
    /**
     * Punch clock in epoch milliseconds: seeded from server time in showServerTime, then advanced
     * by timerTask; it stays 0 until the server time arrives.
     */
    long currentTime = 0;
    private long clockStoppedAt;
    String currentAddress = "";
    private boolean initialized = false;
    /**
     * A single background timer thread drives the clock; by java.util.Timer rules a cancelled
     * Timer or TimerTask cannot be scheduled again.
     */
    private Timer timer = new Timer();
    /**
     * Built without an explicit Looper, so messages run on the thread that created the fragment;
     * this moves the clock ticks from the timer thread to the views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Message 1 is the only kind sent, once per tick by timerTask, and it refreshes the
            // button label with the time of day and punch direction.
            if (msg.what == 1) {
                if (punchState==1) {//下班打卡
                    binding.tvPunch.setText(DateUtils.formatTimeOfDay(currentTime) + " 下班打卡");
                }else{
                    binding.tvPunch.setText(DateUtils.formatTimeOfDay(currentTime) + " 上班打卡");
                }
            }
            return false;
        }
    });

    /**
     * Runs on the Timer thread: each run adds one second and posts the new value, so a clock at
     * 08:59:59 shows 09:00:00 on the next tick.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            currentTime = currentTime + 1000;
            handler.obtainMessage(1, currentTime).sendToTarget();
        }
    };

    /**
     * Opens the camera only when the code screen returns RESULT_OK; any other result leaves the
     * screen as it is.
     */
    ActivityResultLauncher<Intent> verifyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        openPunchCamera();
                    }
                }
            });

    /**
     * Gets the photo path from AttendanceCameraActivity under the extra "punchPicturePath" and
     * submits the punch with it.
     */
    ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    // A missing result Intent or missing extras means no photo, so nothing is
                    // submitted.
                    if (data == null) {
                        return;
                    }
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        String imagePath = bundle.getString("punchPicturePath");
                        if (!TextUtils.isEmpty(imagePath)) {
                            punchPicturePath = imagePath;
                            // Stopping the clock here freezes currentTime, so the time shown and
                            // the time submitted are the same value.
                            timerTask.cancel();
                            timer.cancel();
                            clockStoppedAt = SystemClock.elapsedRealtime();
                            // punchState 1 submits punch type 2 (off work); every other state
                            // submits type 1 (on work).
                            if (punchState == 1) {//下班打卡
                                binding.tvPunch.setText(DateUtils.formatTimeOfDay(currentTime) + " 下班打卡");
                                presenter.submitAttendanceWithImage(attendance.getServerTime(), 2, currentTime, currentAddress,
                                        String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()), punchPicturePath);
                            } else {
                                binding.tvPunch.setText(DateUtils.formatTimeOfDay(currentTime) + " 上班打卡");
                                presenter.submitAttendanceWithImage(attendance.getServerTime(), 1, currentTime, currentAddress,
                                        String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()), punchPicturePath);
                            }

                        }
                    }
                }
            });

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both location permissions are requested together in requestLocationPermission.
        permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = FragmentAttendancePunchBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued tick messages so none reaches the handler after the fragment is gone; the
        // timer is then stopped as well.
        handler.removeCallbacksAndMessages(null);
        timerTask.cancel();
        timer.cancel();
    }

    @Override
    public void onDestroyView() {
        // The location client and the map are released here, before binding is cleared below,
        // because both reach the map view through the binding.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        binding.baiduMapView.onDestroy();
        punchPicturePath = "";
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView needs the host's lifecycle calls forwarded to it; onResume does the same below.
        binding.baiduMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.baiduMapView.onResume();
        // On return to the screen, the last known attendance is handed back to the presenter,
        // which reapplies it through the view callbacks.
        if (attendance != null) {
            presenter.showAttendanceResult(attendance);
        }
        StatusBarUtils.getInstance().setWhiteLightStatusBar(requireActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Starts in the locating state with the button disabled; initLocation must run after
        // inflation because it needs binding.mapView.
        showLocating();
        initLocation();
        binding.imgRefresh.setOnClickListener(v -> onRefreshLocationClick(v));
        binding.tvPunch.setOnClickListener((View v) -> onPrimaryButtonClick(v));
        // The name label falls back to the phone number when the name is empty; userInfo stays
        // null when there is no user info, and sendVerifyCode reads its phone.
        if (helper.getUserInfo() != null) {
            userInfo = helper.getUserInfo();
            binding.tvName.setText(TextUtils.isEmpty(userInfo.getName()) ? userInfo.getPhone() : userInfo.getName());
            binding.tvCompany.setText(userInfo.getSupplierName());
            ImageLoader.loadAvatar(requireContext(), userInfo.getAvatar(), binding.imgIcon);
        }
        // currentTime is normally still 0 here; showServerTime rewrites this label once the server
        // time arrives.
        binding.tvTime.setText(DateUtils.formatDateOnly(currentTime));
        binding.imgBack.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                requireActivity().finish();
            }
        });
        binding.title.setText(getString(R.string.attendance_punch));
        binding.imgHistory.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                Bundle bundle = new Bundle();
                bundle.putSerializable("attendanceInfo", attendance);
                Intent intent = new Intent(requireContext(), PunchRecordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        binding.imgNewDevices.setOnClickListener(new ClickListener() {
            @Override
            protected void onRepeatClick(View view) {

            }

            @Override
            protected void onSingleClick(View view) {
                DevicesListActivity.start(requireContext());
            }
        });
        // Set once and not read anywhere else in this class.
        if (!initialized) {
            initialized = true;
        }
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        LogUtils.debug("showNetworkNotConnected");
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        LogUtils.debug("showServerOrNetworkError");
    }

    @Override
    public void onSubmitSuccess(long serverTime, int punchType, long punchTime, String address, String longitude, String latitude, String imagePath) {
        // The uploaded photo is deleted from local storage and the path is cleared, so a later
        // retry finds nothing to resend.
        FileUtils2.deleteFile(punchPicturePath);
        punchPicturePath = "";
        // Falls back to the device clock when the formatted punch clock comes back empty.
        String time = TextUtils.isEmpty(DateUtils.formatTimeOfDay(this.currentTime)) ? DateUtils.formatTimeOfDay(System.currentTimeMillis()) : DateUtils.formatTimeOfDay(this.currentTime);
        // punchType 1 picks the on-work caption, any other value the off-work caption.
        String punchTitleText = punchType == 1 ? getString(R.string.punch_work_time) : getString(R.string.off_work_time);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setThirdVisibility(View.GONE);
        confirmDialog.setSecondaryVisibility(View.VISIBLE);
        confirmDialog.setContentText(getString(R.string.punch_success));
        confirmDialog.setOutsideCancelable(false);
        confirmDialog.disableBackCancel();
        confirmDialog.setSubtitleText(punchTitleText + time);
        // The dialog cannot be dismissed by back or by an outside tap; confirming opens the punch
        // record screen with the current attendance and closes this screen.
        confirmDialog.setConfirmListener((confirm) -> {
            if (confirm) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("attendanceInfo", attendance);
                Intent intent = new Intent(requireActivity(), PunchRecordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                requireActivity().finish();
            }
        });
        confirmDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void showVerifyError() {
        ToastUtils.getInstance().showToast(requireContext(), R.string.send_verification_failed, false);
    }

    @Override
    public void showVerifyPage() {
        showVerifyDialog();
    }

    @Override
    public void showUnverified() {
        openPunchCamera();
    }

    @Override
    public boolean loadsDataOnResume() {
        // Loads the attendance once when the screen first shows, and returns false.
        presenter.fetchAttendance();
        return false;
    }

    /**
     * Handles the failure dialog's choice: type 1 resubmits, type 2 saves the punch locally and
     * opens the record screen, and any other type or a cancel just drops the photo path.
     */
    private void onPunchRetry(int submitMode, long serverTime, int punchType, long punchTime, String address, String longitude, String latitude, String imagePath, boolean confirm, int type) {
        if (confirm) {
            if (type == 1) {
                // A retry resubmits only while the photo path is still set; an empty path makes
                // the retry do nothing.
                if (!TextUtils.isEmpty(punchPicturePath)) {
                    // submitMode 1 goes through submitAttendance, any other mode through
                    // submitAttendanceWithImage, with the same punch values as the failed attempt.
                    if (submitMode == 1) {
                        presenter.submitAttendance(serverTime, punchType, punchTime, address, longitude, latitude, imagePath);
                    } else {
                        presenter.submitAttendanceWithImage(serverTime, punchType, punchTime, address, longitude, latitude, imagePath);
                    }
                }
            } else if (type == 2) {
                // The local save runs before the record screen opens, with the current attendance
                // passed as "attendanceInfo", and this screen is then finished.
                Bundle bundle = new Bundle();
                bundle.putSerializable("attendanceInfo", attendance);
                presenter.saveAttendance(serverTime, punchType, punchTime, address, longitude, latitude, imagePath);
                punchPicturePath = "";
                Intent intent = new Intent(requireActivity(), PunchRecordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                requireActivity().finish();

            } else {
                punchPicturePath = "";
                restartClock();
            }
        } else {
            punchPicturePath = "";
            restartClock();
        }
    }

    private void restartClock() {
        currentTime = currentTime + (SystemClock.elapsedRealtime() - clockStoppedAt);
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                currentTime = currentTime + 1000;
                handler.obtainMessage(1, currentTime).sendToTarget();
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void onSubmitFailed(long serverTime, int punchType, long punchTime, String address, String longitude, String latitude, String
            imagePath, int submitMode) {
        // punchType 1 is named the on-work punch, any other value the off-work punch, inside the
        // failure message.
        String punchTitleText = punchType == 1 ? "上班" : "下班";
        ThreeButtonDialog threeButtonDialog = new ThreeButtonDialog();
        threeButtonDialog.setTitle(getString(R.string.punch_failed));
        threeButtonDialog.disableCancel();
        threeButtonDialog.setContent(String.format(getString(R.string.punch_failed_net_work_error), punchTitleText));
        // All values of the failed attempt are captured by this callback, so a retry resends the
        // same time, place and photo path rather than fresh ones.
        threeButtonDialog.setCallback((confirm, type) -> onPunchRetry(submitMode, serverTime, punchType, punchTime, address, longitude, latitude, imagePath, confirm, type));
        threeButtonDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void showEmpty() {
        // With no server time the button stays disabled.
        setPunchEnabled(false);
        ToastUtils.getInstance().showToast(requireContext(), getString(R.string.get_server_time_failed), false);
    }

    @Override
    public void showNoRecords(AttendanceBean attendance) {
        // Keeps the record and sets state 0, so the next label and submission use the on-work
        // type.
        this.attendance = attendance;
        punchState = 0;
    }

    @Override
    public void showCheckOutResult(AttendanceBean attendance) {
        this.attendance = attendance;
        punchState = 2;
    }

    @Override
    public void showMultipleRecords(AttendanceBean attendance) {
        // With more than one record for the day, this screen is replaced by the record list and
        // the given attendance is passed on.
        punchState = 2;
        Bundle bundle = new Bundle();
        bundle.putSerializable("attendanceInfo", attendance);
        Intent intent = new Intent(requireActivity(), PunchRecordActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public void refreshRecordList() {
        // The presenter may call this off the main thread, so the toast is posted to the UI thread
        // with the application context.
        requireActivity().runOnUiThread(() -> {
            ToastUtils.getInstance().showToast(TGJApplication.getInstance().getApplicationContext(), "保存成功", false);
        });
    }

    @Override
    public void showCachedRecords(AttendanceBean attendance) {
        // The dialog stays open after a tap; confirming opens the record screen with the cached
        // attendance without finishing this one.
        SingleConfirmDialog singleConfirmDialog = new SingleConfirmDialog();
        singleConfirmDialog.setContentText("");
        singleConfirmDialog.setDismissOnClick(false);
        singleConfirmDialog.setSecondContentText(getString(R.string.am_punch_not_upload_please_upload));
        singleConfirmDialog.setPositiveText(getString(R.string.goto_upload));
        singleConfirmDialog.setCallback((confirm) -> {
            if (confirm) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("attendanceInfo", attendance);
                Intent intent = new Intent(requireActivity(), PunchRecordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        singleConfirmDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void showServerTime(AttendanceBean attendance, long oldTime) {
        this.attendance = attendance;
        // The clock starts from the server's time, not the device's, so the punch time does not
        // depend on the phone's clock setting.
        currentTime = attendance.getServerTime();
        binding.tvTime.setText(DateUtils.formatDateOnly(attendance.getServerTime()));
        // The first tick is delayed by the part of one second still left since oldTime: if 300 ms
        // have passed it fires after 700 ms, and if 1200 ms have passed the delay is negative and
        // it fires at once.
        long delay = 1000 - (System.currentTimeMillis() - oldTime);
        if (delay > 0) {
            timer.schedule(timerTask, delay, 1000);
        } else {
            timer.schedule(timerTask, 0, 1000);
        }
        // If a location address has already arrived, this second condition enables the button.
        serverTimeLoaded = true;
        if (locationLoaded) {
            setPunchEnabled(true);
        }
    }


    /**
     * Clears locationLoaded, so the button stays disabled until showLocation runs again.
     */
    public void showLocationFailed() {
        binding.tvLocationInfo.setText(getString(R.string.locatorFailed));
        binding.tvLocationInfo.setTextColor(getResources().getColor(R.color.FFF3B30));
        binding.imgGetLocationLoading.setVisibility(View.GONE);
        setPunchEnabled(false);
        locationLoaded = false;
    }

    /**
     * Called on screen start and on refresh; it disables the button until a new address arrives.
     */
    public void showLocating() {
        binding.tvLocationInfo.setText(R.string.location_geting);
        binding.tvLocationInfo.setTextColor(getResources().getColor(R.color.light_black_9));
        binding.imgGetLocationLoading.setVisibility(View.VISIBLE);
        setPunchEnabled(false);
        locationLoaded = false;
    }

    /**
     * Enables the button only if the server time has already arrived; otherwise showServerTime
     * does it.
     */
    public void showLocation(String address) {
        binding.tvLocationInfo.setText(address);
        binding.tvLocationInfo.setTextColor(getResources().getColor(R.color.light_black_9));
        binding.imgGetLocationLoading.setVisibility(View.GONE);
        locationLoaded = true;
        if (serverTimeLoaded) {
            setPunchEnabled(true);
        }

    }

    /**
     * The alpha is dimmed to 0.3 when disabled and set back to 1 when enabled, alongside the
     * enabled flag.
     */
    public void setPunchEnabled(boolean enabled) {
        if (enabled) {
            binding.tvPunch.setAlpha(1F);
        } else {
            binding.tvPunch.setAlpha(0.3F);
        }
        binding.tvPunch.setEnabled(enabled);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void showCheckInResult(AttendanceBean result) {
        this.attendance = result;
        punchState = 1;
    }

    @Override
    public AttendancePresenter createPresenter() {
        return new AttendancePresenter();
    }

    private void onRefreshLocationClick(View v) {
        // Restarts the client, which initLocation's listener stopped after the last good fix.
        checkLocationEnabled();
        locationClient.start();//开始定位
        showLocating();
    }

    private void onPrimaryButtonClick(View v) {
        // The tap only starts the presenter's check; the camera opens later through showUnverified
        // or after verification.
        presenter.loadCachedAttendance();
    }


    /**
     * The camera screen gets the frozen clock value and the address text as "currentTime" and
     * "currentLocation".
     */
    public void openPunchCamera() {
        Bundle bundle = new Bundle();
        bundle.putLong("currentTime", currentTime);
        bundle.putString("currentLocation", currentAddress);
        Intent intent = new Intent(requireContext(), AttendanceCameraActivity.class);
        intent.putExtras(bundle);
        cameraLauncher.launch(intent);
    }

    @Override
    public void showCodeSent(String message, String callbackPayload) {
        ToastUtils.getInstance().showToast(requireActivity(), R.string.send_verification_success, true);
        Intent intent = new Intent(requireActivity(), VerifyCodeActivity.class);
        intent.putExtra("phone", callbackPayload);
        verifyLauncher.launch(intent);
    }

    private void sendVerifyCode(boolean confirm) {
        // The code is requested only when the dialog is confirmed, using the phone number from
        // userInfo.
        if (confirm) {
            if (userInfo == null) {
                showVerifyError();
                return;
            }
            presenter.sendVerificationCode(userInfo.getPhone());
        }
    }

    private void requestLocationPermission() {
        // Location starts only after the permissions are granted; a denial shows the failed state
        // and the button stays disabled.
        PermissionRequester.requestFragmentPermissions(this, permissions, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, List<String> normal) {
                checkLocationEnabled();
                locationClient.start();//开始定位
            }

            @Override
            public void onDenied(List<String> denied, List<String> anon) {
                showLocationFailed();
            }
        });
    }

    private void showVerifyDialog() {
        // Confirming this dialog leads to sendVerifyCode; cancelling does nothing further.
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setContent("账号验证");
        confirmDialog.setSecondContent("本机非常用打卡设备，请先验证");
        confirmDialog.setButtonTexts("取消", "验证");
        confirmDialog.setConfirmListener((confirm) -> {
            sendVerifyCode(confirm);
        });
        confirmDialog.show(getChildFragmentManager(), null);
    }

    /*
     * 初始化定位
     * */
    private void initLocation() {
        // The map and client come from MapHelper; the listener below turns each fix into map data
        // and an address string.
        baiduMap = MapHelper.getInstance().setupBaiduMap(binding.baiduMapView, requireContext());
        locationClient = MapHelper.getInstance().createLocationClient(requireContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix shows the failed state and stops here, before the map is touched.
                if (bdLocation == null) {
                    showLocationFailed();
                    //如果定位为空，定位失败，显示失败view
                    return;
                }
                // A fix that is not a network fix shows the failed state, but processing goes on,
                // so a fix that still has an address later replaces it through showLocation.
                if (bdLocation.getLocType() != BDLocation.TypeNetWorkLocation) {
                    showLocationFailed();
                }

                // The position marker is drawn for every non-null fix, including ones that end
                // with no address.
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                baiduMap.setMyLocationData(data);//map中绘制当前位置
                // Without an address the fix is shown as failed and neither location nor
                // currentAddress changes.
                if (!bdLocation.hasAddr()) {
                    showLocationFailed();
                    return;
                }
                // Parts are joined with no separator: province A, city B and district C give
                // "ABC", and town, street and POI name are added the same way if present.
                String address = bdLocation.getProvince() + bdLocation.getCity();//拼接地理信息县区，乡镇，街道，POI
                // Skips district, town and street values that are empty or are the text "null" or
                // "(null)".
                if (!TextUtils.isEmpty(bdLocation.getDistrict()) && !"null".equals(bdLocation.getDistrict()) && !"(null)".equals(bdLocation.getDistrict())) {
                    address = address + bdLocation.getDistrict();
                }
                if (!TextUtils.isEmpty(bdLocation.getTown()) && !"null".equals(bdLocation.getTown()) && !"(null)".equals(bdLocation.getTown())) {
                    address = address + bdLocation.getTown();
                }
                if (!TextUtils.isEmpty(bdLocation.getStreet()) && !"null".equals(bdLocation.getStreet()) && !"(null)".equals(bdLocation.getStreet())) {
                    address = address + bdLocation.getStreet();
                }
                if (bdLocation.getPoiRegion() != null && !TextUtils.isEmpty(bdLocation.getPoiRegion().getName())) {
                    address = address + bdLocation.getPoiRegion().getName();
                }
                // location and currentAddress are updated together, so the camera and the
                // submission always use the same fix.
                location = bdLocation;
                currentAddress = address;
                showLocation(currentAddress);
                MapStatusUpdate msd = MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                binding.baiduMapView.getMap().animateMapStatus(msd);
                // The client is stopped after the first good fix; the refresh button starts it
                // again.
                locationClient.stop();
            }
        });
        requestLocationPermission();
    }

}
