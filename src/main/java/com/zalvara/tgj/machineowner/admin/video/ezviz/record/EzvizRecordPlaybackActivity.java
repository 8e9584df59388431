/*
 * Plays back one recorded time span through the EZUIPlayer view and keeps a seek bar, the elapsed
 * time and the total time in step with it. launch packs the URL and the start and end Calendars
 * into the Intent. initViews turns them into startMillis, endMillis and durationMillis, which
 * initData and the player callbacks use to convert between seek-bar progress and absolute time. A
 * tap shows the control layer (stateLayout), and hideHandler hides it three seconds later. Every
 * path cancels any pending hide before setting a new one. Player callbacks swap the play and pause
 * icons, and onResume, onStop and onDestroy forward to the player.
 */
package com.zalvara.tgj.machineowner.admin.video.ezviz.record;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.ezvizuikit.open.EZUIPlayer;
import com.ezvizuikit.open.EZUIError;
import com.jhon.cameralibrary.util.LogUtil;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.EzvizRecordPlaybackBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.DecimalCalculator;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.videogo.openapi.bean.EZRecordFile;

import java.util.ArrayList;
import java.util.Calendar;

import lib.android.core.util.ScreenUtil;

//历史录像回放
public class EzvizRecordPlaybackActivity extends BaseMvpActivity<EzvizRecordPresenter> implements EZUIPlayer.EZUIPlayerCallBack {

    private int portraitWidth;//竖屏录像宽度
    private int landscapeWidth;//横屏录像宽度

    /*录像开始、结束时间（毫秒）*/
    private long startMillis=0;
    private long endMillis=0;

    //时间相差数
    private long durationMillis=0;

