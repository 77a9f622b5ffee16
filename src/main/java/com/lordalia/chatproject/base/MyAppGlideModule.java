package com.lordalia.chatproject.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.OooO_2;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import o00O0OO.OooO00o_2;

import o00O0OOo.Oooo000_2;

import oOO00O.OooOo;

import okhttp3.OkHttpClient;

import app.progress.ProgressDispatcher;
import app.progress.ProgressInterceptor;
import app.progress.ProgressListener;

public class MyAppGlideModule extends OooO00o_2 {

  /**
   * Sets the default options for every request: the memory cache stays on and the disk cache
   * strategy is fixed here.
   */
  @Override public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    super.applyOptions(context, builder);
    Oooo000_2 options = new Oooo000_2()
        .skipMemoryCache(false)
        .diskCacheStrategy(OooOo.OooO0OO);
    builder.OooOOO0 = new OooO_2(options);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                 @NonNull Registry registry) {
    super.registerComponents(context, glide, registry);
    Map<String, ProgressListener> listeners = ProgressDispatcher.listeners;
    // Network images go through OkHttp with the progress interceptor, each timeout set to 30
    // seconds.
    OkHttpClient client = new OkHttpClient.Builder()
            .addNetworkInterceptor(ProgressInterceptor.INSTANCE)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).build();
    // Registers the OkHttp loader so URL loads use this client in place of the default fetcher.
    registry.OooOO0o(new OkHttpUrlLoader.Factory(client));
  }
}
