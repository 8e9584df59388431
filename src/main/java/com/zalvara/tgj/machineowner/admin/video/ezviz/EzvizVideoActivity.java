/*
 * Plays live and recorded video from one camera through the EZUIPlayer widget and EZOpenSDK, and
 * is opened through launchScreen with a token, a device serial and a machine name. initViews reads
 * those extras, and initData then builds the layout and wires up the player, the quality picker,
 * the live and playback tabs, the pan-tilt buttons and the record list. Record searches and
 * pan-tilt commands run on MachineVideoConfig.executor; a search stores its result in recordFiles
 * and posts a numbered message to handler, which updates the views on the main thread. The date
 * window starts at today on a reload and moves back one day each time earlier records are loaded.
 * Portrait and landscape controls hide themselves 3 seconds after they are shown, and two flags
 * track whether they are showing.
 */
package com.zalvara.tgj.machineowner.admin.video.ezviz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ezvizuikit.open.EZUIPlayer;
import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.binding.EzvizVideoBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.machineowner.admin.video.ezviz.adapter.RecordFileAdapter;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 萤石摄像头播放界面
 */
public class EzvizVideoActivity extends BaseMvpActivity<EzvizPresenter> {

    /** 萤石token */
    String token = "YOUR_EZVIZ_ACCESS_TOKEN";
    /**
     * initViews overwrites these and token with the intent extras; getStringExtra returns null for
     * a missing extra, so a launch without extras leaves null here, not these defaults.
     */
    private String machineName = "" , deviceSerial = "AA6271040";
    /**
     * Used by the record searches, the adapter and both stream URLs; the pan-tilt call passes its
     * own literal 1 and does not read this field.
     */
    private int channelNo = 1;//通道号，默认为1
    private RecordFileAdapter recordAdapter;
    /**
     * A background search writes this, and handler cases 6 and 8 read it later on the main thread;
     * each search replaces the reference with a new result.
     */
    private List<EZDeviceRecordFile>  recordFiles;//从sdk中查询到的录像文件列表
    /**
     * startTime and endTime bound one local day; resetDateRange or previousDayRange rebuilds both
     * before every search.
     */
    private Calendar startTime;//录像开始时间
    private Calendar endTime;//录像结束时间

    /**
     * Decides only which option showQualityPicker highlights; the stream itself changes through
     * setUrl in the select methods.
     */
    private int streamQuality = 1;//视频质量 0：高清 1：标清

    /**
     * Holds the state from before a toggle until togglePlayerControls flips it; message 3 and
     * enterFullscreen set it back to false.
     */
    private boolean portraitControlsVisible = false; // 手机竖屏播放时控件是否可见

    /**
     * togglePlayerControls flips it; message 4 and onBackClick set it back to false.
     */
    private boolean landscapeControlsVisible = false; // 手机横屏播放时控件是否可见

    /**
     * Inflated in initData; every other method reaches views through it, so none of them may run
     * before initData.
     */
    EzvizVideoBinding binding;

    /**
     * The extra keys here must match the ones initViews reads: "Token", "deviceSerial" and
     * "machineName".
     */
    public static void launchScreen(Context context , String token , String deviceSerial , String machineName){
        Intent intent = new Intent(context , EzvizVideoActivity.class);
        intent.putExtra("Token" , token);
        intent.putExtra("deviceSerial" , deviceSerial);
        intent.putExtra("machineName" , machineName);
        context.startActivity(intent);
    }

