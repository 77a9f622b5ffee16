/*
 * Click listener for a single photo cell. It captures the fragment, the photo list, the cell's
 * position and its ImageView when built, then passes all four plus the clicked view to
 * EditUserInfo_Fragment.onPhotoClick.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public final class EditUserInfoImageClickListener implements View.OnClickListener {
    public final EditUserInfo_Fragment fragment;
    /**
     * Holds the same list object passed to the constructor, so changes made to that list later are
     * seen when the click happens.
     */
    public final List  list;
    public final int position;
    public final ImageView imageView;

    public EditUserInfoImageClickListener(EditUserInfo_Fragment editUserInfo_Fragment, ArrayList arrayList, int i, ImageView imageView) {
        this.fragment = editUserInfo_Fragment;
        this.list = arrayList;
        this.position = i;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        EditUserInfo_Fragment.onPhotoClick(this.fragment, this.list, this.position, this.imageView, view);
    }
}
