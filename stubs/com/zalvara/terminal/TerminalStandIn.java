/*
 * Stand-in for the vehicle terminal's media server (a device, not rebuilt). It listens on this
 * machine's loopback address, on the data and video ports the app's BSJVideoInfo names (8900 and
 * 8901; tests pass 0 for a free port, or a loopback address of their own), and the app reaches
 * it with -Dtgj.video.ip=127.0.0.1 (or that address). It
 * speaks the protocol as the app's DataService, VideoService and VoiceService read and write it,
 * whichever port a connection comes to:
 * - a data connection sends requests "/v3/<name>.do?key=value&...;" and gets one JSON reply per
 *   request, {"session", "status", "info"}, with "media_address" for a live (realMediaReq) or
 *   recorded (devRecReq) stream and "listFile" for a record query (devRecordQuery);
 * - a stream connection sends "/<video_address>;" and then receives frames of the channel named
 *   in the address until it closes: FD FD 0F 00, six zero bytes, the body length (big-endian),
 *   the body, then 00 0D. The body is the channel byte (127 + channel on a key frame), the frame
 *   type (0 key frame, 1 other video), a sub-type, two zero bytes, the time in milliseconds (8
 *   bytes), the frame sequence (4 bytes), four zero bytes and the payload, an H.264 start code and
 *   NAL header followed by the sequence number.
 * The terminal records in one-hour files; a record query lists the files of the asked range up to
 * now, the last one as far as it has been recorded.
 */
package com.zalvara.terminal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TerminalStandIn implements AutoCloseable {

    static final long HOUR = 3600_000L;
    static final int FRAME_INTERVAL_MS = 100;

    private final List<ServerSocket> servers = new ArrayList<>();
    private volatile boolean running = true;

    public TerminalStandIn(int... ports) throws IOException {
        this(InetAddress.getLoopbackAddress(), ports);
    }

    /** Listens on the given address of this machine (any of 127.0.0.0/8 is loopback). */
    public TerminalStandIn(InetAddress address, int... ports) throws IOException {
        for (int port : ports) {
            ServerSocket server = new ServerSocket();
            server.bind(new InetSocketAddress(address, port));
            servers.add(server);
            Thread acceptor = new Thread(() -> accept(server), "terminal-accept");
            acceptor.setDaemon(true);
            acceptor.start();
        }
    }

    public static void main(String[] args) throws Exception {
        TerminalStandIn terminal = new TerminalStandIn(8900, 8901);
        System.out.println("terminal stand-in listening on " + terminal.getAddress() + " and port 8901");
        Thread.currentThread().join();
    }

    /** The address of the first port. */
    public InetSocketAddress getAddress() {
        return (InetSocketAddress) servers.get(0).getLocalSocketAddress();
    }

    private void accept(ServerSocket server) {
        while (running) {
            try {
                Socket socket = server.accept();
                Thread connection = new Thread(() -> serve(socket), "terminal-connection");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int read;
            while (running && (read = in.read(buffer)) != -1) {
                pending.write(buffer, 0, read);
                String text = pending.toString("UTF-8");
                int end;
                while ((end = text.indexOf(';')) >= 0) {
                    String request = text.substring(0, end).trim();
                    text = text.substring(end + 1);
                    if (request.startsWith("/v3/")) {
                        out.write(reply(request).getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    } else if (request.startsWith("/")) {
                        stream(request.substring(1), out);
                        return;
                    }
                }
                pending.reset();
                pending.write(text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    static String reply(String request) {
        int query = request.indexOf('?');
        String name = request.substring("/v3/".length(), query < 0 ? request.length() : query);
        Map<String, String> params = new LinkedHashMap<>();
        if (query >= 0) {
            for (String pair : request.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        String session = params.get("session");
        StringBuilder json = new StringBuilder("{\"session\":\"").append(session).append('"');
        switch (name) {
            case "realMediaReq.do":
                json.append(",\"status\":2,\"info\":\"打开成功\",\"media_address\":{\"video_address\":\"")
                        .append(params.get("device")).append('_').append(params.get("channel")).append("_0\"}");
                break;
            case "devRecReq.do":
                json.append(",\"status\":2,\"info\":\"打开成功\",\"media_address\":{\"video_address\":\"")
                        .append(params.get("device")).append('_').append(params.get("channel")).append("_2\"}");
                break;
            case "devRecordQuery.do":
                json.append(",\"status\":1,\"info\":\"查询成功\",\"listFile\":[");
                long begin = Long.parseLong(params.get("begintime")) * 1000;
                long last = Math.min(Long.parseLong(params.get("endtime")) * 1000, System.currentTimeMillis());
                for (long start = begin; start < last; start += HOUR) {
                    long end = Math.min(start + HOUR, last);
                    json.append(start == begin ? "" : ",").append("{\"channel\":").append(params.get("channel"))
                            .append(",\"begintime\":").append(start).append(",\"endtime\":").append(end)
                            .append(",\"filesize\":").append((end - start) / FRAME_INTERVAL_MS * 64).append('}');
                }
                json.append(']');
                break;
            case "register.do":
                json.append(",\"status\":1,\"info\":\"注册成功\"");
                break;
            default:
                json.append(",\"status\":1,\"info\":\"成功\"");
        }
        return json.append('}').toString();
    }

    private void stream(String videoAddress, OutputStream out) throws IOException, InterruptedException {
        int channel = Integer.parseInt(videoAddress.split("_")[1]);
        for (int sequence = 0; running; sequence++) {
            out.write(frame(channel, sequence % 25 == 0, sequence, System.currentTimeMillis()));
            out.flush();
            Thread.sleep(FRAME_INTERVAL_MS);
        }
    }

    public static byte[] frame(int channel, boolean keyFrame, int sequence, long time) {
        byte[] payload = ByteBuffer.allocate(9).put(new byte[]{0, 0, 0, 1, (byte) (keyFrame ? 0x65 : 0x41)}).putInt(sequence).array();
        ByteBuffer body = ByteBuffer.allocate(21 + payload.length);
        body.put((byte) (keyFrame ? 127 + channel : channel)).put((byte) (keyFrame ? 0 : 1)).put((byte) 0).put(new byte[2])
                .putLong(time).putInt(sequence).put(new byte[4]).put(payload);
        return ByteBuffer.allocate(16 + body.capacity()).put(new byte[]{(byte) 0xFD, (byte) 0xFD, 0x0F, 0x00}).put(new byte[6])
                .putInt(body.capacity()).put(body.array()).put(new byte[]{0x00, 0x0D}).array();
    }

    @Override
    public void close() throws IOException {
        running = false;
        for (ServerSocket server : servers) {
            server.close();
        }
    }
}
