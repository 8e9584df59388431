package app.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;
import com.galravio.bysk.service.DataService;
import com.galravio.bysk.service.VideoService;
import com.galravio.bysk.service.VoiceService;
import com.zalvara.terminal.TerminalStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.video.listener.StreamCallback;
import app.video.net.SimpleTcpClient;
import app.video.net.TcpClient;

/** Live terminal video: PlaybackController over the three bound services and the terminal stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackControllerTest {

    private TerminalStandIn terminal;
    private final List<byte[]> frames = new CopyOnWriteArrayList<>();
    private final List<Integer> replies = new CopyOnWriteArrayList<>();
    private volatile boolean connected;

    private final StreamCallback callback = new StreamCallback() {
        @Override public void onVideoData(byte[] data, int type, int startOffset) {
            // the channel handler also passes on the raw chunks it reads; the decoded frames are
            // the H.264 payloads, which begin with a start code
            if (data.length > 4 && data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 1) {
                frames.add(data);
            }
        }
        @Override public void onAudioData(byte[] data, int type, int startOffset) { }
        @Override public void onEnd() { connected = true; }
        @Override public void onError(int errno, int err2, String err) { replies.add(errno); }
        @Override public void onOpen() { }
        @Override public void onClose() { }
        @Override public void onStop() { }
        @Override public void onStatus(double fps, String error) { }
    };

    @Before
    public void setUp() throws Exception {
        terminal = new TerminalStandIn(0);
        bind(DataService.class);
        bind(VideoService.class);
        bind(VoiceService.class);
    }

    @After
    public void tearDown() throws Exception {
        terminal.close();
    }

    private void bind(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        Service service = Robolectric.setupService(type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void repliesThatArriveInOneReadAreHandledEachOnItsOwn() throws Exception {
        try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread answer = new Thread(() -> {
                try (Socket socket = device.accept()) {
                    String register = new String(readRequest(socket.getInputStream()), StandardCharsets.UTF_8);
                    String session = register.replaceAll(".*session=([^&;]*).*", "$1");
                    socket.getOutputStream().write(("{\"session\":\"" + session + "\",\"status\":1,\"info\":\"ok\"}"
                            + "{\"session\":\"other\",\"status\":1,\"info\":\"ok\"}").getBytes(StandardCharsets.UTF_8));
                    Thread.sleep(3000);
                } catch (Exception ignored) {
                }
            });
            answer.start();
            PlaybackController controller = new PlaybackController(RuntimeEnvironment.getApplication());
            InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), device.getLocalPort());
            controller.connect(callback, address, terminal.getAddress());
            await(() -> connected);
            User user = new User();
            user.name = "owner";
            controller.setUser(user);

            await(() -> replies.contains(3) && replies.contains(7));
        }
    }

    @Test
    public void aReplyIsHandledWhenTheTerminalHangsUpRightAfterIt() throws Exception {
        try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread answer = new Thread(() -> {
                try (Socket socket = device.accept()) {
                    String register = new String(readRequest(socket.getInputStream()), StandardCharsets.UTF_8);
                    String session = register.replaceAll(".*session=([^&;]*).*", "$1");
                    socket.getOutputStream().write(("{\"session\":\"" + session + "\",\"status\":1,\"info\":\"ok\"}").getBytes(StandardCharsets.UTF_8));
                } catch (Exception ignored) {
                }
            });
            answer.start();
            PlaybackController controller = new PlaybackController(RuntimeEnvironment.getApplication());
            controller.connect(callback, new InetSocketAddress(InetAddress.getLoopbackAddress(), device.getLocalPort()), terminal.getAddress());
            await(() -> connected);
            User user = new User();
            user.name = "owner";
            controller.setUser(user);

            await(() -> replies.contains(3));
        }
    }

    @Test
    public void aFailedConnectIsReportedOnceAndNotAlsoAsAClosedConnection() throws Exception {
        InetSocketAddress closed;
        try (ServerSocket unused = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = new InetSocketAddress(InetAddress.getLoopbackAddress(), unused.getLocalPort());
        }
        List<Integer> data = new CopyOnWriteArrayList<>();
        List<Integer> voice = new CopyOnWriteArrayList<>();
        new TcpClient(closed, new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { data.add(msg.what); }
        });
        new SimpleTcpClient(closed, new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { voice.add(msg.what); }
        }, null);
        await(() -> data.contains(2) && voice.contains(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(Arrays.asList(2), data);
        assertEquals(Arrays.asList(2), voice);
    }

    @Test
    public void payloadsSentBackToBackReachTheTerminalInOrder() throws Exception {
        try (ServerSocket device = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), device.getLocalPort());
            List<Integer> data = new CopyOnWriteArrayList<>();
            List<Integer> voice = new CopyOnWriteArrayList<>();
            TcpClient dataClient = new TcpClient(address, new Handler(Looper.getMainLooper()) {
                @Override public void handleMessage(Message msg) { data.add(msg.what); }
            });
            try (Socket dataPeer = device.accept()) {
                await(() -> data.contains(1));
                SimpleTcpClient voiceClient = new SimpleTcpClient(address, new Handler(Looper.getMainLooper()) {
                    @Override public void handleMessage(Message msg) { voice.add(msg.what); }
                }, null);
                try (Socket voicePeer = device.accept()) {
                    await(() -> voice.contains(1));
                    StringBuilder expected = new StringBuilder();
                    for (int i = 0; i < 200; i++) {
                        expected.append(i).append(';');
                        dataClient.send((i + ";").getBytes(StandardCharsets.UTF_8));
                        voiceClient.send((i + ";").getBytes(StandardCharsets.UTF_8));
                    }
                    assertEquals(expected.toString(), readText(dataPeer, expected.length()));
                    assertEquals(expected.toString(), readText(voicePeer, expected.length()));
                }
            }
        }
    }

    @Test
    public void theVoiceConnectionIsClosedWhenReplacedAndWhenTheServiceStops() throws Exception {
        try (ServerSocket device = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            VoiceService voice = Robolectric.setupService(VoiceService.class);
            voice.init(callback, new InetSocketAddress(InetAddress.getLoopbackAddress(), device.getLocalPort()));
            voice.connect(0, "A");
            try (Socket first = device.accept()) {
                assertEquals("/A;", readText(first, 3));
                voice.connect(0, "B");
                try (Socket second = device.accept()) {
                    assertEquals("/B;", readText(second, 3));
                    assertEquals(-1, first.getInputStream().read());
                    voice.onDestroy();
                    assertEquals(-1, second.getInputStream().read());
                }
            }
        }
    }

    private static String readText(Socket socket, int length) throws IOException {
        socket.setSoTimeout(10_000);
        byte[] text = new byte[length];
        for (int read = 0; read < length; ) {
            read += socket.getInputStream().read(text, read, length - read);
        }
        return new String(text, StandardCharsets.UTF_8);
    }

    private static byte[] readRequest(InputStream in) throws IOException {
        byte[] buffer = new byte[1024];
        return Arrays.copyOf(buffer, in.read(buffer));
    }

    @Test
    public void liveVideoStreamsTheTerminalFrames() throws Exception {
        PlaybackController controller = new PlaybackController(RuntimeEnvironment.getApplication());
        controller.connect(callback, terminal.getAddress(), terminal.getAddress());
        await(() -> connected);

        User user = new User();
        user.name = "owner";
        user.sid = "key";
        controller.setUser(user);
        await(() -> replies.contains(3));

        Vehicle vehicle = new Vehicle();
        vehicle.terminalNo = "T100";
        vehicle.type = "GF-1078";
        controller.switchVehicle(vehicle, 1);
        await(() -> frames.size() >= 2);

        assertTrue(controller.videoSessions[0] != null);
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x65, 0, 0, 0, 0}, frames.get(0));
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x41, 0, 0, 0, 1}, frames.get(1));
    }
}
