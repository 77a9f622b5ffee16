/*
 * Sends a view click to one of two fragment actions, chosen by the index fixed when the listener
 * is built, and always passes the clicked view along.
 */
package com.lordalia.chatproject.chatbrv;

import android.view.View;

public final class FragmentViewClickListener implements View.OnClickListener {
    public final int index;
    public final ChatBaseFragment fragment;

    public FragmentViewClickListener(ChatBaseFragment chatbasefragment, int i) {
        index = i;
        fragment = chatbasefragment;
    }

    @Override
    public final void onClick(View view)
    {
        int i = index;
        ChatBaseFragment chatbasefragment = fragment;
        // index 0 dispatches to the base fragment, any other to ChatMessageFragment
        switch (i) {
            case 0:
                ChatBaseFragment.showGiftDialog(chatbasefragment, view);
                return;

            default:
                // The cast throws ClassCastException if a non-zero index was paired with a
                // fragment that is not a ChatMessageFragment.
                ChatMessageFragment.showBottomDialog((ChatMessageFragment)chatbasefragment, view);
                return;
        }
    }
}
