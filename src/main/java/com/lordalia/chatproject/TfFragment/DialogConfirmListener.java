/*
 * Sends a dialog confirmation to one of two static handlers, picked by the kind code fixed at
 * construction.
 */
package com.lordalia.chatproject.TfFragment;

import app.helper.UserHelper.ConfirmListener;

public final class DialogConfirmListener implements ConfirmListener {

   public final int kind;

   @Override
   public final void confirm() {
      switch(this.kind) {
      case 0:
         ShareFragment$7.doNothing();
         break;
      // Any kind other than 0 lands here, so 1 and -1 behave alike.
      default:
         VipFragment.onPayFailedDismissed();
      }

   }

   public DialogConfirmListener(int kind) {
      this.kind = kind;
   }
}
