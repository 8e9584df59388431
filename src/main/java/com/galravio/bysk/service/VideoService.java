/*
 * Streams video over up to eight TCP connections, one per channel slot, each with its own handler
 * thread. startHandlerThreads must run first: it stores the stream callback and server address and
 * creates the handlers that openChannel gives to each new TcpClient. When a channel's handler gets
 * the connected message, it sends that channel's stream path. Incoming bytes are rebuilt into
 * framed packets by the listener made in openChannel, and each accepted payload is posted as
 * message 6 to the first handler, whose thread passes it to StreamCallback.onVideoData.
 */
package com.galravio.bysk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import app.video.net.TcpClient;
import app.video.listener.DataListener;
import app.video.listener.StreamCallback;
import app.video.client.util.FrameSaver;
import app.video.util.ByteUtils;

import java.io.UnsupportedEncodingException;
import java.net.SocketAddress;
import java.util.Arrays;

public class VideoService extends Service implements DataListener {
    public Binder binder = new VideoBinder();
    public ChannelHandler[] handlers = new ChannelHandler[8];
    /**
     * Timestamp of the last accepted frame for logical channels 1 to 4, indexed by channel minus
     * 1; with these negative starting values a channel's first frame gets in through the type-0
     * rule rather than the consecutive-timestamp rule, unless its timestamp is itself negative.
     */
    public long[] lastFrameTimes = {-5, -6, -6, -6};
    private TcpClient[] channels = new TcpClient[8];
    /**
     * Shared by all channel handlers, so it reflects the latest connect or close message from any
     * channel.
     */
    public boolean connected;
    private StreamCallback connection;
    private SocketAddress address;

    public class VideoBinder extends Binder {
        public VideoService getService() {
            return VideoService.this;
        }
    }

    /**
     * Only closes the client; the array slot and its handler thread stay in place.
     */
    public void stopChannel(int channelIndex) {
        if (channels[channelIndex] != null) {
            channels[channelIndex].close();
        }
    }

    public void startHandlerThreads(StreamCallback connection, SocketAddress address) {
        this.connection = connection;
        this.address = address;
        // Quitting the old loopers before replacing the handlers stops the previous threads, so a
        // second call restarts all eight.
        for (int i = 0; i < handlers.length; i++) {
            if (handlers[i] != null) {
                handlers[i].getLooper().quit();
            }
            HandlerThread handlerThread = new HandlerThread("Thread" + i);
            handlerThread.start();
            handlers[i] = new ChannelHandler(handlerThread.getLooper());
        }
    }

