/*
 * Callback that receives each byte chunk read by TcpClient, with a type and end value.
 */
package app.video.listener;

public interface DataListener {
  void onData(byte[] data, int type, int end);
}
