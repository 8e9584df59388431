/*
 * Connects to a TCP address on a background thread and reads up to 2048 bytes at a time. Each
 * copied chunk goes to an optional DataListener and is posted to the Handler as what 6. Messages
 * 1, 2, 7 and 5 signal connect, connect failure, read error and send failure, and connect and read
 * errors are also logged through VideoLog. close clears pending handler messages, closes the
 * streams and socket, and interrupts the read thread.
 */
package app.video.net;

import android.os.Handler;
import android.os.Message;

import app.video.listener.DataListener;

import app.video.util.VideoLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TcpClient {

    private Handler handler;
    private SocketAddress address;
    private volatile Socket socket;
    private InputStream input;
    private OutputStream output;
    private DataListener listener;

    /**
     * The read thread, replaced on each connect call; close interrupts it, and it is set after
     * construction because both constructors call connect.
     */
    private Thread thread;
    // One sender thread writes the payloads in the order send was called.
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * Cleared by close and by a failed connect; the read loop checks it before each read.
     */
    private boolean running = true;
    private long lastMessageTime = 0;


    /**
     * Pending handler messages are removed first, including 6 messages still delayed by the 500 ms
     * spacing. Closing the socket afterwards can still make a blocked read post 7.
     */
    public void close() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.input != null) {
            try {
                this.input.close();
            } catch (IOException e) {
                e.printStackTrace();
                this.input = null;
            }
        }
        if (this.output != null) {
            try {
                this.output.close();
            } catch (IOException e) {
                e.printStackTrace();
                this.output = null;
            }
        }
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException e) {
                e.printStackTrace();
                this.socket = null;
            }
        }
        running = false;
        this.thread.interrupt();
    }

    public void connect() {
        thread = new Thread() {
            @Override public void run() {
                try {
                    // Connects with a 20-second timeout; on failure running is cleared, so the
                    // read loop is skipped and only the finally block runs.
                    socket = new Socket();
                    socket.connect(address, 20000);
                    input = socket.getInputStream();
                    output = socket.getOutputStream();
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                    handler.sendEmptyMessage(2);
                    VideoLog.log(e.toString());
                    running = false;
                }

                // Each read fills at most 2048 bytes, and the chunk is copied to an exact-length
                // array because recvBytes is overwritten by the next read; 300 bytes read gives a
                // 300-byte array.
                byte[] recvBytes = new byte[2048];
                try {
                    while (running) {
                        int len = input.read(recvBytes);
                        // -1 means the peer closed the stream, which ends the loop quietly without
                        // a 7 message.
                        if (len == -1) {
                            break;
                        }
                        byte[] tempBytes = new byte[len];

                        System.arraycopy(recvBytes, 0, tempBytes, 0, len);

                        if (listener != null) {
                            listener.onData(tempBytes, 0, -1);
                        }
                        if (handler != null) {
                            Message msg = new Message();
                            msg.what = 6;
                            msg.obj = tempBytes;
                            // Messages closer than 500 ms apart are delayed by 500 ms.
                            synchronized (TcpClient.class) {
                                if (System.currentTimeMillis() - lastMessageTime < 500) {
                                    handler.sendMessageDelayed(msg, 500);
                                } else {
                                    handler.sendMessage(msg);
                                }
                                lastMessageTime = System.currentTimeMillis();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.sendEmptyMessage(7);
                    }
                    VideoLog.log(e.toString());
                } finally {
                    // A close failure nulls only the field that failed, and the remaining ones are
                    // still closed.
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            input = null;
                        }
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            output = null;
                        }
                    }
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            socket = null;
                        }
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Nothing is queued unless a socket exists and has connected. Otherwise the sender thread does
     * the write so the caller does not block, and a failed write posts 5.
     */
    public void send(final byte[] data) {
        String sendMsg = null;
        try {
            // The String constructor substitutes invalid UTF-8 rather than throwing, and UTF-8 is
            // always available, so this catch does not run.
            sendMsg = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (socket == null || !socket.isConnected()) {
            return;
        }

        String sendLine = "sendMsg: " + sendMsg;
        sender.execute(new Runnable() {
            @Override public void run() {
                try {
                    output.write(data);
                    output.flush();
                } catch (Exception e) {
                    String errorLine = "run: " + e.toString();
                    handler.sendEmptyMessage(5);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Without a listener, received chunks reach only the handler as 6 messages; connecting starts
     * immediately.
     */
    public TcpClient(SocketAddress addrs, Handler handler) {
        this.handler = handler;
        this.address = addrs;
        running = true;
        connect();
    }

    /**
     * handler must be non-null because the connect thread posts 1 or 2 to it without a check.
     */
    public TcpClient(SocketAddress addrs, Handler handler, DataListener listener) {
        this.listener = listener;
        this.handler = handler;
        this.address = addrs;
        running = true;
        connect();
    }

}
