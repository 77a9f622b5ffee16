/*
 * Routes a click to one of two fragments' static click handlers, picked by the integer given at
 * construction: 0 goes to the save handler of CompleteUserInfoFragment, and any other value goes
 * to PersonDetailsFragment.onChatClick.
 */
package com.lordalia.chatproject.fragment.personal;

import android.view.View;

import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;

public final class ClickDispatchListener implements View.OnClickListener {
public final int type;
public final LazyLoadViewBindingFragment fragment;

public ClickDispatchListener(LazyLoadViewBindingFragment uiController, int i) {
	this.type = i;
	this.fragment = uiController;
}

@Override
public final void onClick(View view) {
	int i = this.type;
	LazyLoadViewBindingFragment uiController = this.fragment;
	// Each branch casts the stored fragment to the type it needs, so pairing a type with the wrong
	// fragment class throws ClassCastException when the view is clicked.
	switch (i) {
	case 0:
		CompleteUserInfoFragment.onSaveClick(
				(CompleteUserInfoFragment) uiController,
				view);
		break;
	default:
		PersonDetailsFragment.onChatClick(
				(PersonDetailsFragment) uiController, view);
	}
}
}
