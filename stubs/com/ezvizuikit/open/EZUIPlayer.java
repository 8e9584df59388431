// Stand-in for EZUIKit's EZUIPlayer (com.ezviz.sdk:ezuikit, not served; a camera player, not
// rebuilt). It reads an "ezopen://host/SERIAL/CHANNEL.live", ".hd.live" or
// ".rec?begin=yyyyMMddHHmmss&end=yyyyMMddHHmmss" address and goes through the player's states,
// telling the callback as EZUIKit does (on the main thread), with no stream to show: the view is a
// dark panel with the device and state. A play needs the app key and access token EZUIKit was
// given; a playback finds no recordings (EZOpenSDK has none), so it fails with UE108.
// Obfuscated names the code calls: h_2 = EZUIPlayerCallBack (q3 onPlaySuccess, M0 onPlayFail,
// f3 onVideoSizeChange, b1 onPlayTime, U0 onPlayFinish), S = setSurfaceSize, W = startPlay,
// L = pausePlay, N = resumePlay, X = stopPlay, M = releasePlayer, Q = seekPlayback.
package com.ezvizuikit.open;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.videogo.openapi.bean.EZRecordFile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EZUIPlayer extends FrameLayout {
    public static final int STATUS_INIT = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_PLAY = 3;
    public static final int STATUS_PAUSE = 4;

    private static final Pattern URL = Pattern.compile(
            "ezopen://[^/]+/([^/]+)/(\\d+)\\.(hd\\.live|live|rec)(?:\\?begin=(\\d{14})&end=(\\d{14}))?");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView screen;
    private View loadingView;
    private EZUIPlayerCallBack callBack;
    private int status = STATUS_INIT;
    private String serial;
    private boolean playback;
    private boolean prepared;
    private final List<EZRecordFile> playList = new ArrayList<>();

    public EZUIPlayer(Context context) {
        this(context, null);
    }

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setCallBack(EZUIPlayerCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLoadingView(View view) {
        if (loadingView != null) {
            removeView(loadingView);
        }
        loadingView = view;
        if (view != null) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            view.setVisibility(GONE);
        }
    }

    /** Width and height in pixels; a height of 0 keeps a 16:9 picture. */
    public void setSurfaceSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        int h = height > 0 ? height : width * 9 / 16;
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(width, h));
        } else {
            params.width = width;
            params.height = h;
            setLayoutParams(params);
        }
        post(() -> {
            if (callBack != null) {
                callBack.onVideoSizeChange(width, h);
            }
        });
    }

    public void setUrl(String url) {
        prepared = false;
        playList.clear();
        status = STATUS_INIT;
        Matcher matcher = url == null ? null : URL.matcher(url);
        if (EZUIKit.getAppKey() == null) {
            fail(EZUIError.UE_ERROR_APPKEY_ERROR, 400001);
        } else if (EZUIKit.getAccessToken() == null) {
            fail(EZUIError.UE_ERROR_ACCESSTOKEN_ERROR_OR_EXPIRE, 400002);
        } else if (matcher == null || !matcher.matches()) {
            fail(EZUIError.UE_ERROR_PLAY_URL_ERROR, 400003);
        } else {
            serial = matcher.group(1) + " / " + matcher.group(2);
            playback = "rec".equals(matcher.group(3));
            if (playback && (matcher.group(4) == null || !recordingBetween(matcher.group(4), matcher.group(5)))) {
                fail(EZUIError.UE_ERROR_PLAY_URL_ERROR, 400003);
                return;
            }
            prepared = true;
            show();
            handler.post(() -> {
                if (callBack != null) {
                    callBack.onPrepared();
                }
            });
        }
    }

    private boolean recordingBetween(String begin, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
        try {
            Calendar start = Calendar.getInstance();
            start.setTime(format.parse(begin));
            Calendar stop = Calendar.getInstance();
            stop.setTime(format.parse(end));
            return start.before(stop);
        } catch (ParseException e) {
            return false;
        }
    }

    public List<EZRecordFile> getPlayList() {
        return playList;
    }

    public int getStatus() {
        return status;
    }

    public void startPlay() {
        if (!prepared) {
            return;
        }
        if (playback) {
            // EZOpenSDK knows no recordings on any device
            status = STATUS_STOP;
            fail(EZUIError.UE_ERROR_NOT_FOUND_RECORD_FILES, 400108);
            return;
        }
        status = STATUS_PLAY;
        show();
        handler.post(() -> {
            if (callBack != null) {
                callBack.onPlaySuccess();
            }
        });
    }

    public void pausePlay() {
        if (status == STATUS_PLAY) {
            status = STATUS_PAUSE;
            show();
        }
    }

    public void resumePlay() {
        if (status == STATUS_PAUSE || status == STATUS_STOP) {
            startPlay();
        }
    }

    public void stopPlay() {
        if (status == STATUS_PLAY || status == STATUS_PAUSE) {
            status = STATUS_STOP;
            show();
        }
    }

    public void seekPlayback(Calendar time) {
        if (playback && status == STATUS_PLAY && time != null) {
            handler.post(() -> {
                if (callBack != null) {
                    callBack.onPlayTime(time);
                }
            });
        }
    }

    public void releasePlayer() {
        status = STATUS_INIT;
        prepared = false;
        callBack = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void fail(String code, int internalCode) {
        show();
        EZUIError error = new EZUIError(code, internalCode);
        handler.post(() -> {
            if (callBack != null) {
                callBack.onPlayFail(error);
            }
        });
    }

    private void show() {
        String[] names = {"", "", "stopped", "playing", "paused"};
        screen.setText(serial == null ? "" : serial + (status >= STATUS_STOP ? "\n" + names[status] : ""));
        if (loadingView != null) {
            loadingView.setVisibility(prepared && status < STATUS_STOP ? VISIBLE : GONE);
        }
    }

    public interface EZUIPlayerCallBack {
        void onPlaySuccess();

        void onPlayFail(EZUIError error);

        void onVideoSizeChange(int width, int height);

        void onPrepared();

        void onPlayTime(Calendar time);

        void onPlayFinish();
    }
}
