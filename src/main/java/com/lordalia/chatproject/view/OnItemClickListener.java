/*
 * Generic single-argument click callback delivering the clicked item to listeners.
 */
package com.lordalia.chatproject.view;

public interface OnItemClickListener<T> {
    void onClick(T t);
}
