/*
 * Forwards a loaded user-info bean or a loaded list to a static handler, with the stored target
 * cast to that handler's type.
 */
package com.lordalia.chatproject.TfFragment;

import com.lordalia.chatproject.entity.UserInfoUserInfoBean;

import java.util.List;

import app.callback.ListCallback;
import app.helper.UserHelper;

public final class TfFragmentCallback implements UserHelper.UserInfoListener, ListCallback {

   public final Object target;

   public TfFragmentCallback(Object target) {
      this.target = target;
   }

   @Override
   public final void onUserInfo(UserInfoUserInfoBean bean) {
      ShareFragment$1.onUserInfoReady((ShareFragment$1)this.target, bean);
   }

   @Override
   public final void onListLoaded(int index, List list) {
      // The arguments are reordered here: the handler takes the list before the index.
      VipFragment.onImageClicked((VipFragment)this.target, list, index);
   }
}
