// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple:bga-qrcode-core, not served): a camera
// preview that looks for a code in its frames while spotting, and tells the delegate what it read.
// It runs the back camera through android.hardware.Camera; decoding is the subclass's (zxing).
// Obfuscated names the code calls: f_2 = Delegate (J2 onScanQRCodeSuccess,
// V0 onCameraAmbientBrightnessChanged, v2 onScanQRCodeOpenCameraError); on ZXingView u = startCamera,
// w = showScanRect, z = startSpotAndShowRect, B = stopSpot, A = stopCamera, l = onDestroy,
// p = openFlashlight, c = closeFlashlight, d = decodeQRCode.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SurfaceView surface;
    private final Paint framePaint = new Paint();
    private Camera camera;
    private Delegate delegate;
    private boolean spotting;
    private boolean decoding;
    private boolean showRect;
    private boolean lastDark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Text read from the picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    /** Text read from a camera frame (NV21), or null. */
    protected abstract String processData(byte[] data, int width, int height);

    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(0);
            camera.setPreviewDisplay(surface.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopSpot();
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void showScanRect() {
        showRect = true;
        invalidate();
    }

    public void startSpotAndShowRect() {
        showScanRect();
        startCamera();
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public void openFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setTorch(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
    }

    /** Reads a code from a picture file; the result (null when none) goes to the delegate. */
    public void decodeQRCode(String picturePath) {
        DECODER.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new FileInputStream(picturePath)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
            }
            String result = bitmap == null ? null : processBitmapData(bitmap);
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        });
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (!spotting || decoding || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        reportBrightness(data, width, height);
        decoding = true;
        DECODER.execute(() -> {
            String result = processData(data, width, height);
            mainHandler.post(() -> {
                decoding = false;
                if (result != null && spotting && delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        });
    }

    private void reportBrightness(byte[] nv21, int width, int height) {
        long sum = 0;
        int pixels = width * height;
        for (int i = 0; i < pixels; i += 10) {
            sum += nv21[i] & 0xFF;
        }
        boolean dark = sum / Math.max(1, pixels / 10) < 60;
        if (dark != lastDark && delegate != null) {
            lastDark = dark;
            delegate.onCameraAmbientBrightnessChanged(dark);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showRect) {
            float side = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, framePaint);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
