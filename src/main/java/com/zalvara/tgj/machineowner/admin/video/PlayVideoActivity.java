/*
 * Shows live video from a vehicle terminal's cameras and lists the selected channel's recorded
 * files, paging backward one day at a time. The device info comes in through intent extras, and
 * initData builds the channel grid from it. initPlayer then connects a PlaybackController through
 * ConnectionManager and opens a VideoDecoder on the texture view. The StreamCallback sends frames
 * to the decoder and parses every onError message as JSON, which drives retries, the
 * stream-quality label and the recording list. One Handler times the hiding of the overlay
 * controls and the delayed retry and previous-day tasks, while dayOffset and currentDate are
 * shared by the two record-query methods.
 */
package com.zalvara.tgj.machineowner.admin.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.playback.PlaybackController;
import app.playback.VideoDecoder;
import app.video.listener.StreamCallback;
import app.video.util.VideoLog;
import app.playback.util.TimeUtil;

import com.galravio.bysk.entity.BackFile;
import com.galravio.bysk.entity.Search;
import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.ChanneView;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.PlayVideoBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.push.GetuintentService;
import com.zalvara.tgj.common.view.MyLinearLayoutManager;
import com.zalvara.tgj.machineowner.admin.video.ezviz.EzvizVideoActivity;
import com.zalvara.tgj.machineowner.admin.video.history.VideoProActivity;
import com.zalvara.tgj.machineowner.admin.video.player.ConnectionManager;


