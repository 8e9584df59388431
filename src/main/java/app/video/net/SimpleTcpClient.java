/*
 * Reads from a TCP socket on a background thread that the constructor starts, and reports through
 * a Handler. It posts what 1 on connect, 2 on connect failure, 6 with each received chunk as obj,
 * 7 on a read error and 5 on a failed send. Each chunk also goes to the optional ByteSink. send
 * hands writes to a single executor thread, and close stops the loop by closing the socket.
 */
package app.video.net;

import android.os.Handler;
import android.os.Message;

import app.video.listener.ByteSink;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleTcpClient {

  private Handler handler;
  private SocketAddress address;
  private volatile Socket socket;
  private InputStream input;
  private OutputStream output;
  private ByteSink listener;

  private boolean running = true;
  private long lastMessageTime = 0;
  // One sender thread writes the payloads in the order send was called.
  private final ExecutorService sender = Executors.newSingleThreadExecutor();


  /**
   * Closing the socket makes a read blocked in the connect thread throw, so that thread posts 7
   * and runs its cleanup.
   */
  public void close() {
    running = false;
    if (socket != null) {
      try {
        socket.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Connects with a 20-second timeout; on failure running is cleared, so the read loop is skipped
   * and only the cleanup runs.
   */
  public void connect() {
    new Thread() {
      @Override
      public void run() {
        try {
          socket = new Socket();
          socket.connect(address, 20000);
          input = socket.getInputStream();
          output = socket.getOutputStream();
          handler.sendEmptyMessage(1);
        } catch (Exception e) {

          handler.sendEmptyMessage(2);
          running = false;

        }

        // Reads up to 430 bytes at a time. Each chunk is copied to an exact-length array (120
        // bytes read gives a 120-byte array) because recvBytes is reused by the next read.
        byte[] recvBytes = new byte[430];
        try {
          while (running) {
            int len = input.read(recvBytes);
            // -1 means the peer closed the stream, and the loop then ends without posting 7.
            if (len == -1) {
              break;
            }
            byte[] tempBytes = new byte[len];
            System.arraycopy(recvBytes, 0, tempBytes, 0, len);
            if (listener != null) {
              listener.onBytes(tempBytes, 0, -1);
            }
            if (handler != null) {
              Message msg = new Message();
              msg.what = 6;
              msg.obj = tempBytes;
              // Messages closer than 500 ms apart are delayed by 500 ms.
              synchronized (SimpleTcpClient.class) {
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
        } finally {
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
    }.start();
  }

  /**
   * The write runs on the sender thread so the caller does not block on the socket; without a
   * connected socket the data is dropped.
   */
  public void send(final byte[] data) {
    if (socket != null && socket.isConnected()) {
      sender.execute(new Runnable() {
        @Override
        public void run() {
          try {
            output.write(data);
            output.flush();
          } catch (Exception e) {
            handler.sendEmptyMessage(5);
            e.printStackTrace();
          }
        }
      });

    }
  }

  /**
   * handler must be non-null because the connect thread posts 1 or 2 to it without a check;
   * listener may be null.
   */
  public SimpleTcpClient(SocketAddress addrs, Handler handler, ByteSink listener) {
    this.listener = listener;
    this.handler = handler;
    this.address = addrs;
    running = true;
    connect();
  }

}
