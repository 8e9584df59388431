package com.galravio.bysk.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalvara.terminal.TerminalStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.video.listener.StreamCallback;

/** A frame that reaches the app in two TCP reads is joined before it is decoded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoServiceTest {

    @Test
    public void aFrameSplitAcrossReadsIsJoined() throws Exception {
        byte[] frame = TerminalStandIn.frame(1, true, 0, System.currentTimeMillis());
        List<byte[]> payloads = new CopyOnWriteArrayList<>();
        try (ServerSocket terminal = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread device = new Thread(() -> {
                try (Socket socket = terminal.accept(); InputStream in = socket.getInputStream(); OutputStream out = socket.getOutputStream()) {
                    in.read(new byte[64]);
                    out.write(Arrays.copyOf(frame, 20));
                    out.flush();
                    Thread.sleep(300);
                    out.write(Arrays.copyOfRange(frame, 20, frame.length));
                    out.flush();
                    Thread.sleep(2000);
                } catch (Exception ignored) {
                }
            });
            device.setDaemon(true);
            device.start();
            VideoService service = Robolectric.setupService(VideoService.class);
            service.startHandlerThreads(new StreamCallback() {
                @Override public void onVideoData(byte[] data, int type, int startOffset) {
                    if (data.length > 4 && data[0] == 0 && data[3] == 1) {
                        payloads.add(data);
                    }
                }
                @Override public void onAudioData(byte[] data, int type, int startOffset) { }
                @Override public void onEnd() { }
                @Override public void onError(int errno, int err2, String err) { }
                @Override public void onOpen() { }
                @Override public void onClose() { }
                @Override public void onStop() { }
                @Override public void onStatus(double fps, String error) { }
            }, new InetSocketAddress(InetAddress.getLoopbackAddress(), terminal.getLocalPort()));
            long end = System.currentTimeMillis() + 10_000;
            while (service.handlers[0] == null && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            service.openChannel(0, "T100_1_0");
            while (payloads.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            device.join(15_000);
        }
        assertTrue(!payloads.isEmpty());
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x65, 0, 0, 0, 0}, payloads.get(0));
    }
}
