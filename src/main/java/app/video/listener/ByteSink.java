/*
 * Callback that receives each byte chunk read by SimpleTcpClient, with a type and end value.
 */
package app.video.listener;

public interface ByteSink {
  void onBytes(byte[] data, int type, int end);
}