    /**
     * Message 0 fades out and hides stateLayout. Callers always remove pending messages before
     * posting a new delayed 0, so at most one hide is queued and each fresh interaction restarts
     * the three-second count.
     */
    private Handler hideHandler =new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if(message.what==0){
                Animation animation=AnimationUtils.loadAnimation(EzvizRecordPlaybackActivity.this, R.anim.public_out_anim);
                binding.stateLayout.startAnimation(animation);
                binding.stateLayout.setVisibility(View.GONE);
            }
            return false;
        }
    });

    /**
     * Both Calendars must be non-null. durationMillis is the divisor for progress in b1 and the
     * multiplier when seeking; 10:00:00 to 11:00:00 gives 3,600,000 ms.
     */
    private void setTimeRange(Calendar start, Calendar end){
        startMillis=start.getTimeInMillis();
        endMillis=end.getTimeInMillis();
        durationMillis=end.getTimeInMillis()-start.getTimeInMillis();
    }

    //播放失败
    @Override
    public void onPlayFail(EZUIError errorInfo) {
        binding.stateLayout.setVisibility(View.VISIBLE);
        binding.stopResumeBtn.setImageResource(R.drawable.picture_icon_video_play);
        binding.videoStateImg.setImageResource(R.drawable.bg_resume);
        Log.d("EzvizRecordPlaybackActi", "onPlayFail error ="+errorInfo.getErrorString()+"   "+errorInfo.getInternalErrorCode());
        // The not-found toast appears only for a code equal to UE108 ignoring case. Any other code
        // just leaves the controls visible with the play icons.
        if(!errorInfo.getErrorString().equals("UE104") && errorInfo.getErrorString().equalsIgnoreCase("UE108")) {
            Log.d("EzvizRecordPlaybackActi", "onPlayFail UE_ERROR_NOT_FOUND_RECORD_FILES");
            ToastUtils.getInstance().showToast(this, getString(R.string.string_not_found_recordfile),false);
        }
    }

    @Override
    public void onPlayFinish() {

    }

    //开始播放后显示暂停按钮并隐藏控制栏
    @Override
    public void onPlaySuccess() {
        binding.stopResumeBtn.setImageResource(R.drawable.btn_resume);
        binding.videoStateImg.setImageResource(R.drawable.bg_pause);
        Animation animation=AnimationUtils.loadAnimation(this, R.anim.public_out_anim);
        binding.stateLayout.startAnimation(animation);
        binding.stateLayout.setVisibility(View.GONE);
    }

    @Override
    public void onVideoSizeChange(int width, int height) {

    }

    /**
     * Set from the Intent in initViews and handed to the player once, in initData.
     */
    private String playUrl;
    EzvizRecordPlaybackBinding binding;

    @Override
    protected void initViews() {
        // initData reads the values set here. If it ran before this, the total time would be
        // computed from zeros and setUrl would receive null.
        if(getIntent()!=null){
            getIntent().getStringExtra("deviceSerial");
            playUrl =getIntent().getStringExtra("url");
            // Cast back from the Serializable extras put by launch, so the key strings must match
            // exactly and both extras must be present.
            setTimeRange((Calendar)getIntent().getSerializableExtra("hkRecordStartTime"),
                    (Calendar) getIntent().getSerializableExtra("hkRecordEndTime"));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding=EzvizRecordPlaybackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both sizes are captured once, at creation. landscapeWidth is the screen height measured
        // now, reused as the full width after rotation.
        portraitWidth= ScreenUtil.getScreenWidth(this);
        landscapeWidth= ScreenUtil.getScreenHeight(this);
        /*根据开始与结束时间显示录像总时长*/
        binding.totalTimeTv.setText(DateUtils.formatTimeDifference(startMillis, endMillis));
        binding.playerUi.setSurfaceSize(portraitWidth,0);
        binding.playerUi.setLoadingView(createLoadingView());
        binding.playerUi.setCallBack(this);
        binding.playerUi.setUrl(playUrl);
        binding.backBtn.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                // In portrait, back closes the screen. Otherwise it first returns to portrait with
                // the same layout reset as toggleOrientation, so a second press is needed to
                // leave.
                if(getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                    finish();
                }else{
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ViewGroup.LayoutParams layoutParams=binding.videoLayout .getLayoutParams();
                    layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height= LinearLayout.LayoutParams.WRAP_CONTENT;
                    binding.videoLayout .setLayoutParams(layoutParams);
                    binding.playerUi.setSurfaceSize(portraitWidth,0);
                }
            }
        });
        binding.playbackSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels any pending hide so the controls stay visible while the thumb is being
                // dragged.
                hideHandler.removeCallbacksAndMessages(null);
            }
            // 延时3000毫秒隐藏
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //时间轴
                Calendar c=Calendar.getInstance();
                LogUtil.log(" d "+(DecimalCalculator.divide((double) seekBar.getProgress(),100.0))*durationMillis);
                LogUtil.log(" d1 "+(DecimalCalculator.divide(100.0,(double) seekBar.getProgress()))*durationMillis);
                // divide(progress, 100) is used as the fraction of durationMillis to add to
                // startMillis. A fraction of 0.25 over a one-hour recording seeks to startMillis
                // plus 900,000 ms. The sum is truncated to whole milliseconds before Q receives
                // it.
                c.setTimeInMillis((long) (startMillis+ (DecimalCalculator.divide((double) seekBar.getProgress(),100.0))*durationMillis));
                binding.playerUi.seekPlayback(c);
                hideHandler.sendEmptyMessageDelayed(0,3000);
            }
        });
        // Starts with the play icons shown, the same state the failure callback restores.
        binding.stopResumeBtn.setImageResource(R.drawable.picture_icon_video_play);
        binding.videoStateImg.setImageResource(R.drawable.bg_resume);

        binding.stopResumeBtn.setOnClickListener(this::onPlayButtonClick);//绑定点击事件
        binding.videoStateImg.setOnClickListener(this::onPauseButtonClick);//绑定点击事件
        binding.changeBtn.setOnClickListener(this::toggleOrientation);
        //1.设置3秒后，自动隐藏时间进度和停止按钮；
        //2.点击时间进度和停止按钮区域之外的地方，可以显示隐藏的停止按钮
        binding.playerUi.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                // Clearing the queued hide first matters both ways: a tap that hides the controls
                // is not followed by a stale hide, and a tap that shows them gets a full three
                // seconds.
                hideHandler.removeCallbacksAndMessages(null);
                if(binding.stateLayout.getVisibility()==View.VISIBLE){
                    Animation animation=AnimationUtils.loadAnimation(EzvizRecordPlaybackActivity.this,R.anim.public_out_anim);
                    binding.stateLayout.startAnimation(animation);
                    binding.stateLayout.setVisibility(View.GONE);
                }else{
                    Animation animation=AnimationUtils.loadAnimation(EzvizRecordPlaybackActivity.this,R.anim.public_in_anim);
                    binding.stateLayout.startAnimation(animation);
                    binding.stateLayout.setVisibility(View.VISIBLE);
                    hideHandler.sendEmptyMessageDelayed(0,3000);
                }
            }
        });
    }
    //播放时间变化
    @Override
    public void onPlayTime(Calendar c) {
        if(c!=null){
            // The inverse of the seek mapping: elapsed time divided by durationMillis, scaled by
            // 100 and truncated. 900,000 ms into a 3,600,000 ms recording gives 25.
            int progress=(int) (DecimalCalculator.divide((double) (
                    c.getTimeInMillis()-startMillis),(double) (durationMillis))*100);
            binding.playbackSeekBar.setProgress(progress);
            // Elapsed time since startMillis, formatted by the same helper used for the total
            // time.
            binding.nowTimeTv.setText(DateUtils.formatTimeDifference(startMillis, c.getTimeInMillis()));
        }
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    public EzvizRecordPresenter createPresenter() {
        return new EzvizRecordPresenter();
    }

    /**
     * The Calendar objects travel as Serializable extras under the same keys that initViews reads.
     * The deviceSerial extra is written too.
     */
    public static void launch(Context context, String deviceSerial, String url, Calendar startTime, Calendar endTime){
        Intent intent=new Intent(context, EzvizRecordPlaybackActivity.class);
        //设备序列号
        intent.putExtra("deviceSerial",deviceSerial);
        //播放地址
        intent.putExtra("url",url);
        //监控录像开始时间
        intent.putExtra("hkRecordStartTime",startTime);
        //监控录像结束时间
        intent.putExtra("hkRecordEndTime",endTime);
        context.startActivity(intent);
    }

    /**
     * A new indeterminate ProgressBar with the progressbar drawable, sized to wrap content and
     * marked CENTER_IN_PARENT, handed to the player as its loading view.
     */
    private ProgressBar createLoadingView() {
        ProgressBar pb = new ProgressBar(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        pb.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar));

        pb.setLayoutParams(layoutParams);

        return pb;
    }

    /*点击按钮切换播放与暂停，3秒后隐藏控制栏*/
    private void onPlayButtonClick(View view){
        hideHandler.removeCallbacksAndMessages(null);
        // Status 3 switches the icons to play and calls L; any other status switches them to pause
        // and calls N. onPauseButtonClick repeats this exactly, so both controls behave the same.
        if(binding.playerUi.getStatus()==3) {
            binding.stopResumeBtn.setImageResource(R.drawable.picture_icon_video_play);
            binding.videoStateImg.setImageResource(R.drawable.bg_resume);
            binding.playerUi.pausePlay();
        }else{
            binding.stopResumeBtn.setImageResource(R.drawable.btn_resume);
            binding.videoStateImg.setImageResource(R.drawable.bg_pause);
            binding.playerUi.resumePlay();

        }
        hideHandler.sendEmptyMessageDelayed(0,3000);
    }

    /**
     * Same branch as onPlayButtonClick, wired to the large overlay image instead of the small
     * button.
     */
    private void onPauseButtonClick(View view){
        hideHandler.removeCallbacksAndMessages(null);
        if(binding.playerUi.getStatus()==3) {
            binding.stopResumeBtn.setImageResource(R.drawable.picture_icon_video_play);
            binding.videoStateImg.setImageResource(R.drawable.bg_resume);
            binding.playerUi.pausePlay();
        }else{
            binding.stopResumeBtn.setImageResource(R.drawable.btn_resume);
            binding.videoStateImg.setImageResource(R.drawable.bg_pause);
            binding.playerUi.resumePlay();

        }
        hideHandler.sendEmptyMessageDelayed(0,3000);
    }

    /**
     * 改变播放界面方向
     * @param view
     */
    private void toggleOrientation(View view){

        //切换横屏并且铺满
        if(getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ){
            // Landscape fills the video area in both directions and sizes the player with
            // landscapeWidth. The portrait branch restores wrap-content height and portraitWidth.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ViewGroup.LayoutParams layoutParams =binding.videoLayout.getLayoutParams();
            layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
            binding.videoLayout .setLayoutParams(layoutParams);
            binding.playerUi.setSurfaceSize(landscapeWidth,0);
        }else{//切换成竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams layoutParams =binding.videoLayout.getLayoutParams();
            layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.videoLayout .setLayoutParams(layoutParams);
            binding.playerUi.setSurfaceSize(portraitWidth,0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // M is called after the superclass teardown and needs binding, which exists only once
        // initData has run.
        binding.playerUi.releasePlayer();

    }

    @Override
    public void onPrepared() {
        ArrayList<EZRecordFile> list = (ArrayList<EZRecordFile>) binding.playerUi.getPlayList();
        if(list != null){
            list.size();
        }
        // startPlay runs as soon as the player reports it is prepared, with no user action needed.
        binding.playerUi.startPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log("Playview state "+binding.playerUi.getStatus());
        StatusBarUtils.getInstance().setTransparentStatusBar(this);
        // On resume, W is repeated only for statuses 2 and 4; other states are left to the
        // buttons.
        if(binding.playerUi.getStatus()==2
                || binding.playerUi.getStatus()==4){
            binding.playerUi.startPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // X runs on every stop. onResume then checks the status to decide whether to call W again.
        binding.playerUi.stopPlay();
    }

}
