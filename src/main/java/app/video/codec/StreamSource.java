/*
 * A stream source whose open method is declared to return a StreamHandle.
 */
package app.video.codec;

public class StreamSource {

  public StreamHandle open() {
    throw null;
  }
}
