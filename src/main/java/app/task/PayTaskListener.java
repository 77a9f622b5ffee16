package app.task;

import com.alipay.sdk.app.PayTask;

import loading.LoadingDialog;

// Dismisses the PayTask loading indicator on the dismiss callback.
public final class PayTaskListener implements LoadingDialog.Callback {
   public final PayTask task;

   public PayTaskListener(PayTask task) {
      this.task = task;
   }

   @Override
   public final void onDismiss() {
      // Only dismissal hides the task's loading indicator; cancelling the dialog does nothing
      // here.
      this.task.dismissLoading();
   }

   @Override
   public final void onCancel() {
   }
}