    /**
     * 1 × 24 × 60 × 60 × 1000 = 86,400,000 ms, the step previousDayRange subtracts.
     */
    private  long dayMillis = 1*24*60*60*1000L;
    /**
     * resetDateRange sets it to now; each previousDayRange call moves it back 86,400,000 ms;
     * message 7 puts its formatted date in the toast.
     */
    private  long selectedDayMillis; // 搜索录像时的日期
    /**
     * Set in initData before initPlayer uses it; enterFullscreen and onBackClick reuse it when
     * they resize the player.
     */
    private int displayWidth; // 屏幕宽度

    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so the executor
     * tasks post here instead of touching views. Cases 5 and 6 answer fetchRecordFiles, and cases
     * 7 and 8 answer queryRecordFiles.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 3: // 手机竖屏播放时，控件显示3s后隐藏逻辑
                    setBottomBarVisible(false);
                    portraitControlsVisible = false;
                    break;
                case 4: // 手机横屏播放时，控件显示3s后隐藏逻辑
                    setToolbarVisible(false);
                    landscapeControlsVisible = false;
                    break;
                // The reload for today found nothing or failed: the empty view appears, and a
                // click on it reloads through onRetryClick.
                case 5:
                    // Every result case repeats the z(true) and A(true) calls that initData makes.
                    binding.smartRefresh.setEnableLoadMore(true);
                    binding.smartRefresh.setEnableRefresh(true);
                    binding.emptyHistory.setVisibility(View.VISIBLE);
                    hideLoading();
                    break;
                // The reload found records: setRecords replaces whatever rows the adapter showed
                // before.
                case 6:
                    binding.smartRefresh.setEnableLoadMore(true);
                    binding.smartRefresh.setEnableRefresh(true);
                    binding.emptyHistory.setVisibility(View.GONE);
                    if(recordAdapter != null){
                        recordAdapter.setRecords(recordFiles);
                    }
                    hideLoading();
                    break;
                // An earlier day had no records or its search failed: the existing rows stay and a
                // toast names the searched date.
                case 7:
                    binding.smartRefresh.setEnableLoadMore(true);
                    binding.smartRefresh.setEnableRefresh(true);
                    ToastUtils.getInstance().showToast(EzvizVideoActivity.this, DateUtils.formatDateOnly(selectedDayMillis)+"无视频",false);
                    hideLoading();
                    break;
                // Records for an earlier day are appended after the rows already shown.
                case 8:
                    binding.smartRefresh.setEnableLoadMore(true);
                    binding.smartRefresh.setEnableRefresh(true);
                    if(recordAdapter != null){
                        recordAdapter.addRecords(recordFiles);
                    }
                    hideLoading();
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run afterwards; a plain Handler like this
            // one adds nothing there.
            return false;
        }
    });

    /**
     * 查询某年某月某天的录像，通过handler发送消息
     */
    private  void queryRecordFiles(){
        // Runs on the executor through refreshRecords and blocks on the SDK search over the window
        // that previousDayRange built.
        try {
            recordFiles = EZOpenSDK.getInstance().searchRecordFileFromDevice(deviceSerial, channelNo, startTime, endTime);
            if (recordFiles != null && recordFiles.size() > 0){
                // Reversed in place, so the adapter receives the records in the opposite of the
                // order the SDK returned them.
                Collections.reverse(recordFiles);
                handler.sendEmptyMessage(8);
            } else {
                handler.sendEmptyMessage(7);
            }
        } catch (BaseException e) {
            // A search exception reaches the user the same way as an empty day: a toast through
            // message 7.
            handler.sendEmptyMessage(7);
            e.printStackTrace();
        }
    }

    /**
     * 控制云台方向
     * @param command 方向
     * @param action 启动或停止
     */
    private void sendPtzCommandNow(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {
        // Blocking SDK call, reached here only through sendPtzCommand on the executor; a failure
        // is printed and never reaches the UI.
        try {
            EZOpenSDK.getInstance().controlPTZ(deviceSerial, 1, command, action, 1);
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示清晰度选择框
     */
    private void showQualityPicker(View view) {
        // Hides the landscape toolbar and sets the window to fullscreen before the picker shows.
        setToolbarVisible(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding.consVagueLayout.setVisibility(View.VISIBLE);
        // A streamQuality of 0 highlights 高清; any other value highlights 标清. The chosen label gets
        // FFFFAE05 and medium weight, and the other reverts to white and regular weight.
        if (streamQuality == 0 ) {
            setTextFontWeightMedium(binding.tvHeightVague);
            binding.tvHeightVague.setTextColor(getResources().getColor(R.color.FFFFAE05));

            setTextFontWeightRegular(binding.tvStandardVague);
            binding.tvStandardVague.setTextColor(getResources().getColor(R.color.white));
        }else {

            setTextFontWeightMedium(binding.tvStandardVague);
            binding.tvStandardVague.setTextColor(getResources().getColor(R.color.FFFFAE05));

            setTextFontWeightRegular(binding.tvHeightVague);
            binding.tvHeightVague.setTextColor(getResources().getColor(R.color.white));

        }

    }

    /**
     * 选择高清清晰度
     */
    private void selectHdQuality(View view) {
        // A new URL is what switches the stream; the format fills deviceSerial and channelNo into
        // the HD template resource.
        streamQuality = 0;
        binding.tvVagueInfo.setText("高清");
        binding.consVagueLayout.setVisibility(View.GONE);
        binding.playerUi.setUrl(String.format(getString(R.string.hk_video_preview_hd_url),deviceSerial,channelNo));
    }
    /**
     * 选择标清清晰度
     */
    private void selectSdQuality(View view) {
        // Uses the same template as initPlayer, which matches the default streamQuality of 1.
        streamQuality = 1;
        binding.tvVagueInfo.setText("标清");
        binding.consVagueLayout.setVisibility(View.GONE);
        binding.playerUi.setUrl(String.format(getString(R.string.hk_video_preview_url),deviceSerial,channelNo));
    }

    /**
     * 刷新录像，往前一天日历开始
     */
    private void refreshRecords() {
        // Steps back from the current selectedDayMillis, so repeated calls walk back a day at a
        // time: after a reload on day D, the first call searches D−1 and the next D−2.
        showLoading();
        previousDayRange();
        MachineVideoConfig.executor.execute(()->{
            queryRecordFiles();
        });
    }

    /**
     * 设置播放器的加载视图
     */
    private void initLoadingView() {
        // An indeterminate spinner with the progressbar drawable, centred by CENTER_IN_PARENT, is
        // handed to the player as its loading view.
        ProgressBar progressView = new ProgressBar(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressView.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar));
        progressView.setLayoutParams(layoutParams);
        binding.playerUi.setLoadingView(progressView);
    }

    /**
     * 开启一个线程异步发送云台控制指令，避免阻塞主线程
     */
    private void sendPtzCommand(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {
        // Each press and each release queues a separate task, so a START and its matching STOP run
        // as two executor tasks.
        MachineVideoConfig.executor.execute(()->{
            sendPtzCommandNow(command, action);
        });
    }

    /**
     * 选中文字加粗显示
     */
    private  void setTextColor(TextView view){
            // Applied to the chosen tab label after setTextViewDefColor has reset both labels.
            view.setTextColor(getResources().getColor(R.color.black_3));
            setTextFontWeightMedium(view);
    }

    /**
     * 恢复时间和文字 未选中默认颜色
     */
    private  void setTextViewDefColor(){
        // Resets both tab labels to FF8B8B8B with regular weight, so after a click only the chosen
        // label looks selected.
        binding.status1.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.status2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        setTextFontWeightRegular(binding.status1);
        setTextFontWeightRegular(binding.status2);
    }

    /**
     * 监听切换实时视频和录像回播
     */
    private void initTabListeners() {
        // Live tab: hides the record list and the empty view and shows ptzTopBtn; it leaves the
        // player as it is.
        binding.layoutStatus1.setOnClickListener(new ClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Both indicators are hidden first, then only this tab's indicator is shown again.
                binding.imageStatus1.setVisibility(View.GONE);
                binding.imageStatus2.setVisibility(View.GONE);
                setTextViewDefColor();
                setTextColor(binding.status1);
                binding.imageStatus1.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.GONE);
                binding.emptyHistory.setVisibility(View.GONE);
                binding.ptzTopBtn.setVisibility(View.VISIBLE);
            }

            // Clicks that ClickListener routes here are dropped.
            @Override
            protected void onFastClick(View v) {

            }
        });
        // Playback tab: starts a reload of today's records, shows the list and hides ptzTopBtn.
        binding.layoutStatus2.setOnClickListener(new ClickListener() {
            @Override
            protected void onSingleClick(View v) {
                binding.imageStatus1.setVisibility(View.GONE);
                binding.imageStatus2.setVisibility(View.GONE);
                setTextViewDefColor();
                setTextColor(binding.status2);
                reloadRecords();
                binding.imageStatus2.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.VISIBLE);
                binding.ptzTopBtn.setVisibility(View.GONE);
            }

            @Override
            protected void onFastClick(View v) {

            }
        });
    }

    /**
     * 监听视频清晰度选择
     */
    private void initQualityListeners() {
        // The picker opens from tvVagueInfo, and each option label selects its own quality.
        binding.tvVagueInfo.setOnClickListener(this::showQualityPicker);
        binding.tvHeightVague.setOnClickListener(this::selectHdQuality);
        binding.tvStandardVague.setOnClickListener(this::selectSdQuality);
    }

    /**
     * 设置横屏控件的隐藏和显示
     */
    private void setToolbarVisible(boolean isHide) {
        // An isHide of true makes the landscape views visible, and false hides them;
        // horizontalBack is shared with setBottomBarVisible, so either call changes it.
        if(isHide){
            binding.imgVagueLandscape.setVisibility(View.VISIBLE);
            binding.tvVagueInfo.setVisibility(View.VISIBLE);
            binding.horizontalBack.setVisibility(View.VISIBLE);
            binding.landscapeLine.setVisibility(View.VISIBLE);

        }else {
            binding.imgVagueLandscape.setVisibility(View.GONE);
            binding.tvVagueInfo.setVisibility(View.GONE);
            binding.horizontalBack.setVisibility(View.GONE);
            binding.landscapeLine.setVisibility(View.GONE);
        }
    }

    /**
     * An isHide of true shows the portrait views, and false hides them.
     */
    private void setBottomBarVisible(boolean isHide) {
        if(isHide){
            binding.imgVaguePortrait.setVisibility(View.VISIBLE);
            binding.changeButton.setVisibility(View.VISIBLE);
            binding.horizontalBack.setVisibility(View.VISIBLE);
        }else {
            binding.imgVaguePortrait.setVisibility(View.GONE);
            binding.changeButton.setVisibility(View.GONE);
            binding.horizontalBack.setVisibility(View.GONE);
        }
    }

    /**
     * 加载录像，以当前天为结束时间加载
     */
    private void reloadRecords() {
        // Resets the window to today, then searches on the executor; fetchRecordFiles answers with
        // message 5 or 6. The playback tab, pull refresh and the empty-view click all use this.
        showLoading();
        resetDateRange();
        MachineVideoConfig.executor.execute(()->{
            fetchRecordFiles();
        });
    }

    /**
     * 初始化播放器的UI，全屏事件,回退,播放
     */
    private void initPlayerClicks() {
        // Full screen, back, and a tap on the player that toggles controls.
        binding.changeButton.setOnClickListener(this::enterFullscreen);
        binding.horizontalBack.setOnClickListener(this::onBackClick);
        binding.playerUi.setOnClickListener(this::togglePlayerControls);
    }
    /**
     * Example: at 15:20 on some day, startTime becomes that day 00:00:00.000 and endTime
     * 23:59:59.999, in the default time zone of Calendar.getInstance. It also sets
     * selectedDayMillis to now, the base that previousDayRange steps back from.
     */
    private void resetDateRange() {
        selectedDayMillis = System.currentTimeMillis();
        startTime = Calendar.getInstance();
        startTime.setTimeInMillis(selectedDayMillis);
        startTime.set(Calendar.HOUR_OF_DAY,0);
        startTime.set(Calendar.MINUTE,0);
        startTime.set(Calendar.SECOND,0);
        startTime.set(Calendar.MILLISECOND,0);
        endTime = Calendar.getInstance();
        endTime.setTimeInMillis(selectedDayMillis);
        endTime.set(Calendar.HOUR_OF_DAY,23);
        endTime.set(Calendar.MINUTE,59);
        endTime.set(Calendar.SECOND,59);
        endTime.set(Calendar.MILLISECOND,999);
    }
    /**
     * Builds the same window as resetDateRange, one day before the last selectedDayMillis: 15:20
     * today becomes 15:20 yesterday, and the window covers all of yesterday.
     */
    private void previousDayRange() {
        selectedDayMillis = selectedDayMillis - dayMillis;
        startTime = Calendar.getInstance();
        startTime.setTimeInMillis(selectedDayMillis);
        startTime.set(Calendar.HOUR_OF_DAY,0);
        startTime.set(Calendar.MINUTE,0);
        startTime.set(Calendar.SECOND,0);
        startTime.set(Calendar.MILLISECOND,0);
        endTime = Calendar.getInstance();
        endTime.setTimeInMillis(selectedDayMillis);
        endTime.set(Calendar.HOUR_OF_DAY,23);
        endTime.set(Calendar.MINUTE,59);
        endTime.set(Calendar.SECOND,59);
        endTime.set(Calendar.MILLISECOND,999);
    }

    /**
     * 初始化萤石播放器，设置播放区域大小、云台按钮的触摸事件和播放回调，
     * 最后设置播放地址
     */
    private void initPlayer() {

        //按屏幕宽度设置播放区域大小
        binding.playerUi.setSurfaceSize(displayWidth,
                DensityUtils.dp2px(this, 244.0F));

        // All these buttons share one listener instance, which tells them apart by view id.
        binding.ptzRightBtn.setOnTouchListener(ptzTouchListener);
        binding.ptzBottomBtn.setOnTouchListener(ptzTouchListener);
        binding.ptzFlipBtn.setOnTouchListener(ptzTouchListener);
        binding.ptzLeftBtn.setOnTouchListener(ptzTouchListener);

        // onPrepared calls startPlay, and onPlayFail reports errors; the other callbacks do nothing.
        binding.playerUi.setCallBack(new EZUIPlayer.EZUIPlayerCallBack() {
            @Override
            public void onPrepared() {
                binding.playerUi.startPlay();
            }

            @Override
            public void onPlayFinish() {
            }

            @Override
            public void onVideoSizeChange(int i, int i1) {
            }

            @Override
            public void onPlayTime(Calendar calendar) {

            }

            @Override
            public void onPlaySuccess() {
            }

            /**播放异常回调*/
            @Override
            public void onPlayFail(EZUIError ezuiError) {
                // TextUtils.isEmpty treats null as empty, so an error with no text from a() shows
                // no toast.
                if (!TextUtils.isEmpty(ezuiError.getErrorString())) {
                    ToastUtils.getInstance().showToast(EzvizVideoActivity.this,ezuiError.getErrorString(),false);
                }
            }
        });

        //设置播放地址
        binding.playerUi.setUrl(String.format(getString(R.string.hk_video_preview_url),deviceSerial,channelNo));

    }

    /**
     * 初始化历史记录界面
     */
    private void initRecyclerView() {
        // The adapter receives deviceSerial and channelNo at construction, so the intent extras
        // must already have been read.
        LinearLayoutManager layoutManager = new LinearLayoutManager(EzvizVideoActivity.this);
        binding.rvVideoHistoryRecord.setLayoutManager(layoutManager);
        recordAdapter = new RecordFileAdapter(this, deviceSerial, channelNo);
        binding.rvVideoHistoryRecord.setAdapter(recordAdapter);
    }

    /**
     * 从萤石的sdk中获取录像文件列表
     */
    private void fetchRecordFiles() {
        // Searches the window that resetDateRange built, on the executor: a non-empty result posts
        // 6, and an empty or null result or an exception posts 5.
        try {
            if(recordFiles!=null) {
                // Empties the old list in place before the new search result replaces the
                // reference.
                recordFiles.clear();
            }
            recordFiles = EZOpenSDK.getInstance().searchRecordFileFromDevice(deviceSerial, channelNo, startTime, endTime);
            if (recordFiles != null && recordFiles.size() > 0){
                // Reversed in place, as in queryRecordFiles, before the adapter takes it.
                Collections.reverse(recordFiles);
                handler.sendEmptyMessage(6);
            } else {
                handler.sendEmptyMessage(5);
            }
        } catch (BaseException e) {
            handler.sendEmptyMessage(5);
            e.printStackTrace();
        }
    }

    /**
     * 进入到全屏模式下
     */
    private void enterFullscreen(View view) {
        // Hides the portrait bar first; on API 28 and above it sets cutout mode NEVER so the
        // landscape video keeps out of the notch area, and only logs a failure.
        setBottomBarVisible(false);
        portraitControlsVisible = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                getWindow().setAttributes(lp);
            } catch (Exception e) {
                com.jhon.cameralibrary.util.LogUtils.log("设置刘海屏非全屏错误，设备为非刘海屏");
            }
        }
        // Forces landscape, then stretches videoLayout to fill its parent with zero left, right
        // and top margins; the casts need the params to be MarginLayoutParams, or they throw
        // ClassCastException.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup.LayoutParams param = binding.videoLayout.getLayoutParams();
        param.height = ViewGroup.LayoutParams.MATCH_PARENT;
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((ViewGroup.MarginLayoutParams)param).leftMargin = 0;
        ((ViewGroup.MarginLayoutParams)param).rightMargin = 0;
        ((ViewGroup.MarginLayoutParams)param).topMargin =0;
        binding.videoLayout.setLayoutParams(param);
        // S gets displayWidth and 0 here, where portrait passes 244 dp.
        binding.playerUi.setSurfaceSize(displayWidth, 0);
    }

    /**
     * 回退后 退出到页面非全屏状态下
     */
    private void onBackClick(View view) {
        // In portrait the back button closes the activity. In landscape it undoes enterFullscreen:
        // it hides the toolbar and the picker, restores SHORT_EDGES, forces portrait, and restores
        // the 244 dp height.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            finish();
        } else {
            setToolbarVisible(false);
            binding.consVagueLayout.setVisibility(View.GONE);
            landscapeControlsVisible = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(lp);
                } catch (Exception e) {
                    com.jhon.cameralibrary.util.LogUtils.log("设置刘海屏全屏错误，设备为非刘海屏");
                }
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams param = binding.videoLayout.getLayoutParams();
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param.height = DensityUtils.dp2px(this, 244.0F);
            ((ViewGroup.MarginLayoutParams)param).leftMargin = 0;
            ((ViewGroup.MarginLayoutParams)param).rightMargin = 0;
            ((ViewGroup.MarginLayoutParams)param).topMargin =0;
            binding.videoLayout.setLayoutParams(param);
            binding.playerUi.setSurfaceSize(displayWidth, DensityUtils.dp2px(this, 244.0F));
        }
    }

    /**
     * 点击展示或者隐藏状态栏
     */
    private void togglePlayerControls(View view) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // A landscape toolbar view still showing in portrait is hidden, and the portrait bar
            // stays as it is.
            if (binding.imgVagueLandscape.getVisibility() == View.VISIBLE) {
                setToolbarVisible(false);
            } else {
                setBottomBarVisible(!portraitControlsVisible);
                // Removes any pending message 3, so an older 3 s timer cannot hide controls that
                // were just shown.
                handler.removeMessages(3);
                if (!portraitControlsVisible){
                    //显示状态栏，3s后隐藏控件
                    StatusBarUtil.setTranslucentForImageView(this,0,null);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // Showing: clearing FLAG_FULLSCREEN reveals the status bar, and message 3
                    // hides the bar again after 3000 ms. Hiding: the fullscreen flag comes back.
                    handler.sendEmptyMessageDelayed(3, 3000);
                }else {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                // Example: with the flag false, the bar is shown, the timer is set, and the flag
                // becomes true.
                portraitControlsVisible = !portraitControlsVisible;
            }
        } else { // 手机横屏播放时：清晰度选择框可见则隐藏，否则切换控件的显示或隐藏
            if (binding.consVagueLayout.getVisibility() == View.VISIBLE){
                binding.consVagueLayout.setVisibility(View.GONE);
            }else {
                setToolbarVisible(!landscapeControlsVisible);
                // Same timer pattern as portrait, using message 4.
                handler.removeMessages(4);
                if (!landscapeControlsVisible) {
                    StatusBarUtil.setTranslucentForImageView(this,0,null);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    handler.sendEmptyMessageDelayed(4, 3000);
                }else {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                landscapeControlsVisible = !landscapeControlsVisible;
            }
        }
    }


    // 下拉刷新重载视频
    private void reloadOnRefresh(RefreshLayout refreshLayout) {
        // finishRefresh is called as soon as reloadRecords has queued the search, before any result
        // arrives; showLoading stays on until handler case 5 or 6.
        reloadRecords();
        refreshLayout.finishRefresh();
    }

    /*
     * 点击空内容重新加载
     * */
    private void onRetryClick(View view) {
        reloadRecords();
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initViews() {
        // Reads the extras that launchScreen writes, then passes token to EZUIKit.setAccessToken.
        if(getIntent()!=null){
            token = getIntent().getStringExtra("Token");
            deviceSerial = getIntent().getStringExtra("deviceSerial");
            machineName = getIntent().getStringExtra("machineName");
        }
        EZUIKit.setAccessToken(token);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding is inflated first because every init method below reads it; displayWidth
        // must be set before initPlayer.
        binding = EzvizVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        displayWidth = lib.android.core.util.ScreenUtil.getScreenWidth(this);

        initToolbarWithTitle(machineName);
        initLoadingView();  //缓冲
        initRecyclerView();
        initPlayerClicks();
        initQualityListeners();
        initTabListeners();
        initPlayer();

        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setEnableRefresh(true);
        // The refresh listener reloads today's records.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {

            reloadOnRefresh(refreshLayout);
        });

        // The load-more listener loads the previous day and calls finishLoadMore at once, before that
        // search completes.
        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshRecords();
                refreshLayout.finishLoadMore();
            }
        });

        binding.emptyHistory.setOnClickListener(this::onRetryClick);

    }

    @Override
    public EzvizPresenter createPresenter() {
        return new EzvizPresenter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On notched devices with API 28 and above, the window may lay out into the cutout
        // (SHORT_EDGES); enterFullscreen switches to NEVER, and onBackClick switches back.
        if (StatusBarUtils.hasNotch(this)) {//设备是否有刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(lp);
                } catch (Exception e) {
                    com.jhon.cameralibrary.util.LogUtils.log("设置刘海屏全屏错误，设备为非刘海屏");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.playerUi.releasePlayer();
    }

    @Override
    protected void onResume() {
        // Clears fullscreen so the status bar shows, and re-adds the flag 500 ms later through
        // handler.postDelayed.
        super.onResume();
        StatusBarUtils.getInstance().setTransparentStatusBar(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //延迟隐藏状态栏
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        },500);
        // When getStatus returns 2 or 4, W is called, the same call onPrepared makes.
        if (binding.playerUi.getStatus() == 2 ||binding.playerUi.getStatus() == 4){
            binding.playerUi.startPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // X is called on every stop; M is called in onDestroy.
        binding.playerUi.stopPlay();
    }

    /**云台方向按钮的触摸监听，按下开始转动，抬起停止*/
    private View.OnTouchListener ptzTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // DOWN shows the pressed direction's image on ptzControlLy and sends START; UP
            // restores ptz_bg and sends STOP for the same direction. Ids with no case are ignored.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    switch (v.getId()) {
                        case R.id.ptz_top_btn:
                            binding.ptzControlLy.setBackgroundResource(R.mipmap.ptz_up_sel);
                            sendPtzCommand(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);
                            break;
                        case R.id.ptz_bottom_btn:
                            binding.ptzControlLy.setBackgroundResource(R.mipmap.ptz_bottom_sel);
                            sendPtzCommand(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);
                            break;
                        case R.id.ptz_left_btn:
                            binding.ptzControlLy.setBackgroundResource(R.mipmap.ptz_left_sel);
                            sendPtzCommand(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);
                            break;
                        case R.id.ptz_right_btn:
                            binding.ptzControlLy.setBackgroundResource(R.mipmap.ptz_right_sel);
                            sendPtzCommand(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);
                            break;
                        default:
                            break;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    switch (v.getId()) {
                        case R.id.ptz_top_btn:
                            binding.ptzControlLy.setBackgroundResource(R.mipmap.ptz_bg);
                            sendPtzCommand(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
                            break;
                        case R.id.ptz_bottom_btn:
                            binding.ptzControlLy.setBackgroundResource(R.mipmap.ptz_bg);

                            sendPtzCommand(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);
                            break;
                        case R.id.ptz_left_btn:
                            binding.ptzControlLy.setBackgroundResource(R.mipmap.ptz_bg);

                            sendPtzCommand(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
                            break;
                        case R.id.ptz_right_btn:
                            binding.ptzControlLy.setBackgroundResource(R.mipmap.ptz_bg);

                            sendPtzCommand(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);
                            break;
                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
            // Returning false leaves the event to the view's own touch handling; ACTION_UP reaches
            // this listener only when that handling takes ACTION_DOWN, as a clickable view does.
            return false;
        }
    };
}
