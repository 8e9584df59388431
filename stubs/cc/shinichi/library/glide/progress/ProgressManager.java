// Stand-in for BigImageViewPager's ProgressManager (not served; the code calls it as
// cc.shinichi.library.d.e.b.e()): the one OkHttp client the preview's Glide loads go through.
package cc.shinichi.library.glide.progress;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static OkHttpClient client;

    private ProgressManager() {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
