/*
 * Plays back recorded video files for one channel of a vehicle. initViews reads the intent extras,
 * and initData binds the views. It then calls initPlayer, which builds Vehicle and User from
 * BSJVideoInfo, registers playerCallback on the shared ConnectionManager client and opens a
 * VideoDecoder on the TextureView. onResume schedules queryFileList, whose results return through
 * onError code 4: files are appended to fileList, earlier days are fetched while startIndex lies
 * beyond the list, then that entry is played. Video frames go to the decoder, and timestamped
 * frames also feed progressHandler, which moves the seek bar and detects the end of a file.
 */
package com.zalvara.tgj.machineowner.admin.video.history;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravio.bysk.entity.BackFile;
import com.galravio.bysk.entity.Search;
import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;
import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.machineowner.admin.video.player.ConnectionManager;

import app.playback.PlaybackController;
import app.playback.VideoDecoder;
import app.video.listener.StreamCallback;
import app.video.util.VideoLog;
import app.playback.util.TimeUtil;


import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class VideoProActivity extends BaseMvpActivity<VideoProPresenter> {


    @BindView(R.id.back_btn)
    ImageButton back_btn;
    @BindView(R.id.change_btn)
    ImageButton changeBtn;

    /**
     * Created in initPlayer; its enabled flag is the play/pause state read by
     * PlayPauseClickListener and by the list click handler.
     */
    VideoDecoder player;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stop_resume_btn)
    ImageView stopResumeBtn;
    @BindView(R.id.now_time_tv)
    TextView mNowTimeTv;
    @BindView(R.id.max_time_tv)
    TextView mMaxTimeTv;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.video_bg)
    RelativeLayout videoBg;

    /**
     * Shared client taken from ConnectionManager; every query, play, seek and startPlayback
     * request goes through it together with vehicle and user.
     */
    private PlaybackController historyPresenter;


    private BSJVideoInfo videoInfo;
    private User user;
    private Vehicle vehicle;
    /**
     * Channel from the intent, defaulting to 1; frames whose channel equals it are decoded, and it
     * is sent as ChannelSelection in each query.
     */
    private int channel;
    /**
     * Collects the files of every queried day in arrival order; the adapter is built over this
     * same list, so it is changed in place and followed by notifyDataSetChanged.
     */
    private List<BackFile.ListFile> fileList = new ArrayList<>();
    /**
     * File now playing; it stays null until the first play, and the progress, seek, pause and end
     * paths check for that.
     */
    private BackFile.ListFile currentFile;
    /**
     * Index of the file last started, set by a list click or by playFileAt.
     */
    private int selectedIndex;
    @BindView(R.id.playback_seek_bar)
    SeekBar mSeekBar;

    /**
     * Intent index to play automatically; earlier days keep being fetched until fileList is longer
     * than this.
     */
    private int startIndex;
    @BindView(R.id.sv)
    TextureView sv;

    @BindView(R.id.video_state_img)
    ImageView videoStateImg;
    @BindView(R.id.state_layout)
    RelativeLayout stateLayout;
    @BindView(R.id.img_horizontal)
    ImageView imgHorizontal;

    /**
     * Date of the last request; an equal date makes queryFileList return at once, so repeated
     * triggers for one day send nothing.
     */
    private String lastQueryDate;
    /**
     * Number of days back the next query looks; it grows only when a query returns files.
     */
    private int dayOffset = 0;
    /**
     * Read once in initData and used for the 16:9 portrait height of the video area.
     */
    private int screenWidth;
    @BindView(R.id.title)
    TextView title;

    /**
     * Holds the one pending hide of stateLayout; every show clears it first, so only the latest 2
     * second timer fires.
     */
    private Handler hideHandler = new Handler();

    /**
     * Main-thread handler through which the stream callback posts progress: message 666 carries
     * the playback second, and 888 marks the end of the file. The delayed file queries are posted
     * on it too.
     */
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 666://视频播放进度
                    int show = (int) msg.obj;
                    int n1;
                    int n2;
                    // Seconds become zero-padded mm:ss, e.g. 125 gives n1 2 and n2 5, shown as
                    // 02:05.
                    n1 = show / 60;
                    n2 = show % 60;
                    String mNow = (n1 < 10 ? "0" + n1 : n1) + ":" + (n2 < 10 ? "0" + n2 : n2);
                    mNowTimeTv.setText(mNow);
                    mSeekBar.setProgress(show);
                    // Either the last or the second-to-last second counts as the end; removing the
                    // pending 888 first leaves one end event, one second after the latest such
                    // frame.
                    if (show == mSeekBar.getMax() - 1 || show == mSeekBar.getMax()) {//播放到结尾时
                        progressHandler.removeMessages(888);
                        progressHandler.sendEmptyMessageDelayed(888, 1000);
                    }

                    break;
                case 888://播放完时
                    // Before the first file is chosen there is nothing to act on, so the end event
                    // is ignored.
                    if (currentFile != null) {
                        historyPresenter.startPlayback(currentFile, vehicle, user);
                    }
                    break;
            }
        }
    };

    /**
     * Registered in initPlayer as the listener of the shared connection; it drives both decoding
     * and the file search.
     */
    StreamCallback playerCallback = new StreamCallback() {

        @Override
        public void onVideoData(byte[] data, int videoChannel, int frameType) {
            //如果视频帧数据的通道一样就解码
            if (videoChannel == channel) {
                player.handleData(frameType, data, 0);
            }

            // Channels above 10000 are treated as an absolute second: for frame type 0 the offset
            // from the file's begintime in seconds is the progress, e.g. 1700000125 minus a
            // begintime of 1700000000000 ms gives 125. These frames are decoded whatever the
            // configured channel.
            if (videoChannel > 10000) {
                if (frameType == 0) {
                    int progress = videoChannel - (int) (currentFile.begintime / 1000);
                    Message msg = new Message();
                    msg.what = 666;
                    msg.obj = progress;
                    progressHandler.sendMessage(msg);
                }
                player.handleData(frameType, data, 0);
            }
        }

        @Override
        public void onAudioData(byte[] data, int length, int type) {
            // Audio goes to the decoder without any channel check.
            player.handleFrame(data, length, type);
        }

        // Carries server replies as well as failures: code 1 answers a play request and code 4 a
        // file search. Each builds backFile from the message, and a null result is reported as a
        // failure. Other codes are only logged.
        @Override
        public void onError(int code, int what, String message) {
            Log.e("VideoProActivity", "onData: " + message);
            BackFile backFile = new Gson().fromJson(message, BackFile.class);
            switch (code) {
                case 1://服务器返回视频播放
                    VideoLog.print("TAG", message);
                    if (backFile == null) {
                        ToastUtils.getInstance().showToast(VideoProActivity.this, "播放失败", false);
                        hideLoading();
                        return;
                    }
                    // Status 1 or 2 means the play request was accepted, so nothing is shown. Any
                    // other status shows backFile.info, except one fixed info text that is
                    // replaced by a network error toast.
                    if (TextUtils.equals(backFile.status, "1") || TextUtils.equals(backFile.status, "2")) {
                    } else if (backFile.info.equals("用户没有注册！！！")) {
                        ToastUtils.getInstance().showToast(VideoProActivity.this, "网络连接异常，请重试！", false);
                        hideLoading();
                    } else {
                        ToastUtils.getInstance().showToast(VideoProActivity.this, backFile.info, false);
                        hideLoading();
                    }
                    break;
                case 4://服务器返回视频文件
                    if (backFile == null) {
                        ToastUtils.getInstance().showToast(VideoProActivity.this, "查找失败", false);
                        hideLoading();
                        return;
                    }
                    if (TextUtils.equals(backFile.status, "1") || TextUtils.equals(backFile.status, "2")) {
                        if (backFile.listFile != null && backFile.listFile.size() > 0) {
                            // A day with files moves the next query one more day back.
                            dayOffset++;
                            fileList.addAll(backFile.listFile);
                            recyclerView.getAdapter().notifyDataSetChanged();
                            // If startIndex is still beyond the list, the previous day is queried
                            // after 2 seconds, repeating until the list is long enough. E.g. with
                            // startIndex 5 and 3 files today, yesterday is fetched before anything
                            // plays.
                            if (startIndex > fileList.size() - 1) {
                                progressHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        queryFileList();
                                    }
                                }, 2000);
                            } else if (currentFile == null) {
                                playFileAt(startIndex);
                            }
                        } else {
                            // An empty day ends the search, and dayOffset is not advanced. Later
                            // triggers then compute the same date, and queryFileList returns
                            // early.
                            if (fileList.size() > 0) {
                                playFileAt(Math.min(startIndex, fileList.size() - 1));
                            } else {
                                if (backFile.info.equals("用户没有注册！！！")) {
                                    ToastUtils.getInstance().showToast(VideoProActivity.this, "网络连接异常，请重试！", false);
                                } else {
                                    ToastUtils.getInstance().showToast(VideoProActivity.this, backFile.info, false);
                                }
                            }
                            hideLoading();
                        }
                    } else {
                        // A failed status still plays from earlier results when any exist.
                        if (fileList.size() > 0) {
                            playFileAt(Math.min(startIndex, fileList.size() - 1));
                        } else {
                            ToastUtils.getInstance().showToast(VideoProActivity.this, backFile.info, false);
                            hideLoading();
                        }
                    }
                    break;
            }
        }

        // Hands user back to the client, then queries after 2 seconds; the date guard makes this
        // do nothing unless dayOffset has moved since the last request.
        @Override
        public void onEnd() {
            historyPresenter.setUser(user);
            progressHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryFileList();
                }
            }, 2000);
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onOpen() {

        }

        @Override
        public void onClose() {

        }

        @Override
        public void onStatus(double downloadBitrate, String type) {

        }
    };

    /**
     * Requests every file of the channel from 00:00 to 23:59 on the day dayOffset days before now;
     * e.g. dayOffset 2 subtracts 172800000 ms. The reply arrives later as onError code 4.
     */
    private void queryFileList() {
        long value = System.currentTimeMillis() - dayOffset * 24L * 60 * 60 * 1000;
        Search.Data data = new Search.Data();
        String date = DateUtils.formatDateBoxed(value);
        // Returning before the request stops resume, scroll, onEnd and retry triggers from adding
        // the same day's files twice.
        if (TextUtils.equals(date, lastQueryDate)) {
            return;
        }
        lastQueryDate = date;
        data.time = date;
        data.startTime = "00:00";
        data.endTime = "23:59";
        data.typeValue = "全部";
        data.fileValue = "终端类型";
        data.ChannelSelection = "" + channel;
        historyPresenter.querySearch(data, vehicle, user);
    }

    /**
     * index must lie within fileList. Starts that file and resets the controls: the seek bar
     * maximum becomes its length in whole seconds, e.g. begintime 1000000 ms and endtime 1180000
     * ms give 1180 - 1000 = 180, shown as 03:00.
     */
    private void playFileAt(int index) {
        hideLoading();
        videoBg.setVisibility(View.GONE);
        currentFile = fileList.get(index);
        selectedIndex = index;
        historyPresenter.playFile(currentFile, vehicle, user);
        int time = (int) (fileList.get(index).endtime / 1000 - fileList.get(index).begintime / 1000);
        int n1 = time / 60;
        int n2 = time % 60;
        String mMax = (n1 < 10 ? "0" + n1 : n1) + ":" + (n2 < 10 ? "0" + n2 : n2);
        mMaxTimeTv.setText(mMax);
        mNowTimeTv.setText("00:00");
        mSeekBar.setMax(time);
        stopResumeBtn.setImageResource(R.drawable.btn_resume);

        //如果界面隐藏，则显示
        if (stateLayout.getVisibility() == View.GONE) {
            stateLayout.setVisibility(View.VISIBLE);
            hideHandler.removeCallbacksAndMessages(null);
            hideHandler.postDelayed(() -> hideStateLayout(), 2000);
        }
    }

    /**
     * Builds the list over fileList, wires item clicks to playback, and loads another day when a
     * downward scroll stops near the end.
     */
    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiItemTypeAdapter<BackFile.ListFile> adapter = new CommonAdapter<BackFile.ListFile>(this, R.layout.channel_list_histpry_item_layout, fileList) {
            @Override
            protected void convert(ViewHolder holder, BackFile.ListFile item, int position) {
                holder.setText(R.id.start_time_tv, TimeUtil.formatTime(item.begintime / 1000));
                holder.setText(R.id.end_time_tv, TimeUtil.formatTime(item.endtime / 1000));
                // The size is divided by 1024 twice and shown with two decimals, e.g. 5242880
                // gives 5.00.
                String size = String.format("%.2f", item.filesize / 1024 / 1024f);
                holder.setText(R.id.size_tv, getString(R.string.video_size, size));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Changing files: if the decoder is enabled, it is resumed and startPlayback is
                // called for the previously selected entry. The new file is then played with the
                // same control reset as playFileAt, and selectedIndex is updated.
                videoBg.setVisibility(View.GONE);
                if (player.isEnabled()) {
                    player.resume();
                    historyPresenter.startPlayback(fileList.get(selectedIndex), vehicle, user);
                }
                currentFile = fileList.get(position);
                historyPresenter.playFile(currentFile, vehicle, user);
                selectedIndex = position;
                int time = (int) (fileList.get(position).endtime / 1000 - fileList.get(position).begintime / 1000);
                int n1 = time / 60;
                int n2 = time % 60;
                String mMax = (n1 < 10 ? "0" + n1 : n1) + ":" + (n2 < 10 ? "0" + n2 : n2);
                mMaxTimeTv.setText(mMax);
                mNowTimeTv.setText("00:00");
                mSeekBar.setMax(time);
                stopResumeBtn.setImageResource(R.drawable.btn_resume);

                //如果界面隐藏，则显示
                if (stateLayout.getVisibility() == View.GONE) {
                    stateLayout.setVisibility(View.VISIBLE);
                    hideHandler.removeCallbacksAndMessages(null);
                    hideHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The hide is skipped once presenter has no context.
                            if (presenter.getContext() != null) {
                                stateLayout.setVisibility(View.GONE);
                            }
                        }
                    }, 2000);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Direction of the latest scroll; only a downward scroll that settles near the end
            // loads more.
            private boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Idle with one of the last five items fully visible, e.g. item 15 or later out of
                // 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.getItemCount() - 5
                        && scrolledDown) {
                    queryFileList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDown = dy > 0;
            }
        });
    }

    /**
     * Must run before initList and the seek listener, which use player and historyPresenter. The
     * loading indicator stays until a file plays or a reply ends the search. The key is used both
     * as the vehicle token and as the user sid.
     */
    private void initPlayer() {
        showLoading("");

        vehicle = new Vehicle();
        vehicle.plate = videoInfo.getPlate();
        vehicle.state = videoInfo.getStatus();
        vehicle.terminalNo = videoInfo.getTerminalNo();
        vehicle.token = videoInfo.getKey();
        vehicle.type = videoInfo.getType();
        vehicle.ACC = videoInfo.getAcc();

        user = new User();
        user.sid = videoInfo.getKey();
        user.name = videoInfo.getAccount();

        historyPresenter = ConnectionManager.getInstance().getClient();
        // Sends the shared connection's events to this screen's callback.
        ConnectionManager.getInstance().setListener(playerCallback);

        player = new VideoDecoder(sv);
        player.openDecoder();
        sv.setOnClickListener(this::onVideoAreaClick);
    }


    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initViews() {
        // info is needed by initPlayer; channel defaults to 1 and index to 0.
        videoInfo = (BSJVideoInfo) getIntent().getSerializableExtra("info");
        channel = getIntent().getIntExtra("channel", 1);
        startIndex = getIntent().getIntExtra("index", 0);
        getIntent().getStringExtra("name");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_per_history);
        // Binding must come before any view access below.
        ButterKnife.bind(this);
        sv.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        back_btn.setOnClickListener(this::onBackClick);
        changeBtn.setImageResource(R.mipmap.icon_video_change_orientation);
        changeBtn.setOnClickListener(this::toggleOrientation);
        imgHorizontal.setOnClickListener(this::onHorizontalBackClick);

        initPlayer();
        initList();
        videoStateImg.setImageResource(R.drawable.bg_pause);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private boolean tracking = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The time label follows the thumb only while dragging; otherwise progressHandler
                // updates it.
                if (tracking) {
                    int n1 = progress / 60;
                    int n2 = progress % 60;
                    String time = (n1 < 10 ? "0" + n1 : n1) + ":" + (n2 < 10 ? "0" + n2 : n2);
                    mNowTimeTv.setText(time);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (currentFile != null) {
                    tracking = true;
                    // Touching the bar calls startPlayback for currentFile, as onPause and the end
                    // event do, before the seek on release.
                    historyPresenter.startPlayback(currentFile, vehicle, user);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (currentFile != null) {
                    tracking = false;
                    BackFile.ListFile file = (BackFile.ListFile) currentFile.clone();
                    // The progress sent is seconds from the start of the file, the same scale as
                    // the bar's maximum.
                    historyPresenter.seekPlayback(seekBar.getProgress(), vehicle, file);
                }
            }
        });
        stopResumeBtn.setImageResource(R.drawable.picture_icon_video_play);
        stopResumeBtn.setOnClickListener(new PlayPauseClickListener(this));
    }


    /**
     * A tap on the video shows the controls for 2 seconds, but only once a file has been chosen.
     */
    private void onVideoAreaClick(View v) {
        if (currentFile != null) {
            stateLayout.setVisibility(View.VISIBLE);
            hideHandler.removeCallbacksAndMessages(null);
            hideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter.getContext() != null) {
                        stateLayout.setVisibility(View.GONE);
                    }
                }
            }, 2000);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Portrait switches to landscape with the video filling the screen. Otherwise the height goes
     * back to screenWidth / 16 * 9 in integer steps, e.g. 1080 gives 67 * 9 = 603.
     */
    private void toggleOrientation(View v) {
        int screenOrientation = getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//转为横屏
            ViewGroup.LayoutParams videoLayoutParam = videoLayout.getLayoutParams();
            videoLayoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayout.setLayoutParams(videoLayoutParam);
            imgHorizontal.setVisibility(View.VISIBLE);
            changeBtn.setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams videoLayoutParam = videoLayout.getLayoutParams();
            videoLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayoutParam.height = (screenWidth / 16) * 9;
            videoLayout.setLayoutParams(videoLayoutParam);
            changeBtn.setVisibility(View.VISIBLE);
            imgHorizontal.setVisibility(View.GONE);
        }
    }

    private void onHorizontalBackClick(View v) {
        onBackPressed();
    }

    @Override
    public VideoProPresenter createPresenter() {
        return new VideoProPresenter();
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.getInstance().setTransparentStatusBar(this);
        initToolbarWithTitle(getString(R.string.history_video));
        progressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryFileList();
            }
        }, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentFile != null) {
            historyPresenter.startPlayback(currentFile, vehicle, user);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending progress, end, query and hide tasks, and lets a paused decoder return
        // the stream thread.
        progressHandler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);
        player.resume();
    }

    /**
     * Hides the controls only while presenter still has a context.
     */
    private void hideStateLayout() {
        if (presenter.getContext()!=null) {
            stateLayout.setVisibility(View.GONE);
        }
    }


}
