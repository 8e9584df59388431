// Stand-in for Luban's OnCompressListener (top.zibin:Luban, not served): the outcome of one
// compression, on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
