/*
 * Callback pair for text messages and a connected notification.
 */
package app.video.listener;

public interface ConnectionListener {
  void onMessage(String msg);

  void onConnected();
}
