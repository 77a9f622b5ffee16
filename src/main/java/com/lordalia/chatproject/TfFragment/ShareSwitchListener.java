/*
 * Forwards a boolean result or a confirmation to a static handler, passing along the one stored
 * target.
 */
package com.lordalia.chatproject.TfFragment;

import app.helper.UserHelper.BooleanCallback;
import app.helper.UserHelper.ConfirmListener;

public final class ShareSwitchListener implements BooleanCallback, ConfirmListener {

   /**
    * Must be a ShareFragment$2 for onResult or a VipFragment for confirm, or the cast throws
    * ClassCastException.
    */
   public final Object target;

   @Override
   public final void onResult(boolean result) {
      ShareFragment$2.handleConfirm((ShareFragment$2)this.target, result);
   }

   @Override
   public final void confirm() {
      VipFragment.onPaySuccessDismissed((VipFragment)this.target);
   }

   public ShareSwitchListener(Object target) {
      this.target = target;
   }
}
