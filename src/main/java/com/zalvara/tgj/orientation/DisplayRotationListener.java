/*
 * Turns raw sensor angles into portrait or landscape changes, counted relative to the device's
 * natural orientation. onOrientationChanged snaps each angle into one of four quadrants, and only
 * a change of quadrant goes on to dispatchRotation. dispatchRotation asks getCachedOrientation for
 * the natural orientation, which is worked out once from the current display rotation and
 * configuration. It then flips that for the sideways quadrants and hands the result to the
 * subclass through applyRotation.
 */
package com.zalvara.tgj.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 监听屏幕的旋转角度
 */

public abstract class DisplayRotationListener extends OrientationEventListener {
    private Context context;

    public DisplayRotationListener(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Receives Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE, called only when the
     * snapped quadrant changes.
     */
    public abstract void applyRotation(int orientation);

    /**
     * Last quadrant index (0 to 3), or -1 before the first reading and after a reading that fell
     * between quadrants.
     */
    public int orientation = -1;

    /**
     * Zero means not yet detected; detection returns only ORIENTATION_PORTRAIT or
     * ORIENTATION_LANDSCAPE, both non-zero, so the value is worked out once.
     */
    private volatile int cachedOrientation = 0;
    private java.util.concurrent.locks.ReentrantLock lock = new ReentrantLock(true);

    private int getCachedOrientation() {
        if (0 == cachedOrientation) {
            lock.lock();
            cachedOrientation = detectDisplayOrientation(context);
            lock.unlock();
        }

        return cachedOrientation;
    }

    // 根据当前旋转和屏幕方向推算设备的自然方向
    private int detectDisplayOrientation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Configuration config = context.getResources().getConfiguration();
        Display display = wm.getDefaultDisplay();
        int rotation = display.getRotation();
        int orientation = config.orientation;

        // Example: a display at rotation 90 whose configuration says portrait has a landscape
        // natural orientation; at rotation 0 showing portrait it is portrait.
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean rotation0or180 = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180);

        if ((rotation0or180 && landscape) || (!rotation0or180 && !landscape)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        }
        return Configuration.ORIENTATION_PORTRAIT;
    }

    private void dispatchRotation(int rotation) {
        int displayOrientation = getCachedOrientation();
        // Quadrants 0 and 2 keep the natural orientation, and 1 and 3 flip it; a natural-portrait
        // phone held in quadrant 1 yields landscape.
        int orientation = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) ? displayOrientation
                : ((displayOrientation == Configuration.ORIENTATION_LANDSCAPE) ? Configuration.ORIENTATION_PORTRAIT
                : Configuration.ORIENTATION_LANDSCAPE);
        applyRotation(orientation);
    }

    @Override
    public void onOrientationChanged(int rotation) {
        // 0: 约0°, 1: 约90°, 2: 约180°, 3: 约270°, 各象限之间的角度为 ORIENTATION_UNKNOWN
        int newOrientation;
        // The 0 quadrant wraps around 360, hence OR instead of AND; angles 30–59, 121–149 and so
        // on fall through to ORIENTATION_UNKNOWN.
        if (rotation >= ROTATION_O_0_BOUND_LOW || rotation < ROTATION_O_0_BOUND_HIGH) {
            newOrientation = 0;
        } else if (rotation >= ROTATION_O_90_BOUND_LOW && rotation < ROTATION_O_90_BOUND_HIGH) {
            newOrientation = 1;
        } else if (rotation >= ROTATION_O_180_BOUND_LOW && rotation < ROTATION_O_180_BOUND_HIGH) {
            newOrientation = 2;
        } else if (rotation >= ROTATION_O_270_BOUND_LOW && rotation < ROTATION_O_270_BOUND_HIGH) {
            newOrientation = 3;
        } else {
            newOrientation = ORIENTATION_UNKNOWN;
        }
        // A reading in a gap still stores UNKNOWN in orientation without dispatching, so returning
        // to the same quadrant dispatches it again.
        if (orientation != newOrientation && rotation != ORIENTATION_UNKNOWN) {
            orientation = newOrientation;
            if (newOrientation != ORIENTATION_UNKNOWN) dispatchRotation(newOrientation);
        }
    }

    /**
     * Each quadrant spans 30 degrees either side of its centre, e.g. 60 inclusive to 120 exclusive
     * for quadrant 1.
     */
    private static final int ROTATION_O_0_BOUND_LOW = 360 - 30;
    private static final int ROTATION_O_0_BOUND_HIGH = 30;
    private static final int ROTATION_O_90_BOUND_LOW = 90 - 30;
    private static final int ROTATION_O_90_BOUND_HIGH = 90 + 30;
    private static final int ROTATION_O_180_BOUND_LOW = 180 - 30;
    private static final int ROTATION_O_180_BOUND_HIGH = 180 + 30;
    private static final int ROTATION_O_270_BOUND_LOW = 270 - 30;
    private static final int ROTATION_O_270_BOUND_HIGH = 270 + 30;
}
