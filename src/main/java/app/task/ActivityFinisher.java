/*
 * Runnable that calls finish on the Activity given at construction, so finishing can be posted to
 * run later.
 */
package app.task;

import android.app.Activity;

// Finishes the given Activity when run.
public final class ActivityFinisher implements Runnable {
   public final Activity activity;

   public ActivityFinisher(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.finish();
   }
}
