// Stand-in for Jetpack WindowManager's androidx.window.WindowManager (only in the 1.0.0-alpha
// builds, absent from every served androidx.window version): bound to the context whose window it
// describes; the code only makes one.
package androidx.window;

import android.content.Context;

public final class WindowManager {
    private final Context context;

    public WindowManager(Context context) {
        this.context = context;
    }
}
