package com.lordalia.chatproject.fragment;

import android.view.View;

/**
 * Routes shared clicks by route: 0 goes to CommunityFragment, every other value goes to
 * MessageTabFragment.
 */
public final class SwitchClickListener implements View.OnClickListener {
  public final int route;

  public SwitchClickListener(int id) {
    this.route = id;
  }

  @Override
  public final void onClick(View v) {
    switch (route) {
      case 0:
      CommunityFragment.onViewClick(v);
        break;
      default:
      MessageTabFragment.onTabHeadClick(v);
        break;
    }
  }
}
