/*
 * Decodes an H.264 (video/avc) stream onto a TextureView. openDecoder installs a surface listener;
 * once the surface exists, the listener configures and starts a MediaCodec on it and launches a
 * DecodeLoop thread. handleData with type 0 appends compressed frames to a shared queue. Once more
 * than 10 frames are waiting, the backlogged flag lets that thread drain the queue at one frame
 * per frameDurationMs. Destroying the surface releases the codec and nulls decodeThread, which
 * ends the loop.
 */
package app.playback;

import android.graphics.SurfaceTexture;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;

import app.video.codec.FrameConverter;
import app.video.codec.StreamSource;
import app.video.util.AudioCodec;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class VideoDecoder {

  private TextureView textureView;
  private MediaCodec decoder;

  private boolean enabled = true;
  private boolean started = false;
  private volatile boolean paused = false;


  private ByteBuffer[] inputBuffers;
  private ByteBuffer[] outputBuffers;
  private ByteBuffer inputBuffer;
  private ByteBuffer outputBuffer;
  private byte[] outputBytes;
  private MediaCodec.BufferInfo bufferInfo;
  private int inputIndex;
  private int outputIndex;

  private StreamSource source;
  private MediaCodec codec;
  private AudioTrack audioTrack;

  /**
   * Filled by handleData on the producer's thread and polled by DecodeLoop on the decode thread,
   * so the concurrent queue needs no shared lock.
   */
  public ConcurrentLinkedQueue<byte[]> queue = new ConcurrentLinkedQueue<byte[]>();

  // Set once more than 10 frames are queued; the decode loop only runs while it is set.
  private volatile boolean backlogged = false;

  /**
   * DecodeLoop.run keeps looping only while this still holds its own thread, so nulling or
   * replacing it retires the old loop.
   */
  private volatile Thread decodeThread;

  private long decodeTimeMs = 0;
  /**
   * 100 ms per frame gives 10 frames per second, the same rate the decoder format sets as
   * KEY_FRAME_RATE.
   */
  private long frameDurationMs = 100;

  public VideoDecoder(TextureView textureView) {
    this.textureView = textureView;
  }

  /**
   * With a timeout of 0, a busy codec yields a negative input index and the chunk is skipped.
   * Afterwards every output buffer that is already ready is copied to the audio track and released
   * with rendering on.
   */
  private void decodeFrame(MediaCodec decoder, byte[] data) {
    try {
      this.inputBuffers = decoder.getInputBuffers();
      this.inputIndex = decoder.dequeueInputBuffer(0);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (this.inputIndex >= 0) {
      this.inputBuffer = this.inputBuffers[this.inputIndex];
      this.inputBuffer.clear();
      this.inputBuffer.put(data, 0, data.length);
      decoder.queueInputBuffer(this.inputIndex, 0, data.length, System.currentTimeMillis() / 1000, 0);
    }
    this.outputBuffers = decoder.getOutputBuffers();
    this.bufferInfo = new MediaCodec.BufferInfo();
    this.outputIndex = decoder.dequeueOutputBuffer(bufferInfo, 0);

    while (this.outputIndex >= 0) {
      this.outputBytes = new byte[bufferInfo.size];
      this.outputBuffer = this.outputBuffers[outputIndex];
      this.outputBuffer.get(outputBytes);
      this.outputBuffer.clear();
      this.audioTrack.write(this.outputBytes, 0, this.outputBytes.length);
      decoder.releaseOutputBuffer(this.outputIndex, true);
      this.outputIndex = decoder.dequeueOutputBuffer(this.bufferInfo, 0);
    }
  }

  public void openDecoder() {
    try {
      decoder = MediaCodec.createDecoderByType("video/avc");


      textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
          Surface surf = new Surface(surface);
          try {
            // Recreates the codec after an earlier surface destruction released and nulled it.
            if (getDecoder(VideoDecoder.this) == null) {
              setDecoder(VideoDecoder.this, MediaCodec.createDecoderByType("video/avc"));
            }
          } catch (Exception e) {
            e.printStackTrace();
            return;
          }

          // The bit rate 495 * 1024 is 506,880 bits per second; the bitrate-mode key exists only
          // from API 21, hence the version check.
          MediaFormat openGlTestFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 352, 288);
          openGlTestFormat.setInteger(MediaFormat.KEY_BIT_RATE, 495 * 1024);
          openGlTestFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 10);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            openGlTestFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
          }
          openGlTestFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
          openGlTestFormat.setByteBuffer("", ByteBuffer.wrap(new byte[]{}));
          openGlTestFormat.setByteBuffer("", ByteBuffer.wrap(new byte[]{}));
          getDecoder(VideoDecoder.this).configure(openGlTestFormat, surf, null, 0);
          getDecoder(VideoDecoder.this).start();

          // The thread is stored before start so that the identity check in DecodeLoop.run matches
          // on its first pass.
          setDecodeThread(VideoDecoder.this, new Thread(new DecodeLoop()));
          getDecodeThread(VideoDecoder.this).start();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture st, int widht, int height) {

        }

        // Stop and release failures are only printed, so both fields still get cleared. Returning
        // false tells TextureView not to release the SurfaceTexture itself.
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
          try {
            getDecoder(VideoDecoder.this).stop();
            getDecoder(VideoDecoder.this).release();
          } catch (Exception e) {
            e.printStackTrace();
          }
          setDecoder(VideoDecoder.this, null);
          setDecodeThread(VideoDecoder.this, null);
          return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
      });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Callers of handleData spin at its start until resume clears this.
   */
  public void pause() {
    paused = true;
  }

  /**
   * Type 0 queues a video frame when enabled, type 1 feeds decodeFrame when started, types 2 and 3
   * need both started and enabled, and other types are ignored.
   */
  public void handleData(int type, byte[] data, int len) {

    // Busy-wait until resume() is called.
    while (paused) {

    }

    switch (type) {
    case 0:
      if (enabled)

      {
        queue.add(data);
        // Queue sizes 1 to 10 leave the flag alone; the 11th queued frame sets it, and DecodeLoop
        // then drains until the queue is empty.
        if (
            queue.size() > 10
            ) {
          backlogged = true;
        }
      }
      break;
    case 1:

      if (started)

      {
        decodeFrame(codec, data);
      }
      break;
    case 2:

      if (
          started && enabled
          )

      {
        byte[] convert = new byte[1280];
        FrameConverter.convert(this.source, convert, data, 0, data.length);
        throw null;
      }
      break;
    case 3:

      if (
          started && enabled
          )

      {
        byte[] convert = new byte[1280];
        // Only the byte count that decode reports is written to the track.
        int written = AudioCodec.decode(data, 0, data.length, convert);
        audioTrack.write(
            convert, 0, written
        );
      }
      break;
    default:
      break;
    }

  }

  /**
   * false drops type-0 frames and skips types 2 and 3 in handleData.
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }


  /**
   * Dispatches on fmt like handleData does, but without the pause, enabled or started checks; fmt
   * -1 is ignored.
   */
  public void handleFrame(byte[] data, int len, int fmt) {
    if (fmt == -1) {
      return;
    }

    byte[] fa = new byte[1520];

    if (fmt == 1) decodeFrame(codec, data);
    else if (fmt == 2) {
      FrameConverter.convert(source, fa, data, 0, data.length);
      throw null;
    } else if (fmt == 3) {
      len = AudioCodec.decode(data, 0, data.length, fa);
      audioTrack.write(fa, 0, len);

    }

  }

  public void resume() {
    paused = false;
  }

  public class DecodeLoop implements Runnable {
    private DecodeLoop() {
    }

    public void decodeNext() {
      byte[] data = queue.poll();
      long delayTime = getFrameDurationMs(VideoDecoder.this);
      // Clearing the flag when the queue empties makes run leave its inner loop after this frame
      // and wait for the next backlog.
      if (
          queue.size() == 0
          ) {
        setBacklogged(
            VideoDecoder.this, false
        );
      }
      long timeStarted = System.currentTimeMillis();

      ByteBuffer[] inputBuffers = getDecoder(VideoDecoder.this).getInputBuffers();

      // A timeout of -1 blocks until an input buffer frees, so no frame is skipped here; every
      // frame gets presentation time 0.
      int inputBufferIndex =
          getDecoder(VideoDecoder.this).
              dequeueInputBuffer(
                  -1
              );
      if (inputBufferIndex >= 0) {

        ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
        inputBuffer.clear();
        inputBuffer.put(data, 0, data.length);
        getDecoder(VideoDecoder.this).queueInputBuffer(
            inputBufferIndex, 0, data.length,
            0, 0
        );
      }

      MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
      // Waits up to 100 microseconds for the first output, then drains the rest without waiting;
      // render true shows each buffer on the surface.
      int outputBufferIndex =
          getDecoder(VideoDecoder.this).
              dequeueOutputBuffer(
                  bufferInfo, 100
              );
      while (outputBufferIndex >= 0) {

        getDecoder(VideoDecoder.this).releaseOutputBuffer(
            outputBufferIndex, true
        );
        outputBufferIndex =
            getDecoder(VideoDecoder.this).
                dequeueOutputBuffer(
                    bufferInfo, 0
                );
      }

      long timeFinished = System.currentTimeMillis();

      setDecodeTimeMs(
          VideoDecoder.this, timeFinished - timeStarted
      );
      // Sleeps out the rest of the frame slot, e.g. 100 - 35 = 65 ms. If decoding took over 100
      // ms, the negative argument makes sleep throw IllegalArgumentException, which is swallowed
      // here, so the next frame starts at once.
      try {
        Thread.sleep(
            delayTime - getDecodeTimeMs(VideoDecoder.this)
        );

      } catch (Exception e) {

      }

    }

    /**
     * Polls the backlogged flag while this is still the current decode thread; any exception from
     * decodeNext ends the thread.
     */
    @Override
    public void run() {
      while (getDecodeThread(VideoDecoder.this) == Thread.currentThread()) {
        try {
          while (isBacklogged(VideoDecoder.this)) {
            decodeNext();

          }
        } catch (Exception e) {
          return;
        }
      }
    }
  }

  public static long setDecodeTimeMs(VideoDecoder videoDecoder,
      long l) {
    return videoDecoder.decodeTimeMs = l;
  }

  public static MediaCodec getDecoder(VideoDecoder videoDecoder) {
    return videoDecoder.decoder;
  }

  public static MediaCodec setDecoder(VideoDecoder videoDecoder,
      MediaCodec mediaCodec) {
    return videoDecoder.decoder = mediaCodec;
  }

  public static Thread setDecodeThread(VideoDecoder videoDecoder,
      Thread thread) {
    return videoDecoder.decodeThread = thread;
  }

  public static boolean setBacklogged(VideoDecoder videoDecoder,
      boolean bl) {
    return videoDecoder.backlogged = bl;
  }

  public static Thread getDecodeThread(VideoDecoder videoDecoder) {
    return videoDecoder.decodeThread;
  }

  public static boolean isBacklogged(VideoDecoder videoDecoder) {
    return videoDecoder.backlogged;
  }

  public static long getFrameDurationMs(VideoDecoder videoDecoder) {
    return videoDecoder.frameDurationMs;
  }

  public static long getDecodeTimeMs(VideoDecoder videoDecoder) {
    return videoDecoder.decodeTimeMs;
  }

}