    // Synchronized with openChannel: a channel's connect message can reach its handler thread before
    // openChannel has stored the new client, which would then send the stream request on the old one.
    public synchronized void sendToChannel(int channelIndex, String data) {
        if (channels[channelIndex] == null) return;
        try {
            channels[channelIndex].send(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public synchronized void openChannel(int channel, String url) {
        // The channel index and URL are stored on the handler before the client exists, so its
        // connect message knows what to request; handlers[channel] is null until
        // startHandlerThreads has run.
        handlers[channel].setChannelInfo(channel, url);
        channels[channel] = new TcpClient(address, handlers[channel], new DataListener() {
            // Reassembly state for this channel: buffer holds bytes processBuffer has not
            // consumed, and frame holds the last payload cut out.
            private byte[] previous;
            private byte[] buffer;
            private byte[] frame;
            private int rest = 0;

            @Override
            public void onData(byte[] data, int dataOffset, int len) {
                try {
                    // A chunk that starts with the header bytes 253, 253, 15, 0 begins a new
                    // buffer whatever its last byte is; the first two branches differ only in that
                    // the second also records its length in rest.
                    if (((data[0] & 0xFF) == 253) && ((data[1] & 0xFF) == 253) && (data[2] & 0xFF) == 15 && (data[3] & 0xFF) == 0
                            && (data[data.length - 1] & 0xFF) == 13) {
                        buffer = null;
                        buffer = new byte[data.length];
                        System.arraycopy(data, 0, buffer, 0, data.length);
                        processBuffer(buffer);
                    } else if ((data[0] & 0xFF) == 253 && (data[1] & 0xFF) == 253 && (data[2] & 0xFF) == 15 && (data[3] & 0xFF) == 0
                            && (data[data.length - 1] & 0xFF) != 13) {
                        buffer = null;
                        buffer = new byte[data.length];
                        System.arraycopy(data, 0, buffer, 0, data.length);
                        rest = data.length;
                        processBuffer(buffer);
                    } else if (((data[0] & 0xFF) == 253 && (data[1] & 0xFF) == 253 && (data[2] & 0xFF) == 15 && (data[3] & 0xFF) == 0) ||
                            (data[data.length - 1] & 0xFF) != 13) {
                        previous = null;
                        if (buffer == null) return;
                        previous = new byte[buffer.length];
                        System.arraycopy(buffer, 0, previous, 0, buffer.length);
                        buffer = null;
                        buffer = new byte[previous.length + data.length];
                        System.arraycopy(previous, 0, buffer, 0, previous.length);
                        System.arraycopy(data, 0, buffer, previous.length, data.length);
                        rest += data.length;
                        processBuffer(buffer);
                    } else {
                        previous = null;
                        if (buffer == null) return;
                        previous = new byte[buffer.length];
                        System.arraycopy(buffer, 0, previous, 0, buffer.length);
                        buffer = null;
                        buffer = new byte[previous.length + data.length];
                        System.arraycopy(previous, 0, buffer, 0, previous.length);
                        System.arraycopy(data, 0, buffer, previous.length, data.length);
                        processBuffer(buffer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    rest = 0;
                }
            }

            private void processBuffer(byte[] by) {
                // Walks by from offset i one packet at a time: a packet is the header, a length in
                // bytes 10 to 13, a channel byte at 14 and a type byte at 15, and it takes up
                // alllen + 16 bytes. Bytes not consumed stay in buffer for the next chunk; while i
                // is still 0, by already is buffer, so nothing is copied.
                byte[] temp = null;
                int i = 0;
                while (i < by.length) {
                    // With fewer than 14 bytes left, the length field at offsets 10 to 13 cannot
                    // be read yet, so the tail is kept.
                    if (by.length < (i + 14)) { // 下包
                        rest = by.length;
                        if (i != 0) { // 截取buffer尾部
                            temp = new byte[by.length - i];
                            System.arraycopy(by, i, temp, 0, temp.length);
                            buffer = new byte[temp.length];
                            System.arraycopy(temp, 0, buffer, 0, buffer.length);
                        }
                        rest = by.length - i;
                        break;
                    } else {
                        int buflen = by.length;
                        if ((by[i] & 0xFF) == 253 && (by[i + 1] & 0xFF) == 253 && (by[i + 2] & 0xFF) == 15
                                && (by[i + 3] & 0xFF) == 0) { // 先对包头判断
                            int alllen = ByteUtils.toInt(by[i + 10], by[i + 11], by[i + 12], by[i + 13]); // 读取包总长度

                            // A negative length throws away everything buffered, including any
                            // later packets.
                            if (alllen < 0) { // 包长度无效，丢弃
                                buffer = new byte[0];
                                rest = 0;
                                return;
                            }

                            // The long cast stops a large alllen from overflowing the int sum; a
                            // packet with alllen 100 at i 0 needs 116 bytes, and with fewer the
                            // tail from i waits for the next chunk.
                            if ((long) alllen + i + 16 > buflen) { // 截取下包，跳出循环
                                if (i != 0) { // 截取buffer尾部数据
                                    temp = new byte[(buflen - i)];
                                    System.arraycopy(by, i, temp, 0, temp.length);
                                    buffer = new byte[temp.length];
                                    System.arraycopy(temp, 0, buffer, 0, buffer.length);
                                }
                                rest = by.length - i;
                                return;
                            }
                            // Byte 14 is folded into a channel number: values from 128 (key
                            // frames) lose 127, then anything above 4 loses 4, so 130 gives 3, 6
                            // gives 2, and 133 gives 6 and then 2.
                            int channel = ByteUtils.toUnsigned(by[i + 14]);
                            if (channel >= 128) { // 当前包为关键帧
                                channel -= 127;
                            }

                            if (channel > 4) {
                                channel -= 4;
                            }
                            if ((by[i] & 0xFF) == 253 && (by[i + 1] & 0xFF) == 253 && (by[i + 2] & 0xFF) == 15
                                    && (by[i + 3] & 0xFF) == 0 && (by[i + 15] & 0xFF) == 3) {
                                int sublen = i + alllen + 14;
                                frame = Arrays.copyOfRange(by, i + 35 + 4, sublen);

                                Message msg = new Message();
                                msg.what = 6;

                                int t = by[i + 14] & 0xFF;
                                msg.arg1 = t;
                                msg.obj = frame;
                                if ((by[i + 16] & 0xFF) == 1 || (by[i + 16] & 0xFF) == 2) {
                                    msg.arg2 = (by[i + 16] & 0xFF);
                                    handlers[0].sendMessage(msg);
                                } else if (((by[i + 16] & 0xFF) == 0)) {
                                    msg.arg2 = 3;
                                    handlers[0].sendMessage(msg);
                                }
                            } else if (((by[i] & 0xFF) == 253) && ((by[i + 1] & 0xFF) == 253) && ((by[i + 2] & 0xFF) == 15)
                                    && ((by[i + 3] & 0xFF) == 0)
                                    && channel >= 1 && channel <= lastFrameTimes.length) { // 判断帧序号是否与上包连续
                                if (((by[i + 15] & 0xFF) == 0) || (by[i + 15] & 0xFF) == 1
                                        || (by[i + 15] & 0xFF) == 2) {
                                    long timestamp = ByteUtils.toUnsignedLong(by[i + 27], by[i + 28],
                                            by[i + 29], by[i + 30]);
                                    // A frame passes if its timestamp at bytes 27 to 30 is exactly
                                    // one more than the channel's last accepted one, or if its
                                    // type is 0; with a last value of 41, 42 passes but 44 is
                                    // skipped until a type-0 frame arrives, and skipped frames
                                    // leave lastFrameTimes unchanged.
                                    if (timestamp - lastFrameTimes[channel - 1] == 1 || (by[i + 15] & 0xFF) == 0) {
                                        int lasts = i + alllen + 14;

                                        // The video payload starts at offset 35, four bytes before
                                        // the type-3 payload, and ends at alllen + 14.
                                        frame = Arrays.copyOfRange(by, i + 35, lasts);
                                        FrameSaver.save(frame);

                                        Message msg = new Message();
                                        msg.what = 6;
                                        if ((by[i + 14] & 0xFF) >= 128) { /* 取关键帧序列 */
                                            // For key frames, arg1 holds the 8-byte value at
                                            // offsets 19 to 26 divided by 1000 and narrowed to
                                            // int; other frames put raw byte 14 in arg1.
                                            long time = ByteUtils.toLong(Arrays.copyOfRange(by, i + 19, i + 19 + 8));
                                            msg.arg1 = (int) (time / 1000); // ms
                                        } else {
                                            msg.arg1 = (by[i + 14] & 0xFF);
                                        }

                                        msg.arg2 = 0; //视频数据
                                        msg.obj = frame;
                                        handlers[0].sendMessage(msg);
                                        lastFrameTimes[channel - 1] = ByteUtils.toUnsignedLong(by[i + 27],
                                                by[i + 28],
                                                by[i + 29], by[i + 30]);
                                    }
                                }
                            }
                            // Every packet with a header, whether accepted or not, advances i by
                            // alllen + 16 to the start of the next packet.
                            i += alllen + 16;
                            continue;
                        } else {
                            // 查找下一个包头
                            for (; i + 3 < by.length; i++) {
                                if ((by[i] & 0xFF) == 253 && (by[i + 1] & 0xFF) == 253 && (by[i + 2] & 0xFF) == 15 && (by[i + 3] & 0xFF) == 0) {
                                    temp = new byte[by.length - i];
                                    System.arraycopy(by, i, temp, 0, temp.length);
                                    buffer = new byte[temp.length];
                                    System.arraycopy(temp, 0, buffer, 0, buffer.length);
                                    return;
                                }
                            }
                            buffer = new byte[0];
                            rest = 0;
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onData(byte[] data, int dataOffset, int len) {
    }

    public class ChannelHandler extends Handler {

        public ChannelHandler(Looper looper) {
            super(looper);
        }

        private String url;
        private int channel;

        public void setChannelInfo(int channel, String url) {
            this.channel = channel;
            this.url = url;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // On connect the stored URL is sent as "/url;" through the synchronized
                    // sendToChannel.
                    connected = true;
                    sendToChannel(channel, "/" + url + ";");
                    sendEmptyMessageDelayed(8, 10000);
                    break;
                case 7:
                    connected = false;
                    break;
                case 6:
                    // arg1 and arg2 carry what processBuffer set, either a channel byte or
                    // key-frame time, and 0 for video or the type-3 subtype; catching here keeps a
                    // callback exception from escaping the looper thread.
                    byte[] data = (byte[]) msg.obj;
                    try {
                        connection.onVideoData(data, msg.arg1, msg.arg2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quits every handler thread that has been created.
        for (ChannelHandler handler : handlers) {
            if (handler != null) {
                handler.getLooper().quit();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
