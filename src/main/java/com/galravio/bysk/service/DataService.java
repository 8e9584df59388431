/*
 * Keeps one TCP command connection to a video server and sends query-string requests over it.
 * connect stores the two callbacks and creates the TcpClient with this service's handler, which
 * turns connection events into callback calls and splits glued text frames before passing them to
 * dataCallback. Each send method builds a "/v3/…do" path carrying the shared static token and a
 * fresh session UUID, notes the session's kind in sessionTypes, encodes the request as UTF-8 and
 * writes it to the current connection. connect must come before any send, since every send writes
 * through connection, and register must run before other requests so they carry its token.
 */
package com.galravio.bysk.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.galravio.bysk.entity.BackFile;
import com.galravio.bysk.entity.Search;
import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;

import app.video.net.TcpClient;
import app.video.listener.ConnectionListener;
import app.video.util.VideoLog;
import app.video.client.util.QueryBuilder;

import java.io.UnsupportedEncodingException;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DataService extends Service {
    /**
     * Receives an empty-string message on code 2 and on connection close; set by connect.
     */
    private ConnectionListener commandCallback;
    /**
     * Receives the connected notice and every decoded text frame; set by connect.
     */
    private ConnectionListener dataCallback;
    public boolean connected;
    /**
     * Maps each request's session UUID to its kind: 1 live media, 2 live control, 3 register, 4
     * record query, 5 playback, 6 heartbeat; this class only adds entries.
     */
    public Map<String, Integer> sessionTypes = new HashMap<>();
    /**
     * Gates register and sendHeartbeat; within this class it is only reset to false, when the
     * connection closes.
     */
    public boolean registered = false;
    private TcpClient connection;
    public Binder binder = new DataBinder();
    /**
     * Static, so every instance shares one token; register replaces it with a fresh UUID and each
     * later request carries that value.
     */
    public static String sessionToken = "";

    public class DataBinder extends Binder {
        public DataService getService() {
            return DataService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the service and its callbacks run there; connect passes it to TcpClient.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1000: //退出
                    // Code 1000 ends the whole process, not just this service.
                    System.exit(0);
                    break;
                case 1: //连接成功
                    connected = true;
                    VideoLog.log("连接成功");
                    dataCallback.onConnected();
                    break;
                case 2:
                    commandCallback.onMessage("");
                    break;
                case 7: //连接关闭
                    // Clearing registered lets the next register call send a new register request
                    // with a new token after reconnecting.
                    registered = false;
                    connected = false;
                    commandCallback.onMessage("");
                    break;
                case 6: //收到数据
                    try {
                        byte[] buf = (byte[]) msg.obj;
                        // Decoded with the platform default charset, which is UTF-8 on Android,
                        // matching the UTF-8 used for outgoing requests.
                        String data = new String(buf);
                        dispatchFrames(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * 收到多条粘连的消息时逐条拆分回调，否则直接回调
     */
    private void dispatchFrames(String data) {
        // With no data callback the frames are dropped.
        if (dataCallback == null) return;
        // Frames glued back to back, e.g. {a}{b}{c}, split on }{ into "{a", "b" and "c}"; the
        // first piece gets its closing brace back, the last its opening one and middle pieces
        // both, giving {a}, {b} and {c}.
        if (data.contains("}{")) {
            String[] split = data.split("\\}\\{");
            for (int i = 0; i < split.length; i++) {
                String temp = split[i];
                if (i == 0) { //头帧
                    temp += "}";
                } else if (i == (split.length - 1)) { //尾帧
                    temp = "{" + temp;
                } else {
                    temp = "{" + temp + "}";
                }
                dataCallback.onMessage(temp);
            }
        } else {
            dataCallback.onMessage(data);
        }
    }

    public void disconnect() {
        // Does nothing before connect has created a client.
        if (connection != null) {
            connection.close();
        }
    }

    public void sendHeartbeat(User user, String channel) {
        // Sent only once registered, carrying the shared token and a session recorded as kind 6.
        if (!registered) return;
        String session = UUID.randomUUID().toString();
        sessionTypes.put(session, 6);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("session", session);
        stringObjectMap.put("token", sessionToken);
        stringObjectMap.put("clientType", 2);
        // devChn is added only for a non-empty channel; null or empty leaves it out.
        if (!TextUtils.isEmpty(channel)) {
            stringObjectMap.put("devChn", channel);
        }
        String s = QueryBuilder.build(stringObjectMap);
        String data = "/v3/cmdReqHeart.do" + s;
        try {
            connection.send(data.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void sendPlaybackSeek(BackFile.ListFile file, Vehicle vehicle, User user, int ctrlcmd) {
        // register returns at once when already registered; otherwise it first sends a register
        // request on the same connection, so this request carries the token it creates.
        register(user);
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("device", vehicle.terminalNo);
        stringObjectMap.put("channel", file.channel);
        // begintime is divided by 1000, treating it as milliseconds: a file starting at 90000
        // gives seekpos 90.
        long begin = file.begintime / 1000L;
        stringObjectMap.put("seekpos", begin);
        stringObjectMap.put("ctrlcmd", ctrlcmd);
        stringObjectMap.put("playspeed", 0);
        stringObjectMap.put("output", "json");
        stringObjectMap.put("token", sessionToken);
        stringObjectMap.put("clientType", 2);
        // This session is a UUID object and is not recorded in sessionTypes, unlike the other
        // requests.
        stringObjectMap.put("session", UUID.randomUUID());
        stringObjectMap.put("username", user.name);

        // protocolType is 2 for GA系列 and 1 for GF-1078, and is left out for any other type, while
        // the live-stream methods fall back to 1; the playback and record query requests below use
        // the same mapping.
        if ("GA系列".equals(vehicle.type)) {
            stringObjectMap.put("protocolType", 2);
        } else if ("GF-1078".equals(vehicle.type)) {
            stringObjectMap.put("protocolType", 1);
        }
        String s = QueryBuilder.build(stringObjectMap);
        String data = "/v3/devRecCtrl.do" + s;
        VideoLog.log("发送回放Seek请求数据:" + data);
        try {
            connection.send(data.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void sendRealMediaControl(Vehicle vehicle, int ctrlCmd, int channel, User user, int codetype) {
        String session = UUID.randomUUID().toString();
        // Does not call register, so it relies on an earlier request having set sessionToken,
        // which is empty until then.
        sessionTypes.put(session, 2);
        int protocolType = 1;
        if ("GA系列".equals(vehicle.type)) {
            protocolType = 2;
        } else if ("GF-1078".equals(vehicle.type)) {
            protocolType = 1;
        }
        // Built by hand rather than with QueryBuilder; values are joined as they are, and the
        // request ends with ";" like register and sendRealMediaRequest.
        String data = "/v3/realMediaCtrl.do?device=" + vehicle.terminalNo + "&channel=" + channel + "&protocolType=" + protocolType + "&ctrlcmd=" + ctrlCmd +
                "&datatype=0&codetype=" + codetype + "&clientType=2&token=" + sessionToken + "&session=" + session +
                "&username=" + user.name + ";";
        VideoLog.log("发送数据:" + data);
        try {
            connection.send(data.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void sendRealMediaRequest(User user, Vehicle vehicle, int channel, int datatype) {
        if (!registered) {
            register(user);
        }
        int protocolType = 1;
        if ("GA系列".equals(vehicle.type)) {
            protocolType = 2;
        } else if ("GF-1078".equals(vehicle.type)) {
            protocolType = 1;
        }
        String session = UUID.randomUUID().toString();
        sessionTypes.put(session, 1);
        // datatype comes from the caller, SpecialSign and protocolType from the vehicle, and
        // codetype is fixed at 1.
        String data = "/v3/realMediaReq.do?device=" + vehicle.terminalNo + "&channel=" + channel + "&datatype=" + datatype +
                "&codetype=1&clientType=2&token=" + sessionToken + "&session=" + session +
                "&username=" + user.name + "&SpecialSign=" + vehicle.SpecialSign + "&protocolType=" + protocolType + ";";
        String logLine = "realMediaReq: " + data;
        try {
            connection.send(data.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void register(User user) {
        // Skips sending while registered is true.
        if (registered) {
            return;
        }
        String session = UUID.randomUUID().toString();
        // Overwrites the shared static token, so every request sent after this one carries the new
        // value; userkey is taken from user.sid.
        sessionToken = UUID.randomUUID().toString();
        sessionTypes.put(session, 3);
        String data = "/v3/register.do?token=" + sessionToken + "&clientType=2&level=1&session=" + session + "&username=" + user.name + "&userkey=" + user.sid
                + ";";
        // Encoding with StandardCharsets.UTF_8 needs no UnsupportedEncodingException handling,
        // unlike the other send methods.
        connection.send(data.getBytes(StandardCharsets.UTF_8));
        String logLine = "register: " + data;
    }

    public void connect(SocketAddress socketAddress, ConnectionListener dataCallback, ConnectionListener commandCallback) {
        // Callbacks are stored before the client is created, so handler messages that follow its
        // creation find them set.
        this.dataCallback = dataCallback;
        this.commandCallback = commandCallback;
        // Each call replaces the client reference, and all send methods write through whichever
        // client is current; before the first call they throw NullPointerException.
        connection = new TcpClient(socketAddress, handler);
    }

    public void sendPlaybackRequest(BackFile.ListFile file, Vehicle vehicle, User user) {
        // Starts playback at the file's own start time.
        sendPlaybackRequestAt(file, vehicle, user, 0);
    }

    public void sendPlaybackRequestAt(BackFile.ListFile file, Vehicle vehicle, User user, int second) {
        register(user);
        String session = UUID.randomUUID().toString();
        sessionTypes.put(session, 5);
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("device", vehicle.terminalNo);
        stringObjectMap.put("channel", file.channel);
        // Shifts the start by second whole seconds: begintime 60000 ms with second 15 gives 75;
        // endtime is converted the same way with no offset.
        stringObjectMap.put("begintime", file.begintime / 1000L + second);
        stringObjectMap.put("endtime", file.endtime / 1000L);
        stringObjectMap.put("datatype", 4);
        stringObjectMap.put("codetype", 1);
        stringObjectMap.put("storgetype", 0);
        stringObjectMap.put("clientType", 2);
        stringObjectMap.put("token", sessionToken);
        stringObjectMap.put("session", session);
        stringObjectMap.put("playspeed", 0);
        stringObjectMap.put("username", user.name);
        stringObjectMap.put("SpecialSign", vehicle.SpecialSign);
        if ("GA系列".equals(vehicle.type)) {
            stringObjectMap.put("protocolType", 2);
        } else if ("GF-1078".equals(vehicle.type)) {
            stringObjectMap.put("protocolType", 1);
        }
        String s = QueryBuilder.build(stringObjectMap);
        String data = "/v3/devRecReq.do" + s;
        VideoLog.log("发送回放请求数据:" + data);
        VideoLog.log("发送数据:" + data);
        try {
            connection.send(data.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void sendRecordQuery(Search.Data date, Vehicle vehicle, User user) {
        register(user);
        String session = UUID.randomUUID().toString();
        sessionTypes.put(session, 4);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("device", vehicle.terminalNo);
        stringObjectMap.put("channel", date.ChannelSelection);
        try {
            // date.time, a space and the start or end clock time are parsed as yyyy-MM-dd HH:mm in
            // the device's default time zone, then converted from milliseconds to epoch seconds.
            long startTime = simpleDateFormat.parse(date.time + " " + date.startTime).getTime() / 1000;
            long endTime = simpleDateFormat.parse(date.time + " " + date.endTime).getTime() / 1000;
            stringObjectMap.put("begintime", startTime);
            stringObjectMap.put("endtime", endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        stringObjectMap.put("alarmSign", 0);
        stringObjectMap.put("datatype", 1);
        stringObjectMap.put("codetype", 1);
        stringObjectMap.put("storgetype", 0);
        stringObjectMap.put("clientType", 2);
        stringObjectMap.put("token", sessionToken);
        stringObjectMap.put("session", session);
        if ("GA系列".equals(vehicle.type)) {
            stringObjectMap.put("protocolType", 2);
        } else if ("GF-1078".equals(vehicle.type)) {
            stringObjectMap.put("protocolType", 1);
        }

        stringObjectMap.put("username", user.name);

        String s = QueryBuilder.build(stringObjectMap);
        String data = "/v3/devRecordQuery.do" + s;
        try {
            connection.send(data.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
