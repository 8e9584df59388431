// Stand-in for Luban (top.zibin:Luban, not served): compresses photos on a background thread. An
// input at or under the ignore size, or that the filter refuses, is handed back as it is; others
// are decoded at a power-of-two sample that brings the long side to 1664 pixels or less and
// written as JPEG at quality 60 into the target directory. Each outcome reaches the listener on
// the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    private static final int MAX_LONG_SIDE = 1664;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Compresses one file as the builder says; the input itself when it is left as it is. */
    static File compress(File input, Builder builder) throws IOException {
        String path = input.getAbsolutePath();
        if ((builder.predicate != null && !builder.predicate.apply(path))
                || input.length() <= builder.ignoreSizeKb * 1024L) {
            return input;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(input, bounds);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        if (longSide <= 0) {
            throw new IOException("Luban: not an image: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / options.inSampleSize > MAX_LONG_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(input, options);
        if (bitmap == null) {
            throw new IOException("Luban: cannot decode " + path);
        }
        File dir = builder.targetDir != null ? new File(builder.targetDir)
                : builder.context.getExternalCacheDir() != null ? builder.context.getExternalCacheDir()
                : builder.context.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Luban: cannot create " + dir);
        }
        File output = new File(dir, "luban_" + System.currentTimeMillis() + "_" + input.getName().hashCode() + ".jpg");
        try (OutputStream out = new FileOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            bitmap.recycle();
        }
        return output;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public static class Builder {
        final Context context;
        private final List<File> inputs = new ArrayList<>();
        int ignoreSizeKb = 100;
        String targetDir;
        CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof File) {
                    inputs.add((File) item);
                } else if (item instanceof String) {
                    inputs.add(new File((String) item));
                }
            }
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every input on a background thread. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            List<File> files = new ArrayList<>(inputs);
            new Thread(() -> {
                for (File file : files) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onStart();
                        }
                    });
                    try {
                        File result = compress(file, this);
                        main.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }, "Luban").start();
        }
    }
}