import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PlayVideoActivity extends BaseMvpActivity<HkTokenPresenter> implements PlayVideoView {

    /**
     * Taken from the "info" extra; when null, setupChannels shows the no-video views instead of
     * building channels.
     */
    private BSJVideoInfo videoInfo;
    /**
     * Assigned from ConnectionManager.connect in initPlayer and used for live start, retries,
     * record queries and disconnect.
     */
    PlaybackController videoPlayer;
    // 播放参数
    private int channel = 1;
    /**
     * Cleared by the first type-3 message in onError; while it is still true, onResume does not
     * schedule retryPlayTask.
     */
    boolean firstLoad = true;
    private String deviceName;
    private String deviceSerial;
    // 回放
    private List<BackFile.ListFile> fileList = new ArrayList<>();
    /**
     * Backs fileList and stays null until setupFileList runs, which is why the channel click
     * handler checks it before notifying.
     */
    CommonAdapter<BackFile.ListFile> fileAdapter;
    // 下一页必备
    private int dayOffset = 0;
    /**
     * Date of the last record query; loadPreviousDayRecords returns early when its computed date
     * equals this, so the same day is not requested twice in a row.
     */
    private String currentDate;
    // 通道列表和adapter
    private List<ChanneView> channelList = new ArrayList<>();
    private CommonAdapter channelAdapter;
    /**
     * One-based position taken from the "channel" extra, with -1 meaning absent; setupChannels
     * highlights entry channelIndex - 1, or the first entry when it is -1.
     */
    private int channelIndex = -1;
    private Vehicle vehicle;
    //登陆用的user
    private User user;
    private int codeType = 0; //码流 0:高清 1:标清
    /**
     * Both socket addresses are built from videoInfo in initPlayer and handed to
     * ConnectionManager.connect.
     */
    private SocketAddress dataAddress;
    private SocketAddress videoAddress;

    private VideoDecoder videoRenderer;
    /**
     * These two flags track the portrait toolbar and the landscape bar; messages 3 and 4 reset
     * them to false when the auto-hide fires.
     */
    private boolean toolbarVisible = false;
    private boolean bottomBarVisible = false;
    private boolean showHk = false;
    /**
     * Message 3 hides the portrait toolbar, 4 hides the landscape bar and 999 hands the user to
     * the player again; any other what value is ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case 3:
                    setToolbarVisible(false);
                    toolbarVisible = false;
                    break;
                case 4:
                    setBottomBarVisible(false);
                    bottomBarVisible = false;
                    break;
                case 999:
                    // Message 999 is sent from onEnd, 100 ms after the stream ends.
                    videoPlayer.setUser(user);
                    break;
            }
            return false;
        }
    });
    /**
     * Reselects the same vehicle and channel; posted 1500 ms after every startPlayback, and 500 ms
     * after a resume once firstLoad is false.
     */
    Runnable retryPlayTask = new Runnable() {
        @Override
        public void run() {
            videoPlayer.switchVehicle(vehicle, channel);
        }
    };
    /**
     * Posted 2000 ms after the stream ends, so the next earlier day of records is requested.
     */
    Runnable timeoutTask = () -> loadPreviousDayRecords();
    private void onCaptureClick(View view) {
        // Bound to hkVideo, which is only shown when the "isShowHK" extra is true: fetches the
        // Ezviz token, and openEzvizPlayer then opens the Ezviz player.
        presenter.loadToken();
    }

    /**
     * Passed to connect in initPlayer and registered again through setListener on every resume.
     */
    StreamCallback playerCallback = new StreamCallback() {
        @Override
        public void onEnd() {
            handler.sendEmptyMessageDelayed(999, 100);
            handler.postDelayed(timeoutTask, 2000);
        }

        @Override
        public void onOpen() {
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onVideoData(byte[] bytes, int channel, int size) {
            // Frames that arrive after finish() are dropped so the views and decoder are not
            // touched.
            if (PlayVideoActivity.this.isFinishing()) return;
            hideLoading();
            try {
                // Only data for the selected channel reaches the decoder; runOnUiThread keeps the
                // background change on the UI thread whichever thread delivers the data.
                if (channel == PlayVideoActivity.this.channel) {
                    runOnUiThread(() -> hideVideoBackground());
                    PlayVideoActivity.this.videoRenderer.handleData(size, bytes, 58);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAudioData(byte[] bytes, int channel, int size) {
            // Audio is forwarded without the channel check that video gets.
            PlayVideoActivity.this.videoRenderer.handleFrame(bytes, channel, size);
        }

        @Override
        public void onStatus(double v, String s) {

        }

        @Override
        public void onError(int type, int errorCode, String errorMessage) {
            // The same JSON is read twice, once as a BackFile for status, info and listFile, and
            // once as a generic map for the info and codetype keys.
            BackFile result = null;
            Map<String, Object> map = null;
            try {
                result = new Gson().fromJson(errorMessage, BackFile.class);
                map = new Gson().fromJson(errorMessage, new TypeToken<HashMap<String, Object>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (type) {
                case 1: //实时视频
                    if (map != null && "实时视频地址".equals(String.valueOf(map.get("info")))) {
                        VideoLog.log(map.get("codetype").toString());
                        // Gson reads JSON numbers in an untyped map as Double, so codetype is
                        // unboxed and cast to int; for example 1.0 becomes 1, which shows "标清".
                        int digit = (int) (double) ((Double) map.get("codetype"));
                        codeType = digit;
                        if (codeType == 0) {
                            binding.tvVagueInfo.setText("高清");
                        } else {
                            binding.tvVagueInfo.setText("标清");
                        }
                    }
                    // An unparsable or empty message restarts playback, but only while this screen
                    // is on top.
                    if (result == null) {
                        if (GetuintentService.isTopActivity(PlayVideoActivity.this)) {
                            ToastUtils.getInstance().showToast(PlayVideoActivity.this, "播放失败,正在为您重新播放，请稍后...", false);
                            startPlayback();
                        }
                        return;
                    } else if (!TextUtils.equals(result.status, "1") && !TextUtils.equals(result.status, "2")) {
                        if (GetuintentService.isTopActivity(PlayVideoActivity.this)) {
                            ToastUtils.getInstance().showToast(PlayVideoActivity.this, TextUtils.isEmpty(result.info) ? "网络错误,正在为您重新播放，请稍候..." : result.info, false);
                        }
                    }
                    break;
                case 3://重新播放
                    // Type 3 always restarts playback and clears firstLoad, so later resumes will
                    // schedule a retry.
                    if (firstLoad) {
                        firstLoad = false;
                    }
                    startPlayback();
                    break;
                case 4://查询录像
                    // For record queries, a null result or a failing status restarts the query
                    // from today with dayOffset reset to 0.
                    if (result == null) {
                        if (GetuintentService.isTopActivity(PlayVideoActivity.this)) {
                            ToastUtils.getInstance().showToast(PlayVideoActivity.this, "查找失败,正在重新查找，请稍后...", false);
                            queryTodayRecords();//返回为空时重新查询
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                        return;
                    } else if (!TextUtils.equals(result.status, "1") && !TextUtils.equals(result.status, "2")) {
                        VideoLog.log(" BackFile  +  info " + result.info);
                        if (GetuintentService.isTopActivity(PlayVideoActivity.this)) {
                            queryTodayRecords();
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                        return;
                    }
                    // An empty file list moves paging to the previous day without querying again.
                    if (result.listFile == null || result.listFile.size() <= 0) {
                        dayOffset++;
                        if (fileList.size() == 0) {
                            binding.emptyHistory.setVisibility(View.VISIBLE);
                        }
                        hideLoading();
                        return;
                    } else {
                        // On success the first page replaces the list and later pages are
                        // appended, and dayOffset grows; for example after the first success
                        // dayOffset is 1, so the next loadPreviousDayRecords asks for yesterday.
                        dayOffset++; //dayOffset ++ ,下次查询前一天
                        if (dayOffset == 1) {
                            fileList.clear();
                        }
                        fileList.addAll(result.listFile);
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        if (fileList.size() == 0) {
                            binding.emptyHistory.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyHistory.setVisibility(View.GONE);
                        }
                        hideLoading();
                    }
                    break;
                // The quality label is updated only when the info text matches the
                // stream-switching message; codetype is read the same way as for type 1.
                case 7: //切换码流
                    if (map != null && "正在切换码流...".equals(String.valueOf(map.get("info")))) {
                        VideoLog.log(map.get("codetype").toString());
                        int digit = (int) (double) ((Double) map.get("codetype"));
                        codeType = digit;
                        if (codeType == 0) {
                            binding.tvVagueInfo.setText("高清");
                        } else {
                            binding.tvVagueInfo.setText("标清");
                        }
                    }
                    break;
            }
        }

        @Override
        public void onStop() {
            VideoLog.log("onDataTimeOut");
        }

    };

    /**
     * Called once the first frame for the selected channel arrives; channel clicks show the
     * background again.
     */
    private void hideVideoBackground() {
        binding.videoBg.setVisibility(View.GONE);
    }

    /**
     * 切换到全屏
     */
    private void enterFullScreen(View view) {
        //隐藏状态栏和标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hides the app bar and toolbar, forces landscape and stretches the video area to the full
        // window with zero margins; exitFullScreen undoes each step.
        appBar.setVisibility(View.GONE);
        setToolbarVisible(false);
        toolbarVisible = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //强制为横屏

        ViewGroup.LayoutParams lp = binding.videoLayout.getLayoutParams();
        //改变视频区域的大小
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;//全屏后设置view的高度为全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//全屏后设置view的宽度为全屏
        ((ViewGroup.MarginLayoutParams) lp).leftMargin = 0;//设置全屏后的左边margin
        ((ViewGroup.MarginLayoutParams) lp).rightMargin = 0;//设置全屏后的右边margin
        ((ViewGroup.MarginLayoutParams) lp).topMargin = 0;//设置全屏后的上边margin
        binding.videoLayout.setLayoutParams(lp);
    }

    /**
     * In landscape, a tap first closes the quality menu if it is open and otherwise toggles the
     * bottom bar; in portrait it toggles the toolbar.
     */
    private void onPlayerTap(View view) {
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (binding.consVagueLayout.getVisibility() == View.VISIBLE) {
                binding.consVagueLayout.setVisibility(View.GONE);
            } else {
                setBottomBarVisible(!bottomBarVisible);
                // Cancelling the pending hide before rescheduling means each tap restarts the
                // 3-second timer; for example a tap in landscape with the bar hidden shows it,
                // clears fullscreen and hides it again 3000 ms later.
                handler.removeMessages(4);
                if (bottomBarVisible) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    StatusBarUtil.setTranslucentForImageView(this, 0, appBar);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    handler.sendEmptyMessageDelayed(4, 3 * 1000);
                }
                // The flag is flipped after the branch, so the branch above still sees the state
                // from before the tap.
                bottomBarVisible = !bottomBarVisible;
            }
        } else {
            setToolbarVisible(!toolbarVisible);
            handler.removeMessages(3);
            if (!toolbarVisible) {
                handler.sendEmptyMessageDelayed(3, 3 * 1000);
            }
            toolbarVisible = !toolbarVisible;
        }
    }

    /**
     * Hides the bottom bar and opens the quality menu, drawing the current codeType option
     * highlighted and the other one plain.
     */
    private void showCodeTypeMenu(View view) {
        setBottomBarVisible(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding.consVagueLayout.setVisibility(View.VISIBLE);
        if (codeType == 0) {
            setTextFontWeightMedium(binding.tvHeightVague);
            binding.tvHeightVague.setTextColor(getResources().getColor(R.color.FFFFAE05));
            setTextFontWeightRegular(binding.tvStandardVague);
            binding.tvStandardVague.setTextColor(getResources().getColor(R.color.white));
        } else {
            setTextFontWeightMedium(binding.tvStandardVague);
            binding.tvStandardVague.setTextColor(getResources().getColor(R.color.FFFFAE05));
            setTextFontWeightRegular(binding.tvHeightVague);
            binding.tvHeightVague.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * Restarts the stream in high definition; the label is set at once and may be set again when a
     * type-7 message arrives.
     */
    private void switchToHd(View view) {
        codeType = 0;//高清
        binding.tvVagueInfo.setText("高清");
        binding.consVagueLayout.setVisibility(View.GONE);
        videoPlayer.startTalk(vehicle, user, channel, codeType);
    }


    /**
     * Same as switchToHd, with codeType 1 for standard definition.
     */
    private void switchToSd(View view) {
        codeType = 1; //标清
        binding.tvVagueInfo.setText("标清");
        binding.consVagueLayout.setVisibility(View.GONE);
        videoPlayer.startTalk(vehicle, user, channel, codeType);
    }


    /**
     * 恢复原状
     */
    private void exitFullScreen(View view) {
        StatusBarUtil.setTransparent(this);
        appBar.setVisibility(View.VISIBLE);
        setBottomBarVisible(false);
        bottomBarVisible = false;
        binding.consVagueLayout.setVisibility(View.GONE);
        // Returns to portrait with the video area at 170 dp high and 16/16/8 dp side and top
        // margins.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //非全屏
        ViewGroup.LayoutParams lp = binding.videoLayout.getLayoutParams();
        //恢复视频区域的大小
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度铺满
        lp.height = DensityUtils.dpToPx(getResources(), 170);//恢复竖屏下的高度
        ((ViewGroup.MarginLayoutParams) lp).leftMargin = DensityUtils.dpToPx(getResources(), 16);//恢复左边margin
        ((ViewGroup.MarginLayoutParams) lp).rightMargin = DensityUtils.dpToPx(getResources(), 16);//恢复右边margin
        ((ViewGroup.MarginLayoutParams) lp).topMargin = DensityUtils.dpToPx(getResources(), 8);//恢复上边margin
        binding.videoLayout.setLayoutParams(lp);
    }

    /**
     * 查询第一页历史录像
     */
    private void queryTodayRecords() {
        // Resets paging to today and asks for the whole day, from 00:00 to 23:59, for the selected
        // channel only.
        dayOffset = 0;
        long mCurrentTime = System.currentTimeMillis();
        Search.Data data = new Search.Data();
        currentDate = DateUtils.formatDateBoxed(mCurrentTime);
        Log.i("mCurrentTime", currentDate);
        data.time = currentDate;
        data.startTime = "00:00";
        data.endTime = "23:59";
        data.typeValue = "全部";
        data.fileValue = "终端类型";
        data.ChannelSelection = channel + "";
        videoPlayer.querySearch(data, vehicle, user);
    }

    /**
     * 继续查询前一天历史录像
     */
    private void loadPreviousDayRecords() {
        // The L suffix keeps dayOffset * 86400000 in long arithmetic; with dayOffset 2 this gives
        // the date two days before now.
        long mCurrentTime = System.currentTimeMillis() - (dayOffset * 86400000L);
        Search.Data data = new Search.Data();
        String date = DateUtils.formatDateBoxed(mCurrentTime);
        // While dayOffset is still 0 the date equals today's currentDate, so nothing is sent until
        // a query has succeeded.
        if (TextUtils.equals(date, currentDate)) return;
        currentDate = date;
        Log.i("mCurrentTime1", date);
        data.time = currentDate;
        data.startTime = "00:00";
        data.endTime = "23:59";
        data.typeValue = "全部";
        data.fileValue = "终端类型";
        data.ChannelSelection = channel + "";
        videoPlayer.querySearch(data, vehicle, user);
    }

    /**
     * 开始实时视频播放
     */
    private void startPlayback() {
        // Starts live video for the current channel, and retryPlayTask asks for the same channel
        // again 1500 ms later.
        videoPlayer.startLive(vehicle, "", user, channel, 1);
        handler.postDelayed(retryPlayTask, 1500);
        handler.sendEmptyMessageDelayed(24, 1000);
    }

    /**
     * 初始化通道列表
     */
    private void setupChannelList() {
        // Four channel cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        binding.channel.setLayoutManager(manager);
        channelAdapter = new CommonAdapter<ChanneView>(this, R.layout.channe_view_layout, channelList) {
            @Override
            protected void convert(ViewHolder holder, ChanneView t, int position) {
                // Labels each cell "视频" plus the Chinese numeral of its channel number, so channel
                // 3 reads "视频三".
                holder.setText(R.id.video_text_1, "视频" + toChineseNumber(t.getChanne()));

                if (channelList.get(position).isClick()) {
                    holder.setTextColor(R.id.video_text_1, PlayVideoActivity.this.getResources().getColor(R.color.FFFFAE05));
                    holder.setBackgroundRes(R.id.channel_root, R.drawable.chat_bg);
                } else {
                    holder.setTextColor(R.id.video_text_1, PlayVideoActivity.this.getResources().getColor(R.color.FF8B8B8B));
                    holder.setBackgroundRes(R.id.channel_root, R.color.transparent);
                }
            }
        };

        channelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Selecting a channel shows the background and loading view, keeps a single
                // highlighted entry, clears the old recordings and then restarts queries and
                // playback.
                binding.videoBg.setVisibility(View.VISIBLE);
                showLoading();//请求时展示加载动画
                //刷新
                for (int i = 0; i < channelList.size(); i++) {
                    channelList.get(i).setClick(false);
                }
                channelList.get(holder.getLayoutPosition()).setClick(true);
                channelAdapter.notifyDataSetChanged();
                // 切换视频后清空历史记录表格内容
                fileList.clear();
                if (fileAdapter != null) {
                    fileAdapter.notifyDataSetChanged();
                }
                // channel must be set before the two calls below, since both read it.
                channel = channelList.get(holder.getLayoutPosition()).getChanne();
                queryTodayRecords();
                startPlayback();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.channel.setAdapter(channelAdapter);
    }

    /**
     * Shows or hides every view of the landscape overlay together.
     */
    private void setBottomBarVisible(boolean visible) {
        if (visible) {
            binding.imgVagueLandscape.setVisibility(View.VISIBLE);
            binding.tvLandscapeTitle.setVisibility(View.VISIBLE);
            binding.tvVagueInfo.setVisibility(View.VISIBLE);
            binding.horizontalBack.setVisibility(View.VISIBLE);
            binding.landscapeLine.setVisibility(View.VISIBLE);
        } else {
            binding.imgVagueLandscape.setVisibility(View.GONE);
            binding.tvLandscapeTitle.setVisibility(View.GONE);
            binding.tvVagueInfo.setVisibility(View.GONE);
            binding.horizontalBack.setVisibility(View.GONE);
            binding.landscapeLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the portrait overlay, which is the quality icon and the full-screen button.
     */
    private void setToolbarVisible(boolean visible) {
        if (visible) {
            binding.imgVaguePortrait.setVisibility(View.VISIBLE);
            binding.changeButton.setVisibility(View.VISIBLE);
        } else {
            binding.imgVaguePortrait.setVisibility(View.GONE);
            binding.changeButton.setVisibility(View.GONE);

        }
    }

    /**
     * Builds one ChanneView per camera and highlights the entry picked by channelIndex; for
     * example cameras [1,2,3] with channelIndex 2 highlight the second entry.
     */
    private void setupChannels() {
        if (videoInfo == null) {
            setVideoViewVisible(false);
            return;
        }
        if (videoInfo.getCamera() == null || videoInfo.getCamera().size() == 0) {
            setVideoViewVisible(false); // 显示无视频提示
        } else {
            setVideoViewVisible(true);
            for (int i = 0; i < videoInfo.getCamera().size(); i++) {
                ChanneView channeView = new ChanneView();
                if (channelIndex != -1) {
                    if (i == (channelIndex - 1)) {
                        channeView.setClick(true);
                    } else {
                        channeView.setClick(false);
                    }
                } else {
                    if (i == 0) {
                        channeView.setClick(true);
                    } else {
                        channeView.setClick(false);
                    }
                }
                channeView.setChanne(videoInfo.getCamera().get(i));
                if (i == 0 || channeView.isClick()) {
                    // channel takes the highlighted camera's number, or the first camera's.
                    channel = videoInfo.getCamera().get(i);
                }
                // The list is appended to, never cleared; initData calls this method once.
                channelList.add(channeView);
            }
            setupChannelList();
        }
    }


    /**
     * Wires every tap target on the player overlay to its handler.
     */
    private void bindClickListeners() {
        binding.hkVideo.setOnClickListener(this::onCaptureClick);
        binding.changeButton.setOnClickListener(this::enterFullScreen);
        binding.horizontalBack.setOnClickListener(this::exitFullScreen);
        binding.textureView.setOnClickListener(this::onPlayerTap);
        binding.tvVagueInfo.setOnClickListener(this::showCodeTypeMenu);
        binding.tvHeightVague.setOnClickListener(this::switchToHd);
        binding.tvStandardVague.setOnClickListener(this::switchToSd);
    }

    private void setupFileList() {
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        fileAdapter = new CommonAdapter<BackFile.ListFile>(this, R.layout.channel_video_list_history_item_layout, fileList) {
            @Override
            protected void convert(ViewHolder holder, BackFile.ListFile t, int position) {
                // Start and end times are divided by 1000 before TimeUtil.formatTime.
                holder.setText(R.id.start_time_tv, getString(R.string.video_start_time, TimeUtil.formatTime(t.begintime / 1000)));
                holder.setText(R.id.end_time_tv, getString(R.string.video_end_time, TimeUtil.formatTime(t.endtime / 1000)));
                // filesize is divided by 1024 twice and printed with two decimals.
                String size = String.format("%.2f", (t.filesize / 1024 / 1024.0f));
                holder.setText(R.id.size_tv, getString(R.string.video_size, size));
            }
        };
        fileAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a recording opens VideoProActivity with the device info, current
                // channel, list position and device name.
                Intent intent = new Intent(PlayVideoActivity.this, VideoProActivity.class);
                intent.putExtra("info", videoInfo);
                intent.putExtra("channel", channel);
                intent.putExtra("index", position);
                intent.putExtra("name", deviceName);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclerView.setAdapter(fileAdapter);
        // Loads an earlier day when scrolling stops with the last fully visible item within 5 of
        // the end, and only if the last scroll moved down.
        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastItemPosition >= (layoutManager.getItemCount() - 5)
                        && scrolledDown) {
                    loadPreviousDayRecords();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the sign of the latest dy is kept, so a final upward scroll blocks the
                // load.
                scrolledDown = dy > 0;
            }
        });
    }

    private void initPlayer() {
        // The device key serves as both the vehicle token and the user sid.
        if (videoInfo == null) return;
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
        dataAddress = new InetSocketAddress(videoInfo.getDataIp(), videoInfo.getDataPort());
        videoAddress = new InetSocketAddress(videoInfo.getVideoIp(), videoInfo.getVideoPort());
        // The connection must exist before the decoder opens, because frames start arriving
        // through playerCallback.
        videoPlayer = ConnectionManager.getInstance().connect(this, playerCallback, dataAddress, videoAddress);
        ConnectionManager.getInstance().setClient(videoPlayer);
        videoRenderer = new VideoDecoder(binding.textureView);
        videoRenderer.openDecoder();
    }

    private void initAnimations() {
        // Two animations are set on the same view in turn, so only the second stays attached.
        binding.consVagueLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_left_in));
        binding.consVagueLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_right_out));
    }

    /**
     * Maps 2 through 8 to Chinese numerals; every other value, including 1, gives "一".
     */
    private String toChineseNumber(int number) {
        String numeral;
        switch (number) {
            case 2:
                numeral = "二";
                break;
            case 3:
                numeral = "三";
                break;
            case 4:
                numeral = "四";
                break;
            case 5:
                numeral = "五";
                break;
            case 6:
                numeral = "六";
                break;
            case 7:
                numeral = "七";
                break;
            case 8:
                numeral = "八";
                break;
            default:
                numeral = "一";
        }
        return numeral;
    }

    /**
     * Switches between the player views and the no-video hint; the empty-history hint is hidden
     * either way.
     */
    private void setVideoViewVisible(boolean visible) {
        if (visible) {
            binding.noVideo.setVisibility(View.GONE);
            binding.noVideoText.setVisibility(View.GONE);
            binding.videoLayout.setVisibility(View.VISIBLE);
            binding.channelLayout.setVisibility(View.VISIBLE);
            binding.label.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.noVideo.setVisibility(View.VISIBLE);
            binding.noVideoText.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
            binding.channelLayout.setVisibility(View.GONE);
            binding.label.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        }
        binding.emptyHistory.setVisibility(View.GONE);
    }

    AppBarLayout appBar;

    PlayVideoBinding binding;

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initViews() {
        // "channel" is read twice, with default 1 for playback and -1 so that channelIndex can
        // tell when the extra is missing.
        videoInfo = (BSJVideoInfo) getIntent().getSerializableExtra("info");
        deviceName = getIntent().getStringExtra("name");
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        channel = getIntent().getIntExtra("channel", 1);
        channelIndex = getIntent().getIntExtra("channel", -1);
        showHk = getIntent().getBooleanExtra("isShowHK", false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding must be inflated first, since setupChannels, initPlayer and the listeners
        // all reach views through it.
        binding = PlayVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DisplayMetrics dm;
        appBar = findViewById(R.id.toolbar_layouts);
        getWindow().getDecorView().setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
        setupChannels();
        initToolbarWithTitle(deviceName);
        initPlayer();
        setupFileList();
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        binding.changeButton.setImageResource(R.mipmap.icon_video_change_orientation);
        bindClickListeners();
        binding.tvLandscapeTitle.setText(deviceName);
        initAnimations();
        binding.hkVideo.setVisibility(showHk ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects the player and cancels the pending tasks; all of this is skipped when no
        // player was created.
        if (videoPlayer != null) {
            videoPlayer.disconnect();
            handler.removeCallbacks(timeoutTask);
            handler.removeCallbacks(retryPlayTask);
            handler = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home button closes the screen.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loading view is hidden while the screen is paused.
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoLog.log("onResume");
        // Shows loading, registers playerCallback again and, once firstLoad is cleared, retries
        // the current channel after 500 ms.
        showLoading();
        ConnectionManager.getInstance().setListener(playerCallback);
        if (!firstLoad)
            handler.postDelayed(retryPlayTask, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoPlayer != null) {
            // When the screen stops, startLive sends the close command (ctrlcmd 0) for the same
            // vehicle and channel and stops the channel's stream; onResume starts it again.
            videoPlayer.startLive(vehicle, "", user, channel, 1);
        }
    }

    @Override
    public HkTokenPresenter createPresenter() {
        return new HkTokenPresenter();
    }

    @Override
    public void openEzvizPlayer(String deviceSerial) {
        // Passes both the serial received here and the one from the "deviceSerial" extra, along
        // with the device name.
        EzvizVideoActivity.launchScreen(this, deviceSerial, this.deviceSerial, deviceName);
    }
}
