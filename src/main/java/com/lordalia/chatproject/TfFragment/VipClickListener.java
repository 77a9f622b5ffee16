/*
 * Sends a view click to one of two VipFragment handlers, picked by the kind code and given the
 * stored fragment and the clicked view.
 */
package com.lordalia.chatproject.TfFragment;

import android.view.View;
import android.view.View.OnClickListener;

public final class VipClickListener implements OnClickListener {

   public final int kind;
   public final VipFragment fragment;

   public VipClickListener(VipFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         VipFragment.onSubmitClicked(this.fragment, view);
         break;
      // Any kind other than 0 goes to the agreement handler.
      default:
         VipFragment.onAgreementClicked(this.fragment, view);
      }

   }
}
