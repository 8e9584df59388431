/*
 * Decodes the terminal's G.711 A-law audio into 16-bit little-endian PCM for AudioTrack.
 */
package app.video.util;

public class AudioCodec {

    /**
     * Decodes len bytes from offset, as many as out holds at two bytes a sample, and returns the
     * number of bytes written to out.
     */
    public static int decode(byte[] in, int offset, int len, byte[] out) {
        int count = Math.min(len, out.length / 2);
        for (int i = 0; i < count; i++) {
            int sample = alawToLinear(in[offset + i]);
            out[2 * i] = (byte) sample;
            out[2 * i + 1] = (byte) (sample >> 8);
        }
        return count * 2;
    }

    static int alawToLinear(byte alaw) {
        int a = (alaw ^ 0x55) & 0xFF;
        int t = (a & 0x0F) << 4;
        int segment = (a & 0x70) >> 4;
        if (segment == 0) {
            t += 8;
        } else {
            t = (t + 0x108) << (segment - 1);
        }
        return (a & 0x80) != 0 ? t : -t;
    }
}
