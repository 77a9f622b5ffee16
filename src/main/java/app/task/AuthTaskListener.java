/*
 * Loading-dialog callback tied to one AuthTask: dismissal calls the static AuthTask.a with that
 * task, and cancellation does nothing.
 */
package app.task;

import com.alipay.sdk.app.AuthTask;

import loading.LoadingDialog;

// Forwards the dismiss callback to the given AuthTask.
public final class AuthTaskListener implements LoadingDialog.Callback {
   public final AuthTask task;

   public AuthTaskListener(AuthTask task) {
      this.task = task;
   }

   @Override
   public final void onDismiss() {
       AuthTask.a(this.task);
   }

   @Override
   public final void onCancel() {
   }
}
