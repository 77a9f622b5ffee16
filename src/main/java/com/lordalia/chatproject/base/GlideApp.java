/*
 * Static facade over Glide that forwards each call and casts the returned request manager to
 * GlideRequests. The init and tearDown paths swap the global Glide singleton while holding the
 * Glide class lock, so replacement and teardown never interleave. The class has a private
 * constructor and no state.
 */
package com.lordalia.chatproject.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GeneratedAppGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

import bitmap.BitmapConfigHolder;

import bitmaputil.BitmapSupport;

public final class GlideApp {
    private GlideApp() {
    }

    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps() {
        BitmapConfigHolder configHolder = BitmapConfigHolder.getInstance();
        // The main-thread check runs before the flag is set. If it throws, hardware bitmaps stay
        // as they were.
        BitmapSupport.assertMainThread();
        configHolder.hardwareAllowed.set(true);
    }

    public static File getPhotoCacheDir(Context context, String cacheName) {
      return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(Glide glide) {
      // Any existing instance is torn down before the new one is stored, all under the same lock
      // that init(Context, GlideBuilder) uses.
      synchronized (Glide.class) {
        if (Glide.glide != null) {
          Glide.tearDown();
        }
        Glide.glide = glide;
      }
    }

    public static GlideRequests with(View view) {
      return (GlideRequests) Glide.with(view);
    }

    public static File getPhotoCacheDir(Context context) {
      // Uses the default cache folder name "image_manager_disk_cache".
      return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    public static GlideRequests with(Context context) {
      // The cast throws ClassCastException if the retriever returns a manager that is not a
      // GlideRequests.
      return (GlideRequests) Glide.getRetriever(context).get(context);
    }

    public static GlideRequests with(Activity activity) {
      return (GlideRequests) Glide.getRetriever(activity).get(activity);
    }

    public static Glide get(Context context) {
      return Glide.get(context);
    }

    @SuppressLint("VisibleForTests")
    public static void init(Context context, GlideBuilder builder) {
      // The generated module is looked up outside the lock. Teardown and initialization then
      // happen together inside it.
      GeneratedAppGlideModule module = Glide.getAnnotationGeneratedGlideModules(context);
      synchronized (Glide.class) {
        if (Glide.glide != null) {
          Glide.tearDown();
        }
        Glide.initializeGlide(context, builder, module);
      }
    }

    public static GlideRequests with(FragmentActivity activity) {
      return (GlideRequests) Glide.getRetriever(activity).get(activity);
    }

    @SuppressLint("VisibleForTests")
    public static void tearDown() {
       Glide.tearDown();
    }

    public static GlideRequests with(Fragment fragment) {
      // The support Fragment version gets its retriever from the fragment's context, while the
      // platform Fragment version below uses its activity.
      return (GlideRequests) Glide.getRetriever(fragment.getContext()).get(fragment);
    }

    @Deprecated
    public static GlideRequests with(android.app.Fragment fragment) {
      return (GlideRequests) Glide.getRetriever(fragment.getActivity()).get(fragment);
    }
}
