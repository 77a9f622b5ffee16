/*
 * Configures Glide for the app. applyOptions sets default request options, and registerComponents
 * sends network image loads through an OkHttp client with a progress interceptor and 30-second
 * timeouts. Glide calls both while it initialises, so changes here affect every request made
 * through it.
 */
package com.lordalia.chatproject.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import java.io.InputStream;

import okhttp3.OkHttpClient;

import app.progress.ProgressDispatcher;
import app.progress.ProgressInterceptor;
import app.progress.ProgressListener;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

  /**
   * The defaults keep the memory cache on and store only the fetched source data on disk.
   * Transformed results are therefore decoded again from the cached source.
   */
  @Override public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    super.applyOptions(context, builder);
    RequestOptions options = new RequestOptions()
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.DATA);
    builder.setDefaultRequestOptions(options);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                 @NonNull Registry registry) {
    super.registerComponents(context, glide, registry);
    Map<String, ProgressListener> listeners = ProgressDispatcher.listeners;
    // Added as a network interceptor, ProgressInterceptor.instance sees responses that actually
    // come over the network, not ones OkHttp serves from its own cache. The same instance serves
    // every image request.
    OkHttpClient client = new OkHttpClient.Builder()
            .addNetworkInterceptor(ProgressInterceptor.instance)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).build();
    // replace drops the loaders Glide registered for GlideUrl to InputStream and installs the
    // OkHttp one, so URL loads go through this client.
    registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
  }
}
