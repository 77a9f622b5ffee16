/*
 * Click callback passing both the touched View and its associated item.
 */
package com.lordalia.chatproject.view;

import android.view.View;

public interface OnViewClickListener<T> {
    void onClick(View v, T t);
}
