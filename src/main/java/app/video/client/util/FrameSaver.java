/*
 * Keeps the last video frame received in a file of the temporary folder, to look at a stream.
 */
package app.video.client.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FrameSaver {

    public static final File FILE = new File(System.getProperty("java.io.tmpdir"), "last_frame.h264");

    public static void save(byte[] frame) {
        try (FileOutputStream out = new FileOutputStream(FILE)) {
            out.write(frame);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
