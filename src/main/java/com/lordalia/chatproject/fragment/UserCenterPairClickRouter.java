package com.lordalia.chatproject.fragment;

import android.view.View;

/**
 * Selector 0 opens tasks; any other value opens the VIP screen. f is kept for the static call.
 */
public final class UserCenterPairClickRouter implements View.OnClickListener {
  public final int sel;

  public UserCenterPairClickRouter(UserCenterFragment f, int sel) {
    this.sel = sel;
    this.f = f;
  }

  @Override
  public final void onClick(View v) {
    switch (sel) {
      case 0:
        UserCenterFragment.openTask(f, v);
        break;
      default:
        UserCenterFragment.openVip(f, v);
        break;
    }
  }

  public final UserCenterFragment f;
}
