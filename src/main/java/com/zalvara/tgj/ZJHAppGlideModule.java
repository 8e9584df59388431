/*
 * Registers an OkHttpUrlLoader factory, built on the client from the image preview's
 * ProgressManager.getOkHttpClient(), through registry.replace, so Glide loads GlideUrl models as
 * InputStreams through that client. The superclass call runs first.
 */
package com.zalvara.tgj;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import cc.shinichi.library.glide.progress.ProgressManager;

import java.io.InputStream;

@GlideModule
public class ZJHAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ProgressManager.getOkHttpClient()));
    }
}
