/*
 * A static conversion entry point that begins by opening the supplied stream source.
 */
package app.video.codec;

public class FrameConverter {

  public static int convert(StreamSource source, byte[] input, byte[] output, int len, int len2) {
    source.
        open(

        );
    throw null;
  }

}
