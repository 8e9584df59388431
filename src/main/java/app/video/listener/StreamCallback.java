/*
 * Callback set for a stream's video and audio data, its lifecycle events and errors, and status
 * reports carrying a frame rate.
 */
package app.video.listener;

public interface StreamCallback {


  void onVideoData(byte[] data, int type, int startOffset);

  void onAudioData(byte[] data, int type, int startOffset);

  void onEnd();

  void onError(int errno, int err2, String err);

  void onOpen();

  void onClose();

  void onStop();

  void onStatus(double fps, String error);
}
