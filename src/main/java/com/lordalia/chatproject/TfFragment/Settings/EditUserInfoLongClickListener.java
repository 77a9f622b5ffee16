/*
 * Long-click listener for a single photo cell. It keeps the fragment, the photo list and the
 * cell's position, then hands them with the pressed view to
 * EditUserInfo_Fragment.onPhotoLongClick.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class EditUserInfoLongClickListener implements View.OnLongClickListener {
    public final EditUserInfo_Fragment fragment;
    public final List  list;
    public final int position;

    public EditUserInfoLongClickListener(EditUserInfo_Fragment editUserInfo_Fragment, ArrayList arrayList, int i) {
        this.fragment = editUserInfo_Fragment;
        this.list = arrayList;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returns the handler's result, which under View.OnLongClickListener tells Android whether
        // the long press was consumed.
        return EditUserInfo_Fragment.onPhotoLongClick(this.fragment, this.list, this.position, view);
    }
}
